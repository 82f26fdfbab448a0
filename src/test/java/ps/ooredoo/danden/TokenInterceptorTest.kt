/*
 * Checks how TokenInterceptor handles a 401 in three cases. The first test makes a real repository
 * call with a bad login token and a good refresh token. The second makes the same call with an
 * unknown refresh token. The third hands a refresh request straight to the interceptor through
 * RefusingChain, which answers 401 to everything. The tests seed the preference store before each
 * call and read it afterwards, and the shadow app's next started activity shows whether a restart
 * was asked for.
 */
package ps.ooredoo.danden

import app.http.ContextProvider
import app.network.Error
import app.network.Success
import app.network.TokenInterceptor
import com.jakewharton.processphoenix.ProcessPhoenix
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ps.ooredoo.danden.activities.SplashScreen
import ps.ooredoo.danden.repositories.UserInfoRepository
import java.util.concurrent.TimeUnit

/** TokenInterceptor's refresh: a refused token is traded for a new one, or the user is logged out. */
@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {
    private lateinit var app: App
    /**
     * This is a getter, not a stored value, so each read fetches the store from ContextProvider at
     * that moment instead of one captured before setUp ran.
     */
    private val prefs get() = ContextProvider.getPreferenceStore()

    @Before
    fun setUp() {
        app = TestBackend.prepare()
    }

    @Test
    fun refusedLoginTokenIsRefreshedAndTheCallRetriedWithTheNewOne() {
        // The session's refresh token is kept so the refresh can succeed, while the login token is
        // overwritten with a value the server refuses.
        val session = TestBackend.signIn("+970599000001")
        prefs.putValue("loginToken", "expired")
        prefs.putValue("refreshToken", session.refreshToken)

        val result = runBlocking { UserInfoRepository.getUserInfo() }

        assertTrue("the retried call went through: $result", result is Success)
        val newToken = prefs.getValue("loginToken", "") as String
        // The new login token must differ from both the overwritten one and the one signIn issued,
        // and the refresh token must change too.
        assertNotEquals("expired", newToken)
        assertNotEquals(session.token, newToken)
        assertNotEquals(session.refreshToken, prefs.getValue("refreshToken", ""))
        // No started activity means the user was not logged out.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun refusedRefreshLogsOut() {
        // The flag is set here so the test can see the logout clear it.
        prefs.putValue("IS_LOGGED_IN_USER", true)
        prefs.putValue("loginToken", "expired")
        prefs.putValue("refreshToken", "unknown")

        val result = runBlocking { UserInfoRepository.getUserInfo() }

        // Each getValue default differs from the expected value, so a key that was never written
        // would fail the check instead of passing by accident.
        assertEquals(401, (result as Error).errorCode)
        assertEquals(false, prefs.getValue("IS_LOGGED_IN_USER", true))
        assertEquals("", prefs.getValue("loginToken", "x"))
        assertEquals("", prefs.getValue("refreshToken", "x"))
        // Logout restarts the app through ProcessPhoenix, and single() requires exactly one intent
        // to run next: the splash screen.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, restart.component?.className)
        val next = restart.getParcelableArrayListExtra<android.content.Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashScreen::class.java.name, next.component?.className)
    }

    @Test
    fun refreshCallGoesWithoutBearerAndItsOwn401IsNotRefreshedAgain() {
        prefs.putValue("IS_LOGGED_IN_USER", true)
        prefs.putValue("loginToken", "expired")
        prefs.putValue("refreshToken", "unknown")
        // The request is built by hand for the refresh endpoint itself, so no bearer is on it
        // before the interceptor sees it.
        val refresh = Request.Builder().url(App.BASE_URL + "Auth/RefreshJWT")
            .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()
        val chain = RefusingChain(refresh)

        val response = TokenInterceptor().intercept(chain)

        assertEquals(401, response.code())
        // Exactly one forwarded request with no Authorization header means the refresh went out
        // bare and its 401 caused no second refresh. The unchanged token and flag, and no restart,
        // show there was no logout either.
        assertEquals(1, chain.sent.size)
        assertNull(chain.sent.single().header("Authorization"))
        assertEquals("expired", prefs.getValue("loginToken", ""))
        assertEquals(true, prefs.getValue("IS_LOGGED_IN_USER", false))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A chain whose server answers every request with 401. */
    private class RefusingChain(private val request: Request) : Interceptor.Chain {
        /**
         * Each request passed to proceed, in order; its size counts attempts.
         */
        val sent = mutableListOf<Request>()
        override fun request() = request
        override fun proceed(request: Request): Response {
            sent += request
            // Every call builds a new 401 whose JSON body carries an action code and a message.
            return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"action\":3,\"message\":\"Please sign in again\"}"))
                .build()
        }
        override fun connection(): Connection? = null
        /**
         * call() throws, so any use of it by the interceptor fails the test.
         */
        override fun call(): Call = throw UnsupportedOperationException()
        override fun connectTimeoutMillis() = 0
        override fun withConnectTimeout(timeout: Int, unit: TimeUnit) = this
        override fun readTimeoutMillis() = 0
        override fun withReadTimeout(timeout: Int, unit: TimeUnit) = this
        override fun writeTimeoutMillis() = 0
        override fun withWriteTimeout(timeout: Int, unit: TimeUnit) = this
    }
}
