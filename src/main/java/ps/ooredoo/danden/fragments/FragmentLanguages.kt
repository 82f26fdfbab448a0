/*
 * Lets the user choose Arabic or English for the app, tells the server about the choice, and then
 * restarts the app in that language. On view creation the stored code picks which of two check
 * icons is visible, and tapping either language row only moves that check. The visible check is
 * the only record of the pending choice until the confirm button sends it through the view model.
 * On success the code is saved and a token refresh runs on a background dispatcher. Only an HTTP
 * 200 reply stores the new tokens, sets the locale and relaunches the process into SplashScreen.
 */
package ps.ooredoo.danden.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.jakewharton.processphoenix.ProcessPhoenix
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleHelper
import app.network.Error
import app.network.Success
import app.http.ContextProvider
import ps.ooredoo.danden.activities.SplashScreen
import app.databinding.FragmentLanguagesBinding
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.navigation.BaseFragment
import ps.ooredoo.danden.utils.handleFragmentFailure
import ps.ooredoo.danden.viewmodels.LanguagesViewModel

class FragmentLanguages : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentLanguagesBinding
    private lateinit var languagesViewModel: LanguagesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanguagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as this fragment does.
        languagesViewModel = ViewModelProvider(this)[LanguagesViewModel::class.java]
        // A missing preference falls back to "AR"; any stored value other than "EN" or "AR" goes
        // to the else branch.
        val languageCode = ContextProvider.getPreferenceStore().getValue("language", "AR")

        when (languageCode) {
            "EN" -> {
                binding.ivCheckArabic.visibility = View.INVISIBLE
                binding.ivCheckEnglish.visibility = View.VISIBLE
            }

            "AR" -> {
                binding.ivCheckArabic.visibility = View.VISIBLE
                binding.ivCheckEnglish.visibility = View.INVISIBLE
            }

            else -> {
                // The system language is a lowercase code, so "en" picks English, "ar" picks
                // Arabic, and anything else, such as "fr", also shows and stores English.
                val systemLanguageCode = Locale.getDefault().language
                if(systemLanguageCode == "en"){
                    binding.ivCheckArabic.visibility = View.INVISIBLE
                    binding.ivCheckEnglish.visibility = View.VISIBLE
                    ContextProvider.getPreferenceStore().putValue("language", "EN")
                } else if (systemLanguageCode == "ar") {
                    binding.ivCheckArabic.visibility = View.VISIBLE
                    binding.ivCheckEnglish.visibility = View.INVISIBLE
                    ContextProvider.getPreferenceStore().putValue("language", "AR")
                } else {
                    binding.ivCheckArabic.visibility = View.INVISIBLE
                    binding.ivCheckEnglish.visibility = View.VISIBLE
                    ContextProvider.getPreferenceStore().putValue("language", "EN")
                }
            }
        }

        // Reads the choice from whichever check icon is visible; if neither is visible, the tap
        // does nothing.
        binding.buttonConfirmLanguage.setOnClickListener {
            if (binding.ivCheckArabic.isVisible){
                changeLanguage("AR")
            } else if (binding.ivCheckEnglish.isVisible){
                changeLanguage("EN")
            }
        }

        // Only moves the check mark; nothing is saved until the confirm button is pressed.
        binding.lytArabic.setOnClickListener {
            binding.ivCheckArabic.visibility = View.VISIBLE
            binding.ivCheckEnglish.visibility = View.INVISIBLE
        }

        binding.lytEnglish.setOnClickListener {
            binding.ivCheckArabic.visibility = View.INVISIBLE
            binding.ivCheckEnglish.visibility = View.VISIBLE
        }

        binding.ivBack.setOnClickListener {
            this@FragmentLanguages.findNavController().navigateUp()
        }
    }
    private fun changeLanguage(language: String) {
        setLoading(true)
        val changeLanguageRequest = JsonObject()
        changeLanguageRequest.addProperty("language", language)
        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered here.
        languagesViewModel.changeLanguageResponseLiveData(changeLanguageRequest)
            .observe(viewLifecycleOwner) { response ->
                setLoading(false)
                // Response types other than Success and Error only clear the loading state.
                when (response) {
                    is Success -> {
                        // the server accepted the change, so apply the language locally
                        if (language == "EN") {
                            binding.ivCheckArabic.visibility = View.INVISIBLE
                            binding.ivCheckEnglish.visibility = View.VISIBLE
                            ContextProvider.getPreferenceStore().putValue("language", language)
                        } else {
                            binding.ivCheckArabic.visibility = View.VISIBLE
                            binding.ivCheckEnglish.visibility = View.INVISIBLE
                            ContextProvider.getPreferenceStore().putValue("language", language)
                        }
                        //need to update the access token
                        refreshToken(language)
                    }
                    is Error -> {
                        setLoading(false)
                        handleFragmentFailure(response)
                    }
                    else -> {}
                }
            }
    }

    private fun refreshToken(language: String) {
        // Falls back to an empty token when none is saved, and the cast expects the stored value
        // to be a String.
        val savedRefreshToken = ContextProvider.getPreferenceStore().getValue("refreshToken", "") as String
        val requestBody = JsonObject()
        val deviceId =
            Settings.Secure.getString(ContextProvider.getContext().contentResolver, Settings.Secure.ANDROID_ID)
        requestBody.addProperty("deviceId", deviceId)
        requestBody.addProperty("refreshToken", savedRefreshToken)
        // Runs in the activity's scope, so it outlives this fragment's view, and the blocking
        // execute() call stays off the main thread.
        requireActivity().lifecycleScope.launch(Dispatchers.IO) {
            val response = try {
                ContextProvider.getApiService().refreshToken(requestBody).execute()
            } catch (e: IOException) {
                // On a network failure the coroutine just ends, so the stored tokens stay as they
                // were and no restart happens.
                return@launch
            }
            // Switches back to the main thread before saving preferences and restarting.
            withContext(Dispatchers.Main){
                if (response.code() == 200) {
                    ContextProvider.getPreferenceStore().putValue("loginToken", ((response.body() as ResponseObject<*>?)?.data as RefreshTokenBO?)?.token.toString())
                    ContextProvider.getPreferenceStore().putValue("refreshToken", ((response.body() as ResponseObject<*>?)?.data as RefreshTokenBO?)?.refreshToken.toString())
                    restartSplashScreenToEstablishNewAccessTokenAndChangeLanguage(language)
                }
            }
        }
    }

    private fun restartSplashScreenToEstablishNewAccessTokenAndChangeLanguage(language: String){
        var languageTo1 = language
        // Turns the server code into a locale tag, so "AR" becomes "ar" and "EN" becomes "en"; any
        // other value is passed on unchanged.
        when (language) {
            "AR" -> {
                languageTo1 = "ar"
            }

            "EN" -> {
                languageTo1 = "en"
            }
        }
        // Falls back to the provider's context when this fragment is no longer attached.
        val ctx = context ?: ContextProvider.getContext()
        LocaleHelper.setLocale(ctx, languageTo1)
        val intent = Intent(ctx, SplashScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Restarts the app process and opens SplashScreen, so startup runs again with the new
        // token and locale.
        ProcessPhoenix.triggerRebirth(ctx, intent)
    }

}
