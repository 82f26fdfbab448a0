/*
 * Declares the Retrofit HTTP contract for the tone service. Each abstract method maps to one
 * relative endpoint path, and Retrofit generates an implementation that builds the request,
 * serializes any JsonObject body through the configured converter and parses the reply. Every
 * reply is parsed into the ResponseObject envelope with a model type for its data, so callers
 * unwrap one shape everywhere. The suspend methods return that parsed body directly and throw on
 * network errors or non-2xx statuses. refreshToken and updateFcmToken instead return a Call that
 * the caller must execute or enqueue. Request bodies are loose JsonObjects, so each caller decides
 * the field names it sends.
 */
package app.network

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ps.ooredoo.danden.models.AddWishlistBO
import ps.ooredoo.danden.models.AlbumByIdBO
import ps.ooredoo.danden.models.AlbumInfoBO
import ps.ooredoo.danden.models.AlbumMainBO
import ps.ooredoo.danden.models.AllAssignedBO
import ps.ooredoo.danden.models.AllTunesListBO
import ps.ooredoo.danden.models.AllTunesMainBO
import ps.ooredoo.danden.models.ArtistDetailsBO
import ps.ooredoo.danden.models.AssignedContactBO
import ps.ooredoo.danden.models.BoughtTunesMainBO
import ps.ooredoo.danden.models.BundlesBO
import ps.ooredoo.danden.models.CategoriesBO
import ps.ooredoo.danden.models.CategoriesDetailsBO
import ps.ooredoo.danden.models.CategoryBO
import ps.ooredoo.danden.models.ContactBO
import ps.ooredoo.danden.models.DefaultToneBO
import ps.ooredoo.danden.models.EmptyObject
import ps.ooredoo.danden.models.FaqBO
import ps.ooredoo.danden.models.GetPlansBO
import ps.ooredoo.danden.models.GiftBO
import ps.ooredoo.danden.models.Group
import ps.ooredoo.danden.models.GroupBO
import ps.ooredoo.danden.models.HomeScreenBO
import ps.ooredoo.danden.models.ImageBO
import ps.ooredoo.danden.models.NotificationResponseBO
import ps.ooredoo.danden.models.PlayListDataBO
import ps.ooredoo.danden.models.PrayToneBO
import ps.ooredoo.danden.models.PromotionalTuneBO
import ps.ooredoo.danden.models.RefreshTokenBO
import ps.ooredoo.danden.models.ResponseObject
import ps.ooredoo.danden.models.SearchBO
import ps.ooredoo.danden.models.StupidHomeV2Response
import ps.ooredoo.danden.models.SubCategoriesBO
import ps.ooredoo.danden.models.SubCategoryAlbumBO
import ps.ooredoo.danden.models.SubCategoryArtistBO
import ps.ooredoo.danden.models.SubCategoryToneBO
import ps.ooredoo.danden.models.SubCategoryTonesNewBO
import ps.ooredoo.danden.models.TermsAndConditionBO
import ps.ooredoo.danden.models.ToneByIdBO
import ps.ooredoo.danden.models.ToneInfoBO
import ps.ooredoo.danden.models.UnseenNotificationsCount
import ps.ooredoo.danden.models.UserBO
import ps.ooredoo.danden.models.ViewAllBO
import ps.ooredoo.danden.models.Wishlist

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The implementation comes from Retrofit.create on this interface. Every path below is relative
 * with no leading slash, so it resolves beneath the base URL's path; adding a leading slash would
 * resolve it from the host root instead.
 */
interface ToneApi {
    @Headers("Content-Type:application/json")
    @POST("Account/ChangePassword")
    suspend fun changePassword(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Auth/ForgotPassword")
    suspend fun forgotPassword(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * No parameters, so the user is identified only by whatever the HTTP client attaches to every
     * request.
     */
    @GET("Account/UserInfo")
    @Headers("Content-Type:application/json")
    suspend fun getUserInfo(): ResponseObject<UserBO>

    /**
     * Auth/LoginOTP is shared with loginWithOtpForToken. This variant reads the envelope's data as
     * a String, so it suits the step whose reply carries plain text rather than a token object.
     */
    @Headers("Content-Type:application/json")
    @POST("Auth/LoginOTP")
    suspend fun loginWithOtp(@Body jsonObject: JsonObject): ResponseObject<String>

    /**
     * Returns a Call rather than suspending, so it can be executed synchronously with execute()
     * from a non-coroutine context. Nothing is sent until the caller executes or enqueues the
     * Call.
     */
    @Headers("Content-Type:application/json")
    @POST("Auth/RefreshJWT")
    fun refreshToken(@Body jsonObject: JsonObject): Call<ResponseObject<RefreshTokenBO>>

    /**
     * Same endpoint as loginWithOtp, but the data is parsed as RefreshTokenBO. If the server sends
     * a plain string here, Gson fails to parse it.
     */
    @Headers("Content-Type:application/json")
    @POST("Auth/LoginOTP")
    suspend fun loginWithOtpForToken(@Body jsonObject: JsonObject): ResponseObject<RefreshTokenBO>

    @Headers("Content-Type:application/json")
    @PUT("Account/ChangeDetails")
    suspend fun updateAccountDetails(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @PUT("Account/ProfilePicture")
    suspend fun updateProfilePicture(@Body jsonObject: JsonObject): ResponseObject<Any>

    @GET("Account/ProfilePicture")
    @Headers("Content-Type:application/json")
    suspend fun getProfilePicture(): ResponseObject<ImageBO>

    @Headers("Content-Type:application/json")
    @POST("Auth/ResetPassword")
    suspend fun resetPassword(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Auth/SignupOTP")
    suspend fun signupWithOtp(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Auth/VerifyForgotPasswordOTP")
    suspend fun verifyForgotPasswordOtp(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Auth/Signup")
    suspend fun signup(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * Like refreshToken, this returns an unexecuted Call, so nothing is sent until the caller runs
     * it.
     */
    @Headers("Content-Type:application/json")
    @POST("Account/SetFCMToken")
    fun updateFcmToken(@Body jsonObject: JsonObject): Call<ResponseObject<Any>>

    @GET("Account/Logout")
    @Headers("Content-Type:application/json")
    suspend fun logout(): ResponseObject<Any>

    /**
     * Shares Tone/List and AllTunesMainBO with getToneList, so both produce identical requests.
     */
    @Headers("Content-Type:application/json")
    @GET("Tone/List")
    suspend fun getAllTunes(): ResponseObject<AllTunesMainBO>

    @Headers("Content-Type:application/json")
    @POST("Album/Buy")
    suspend fun purchaseAlbum(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @GET("Home")
    suspend fun getHomeScreen(): ResponseObject<HomeScreenBO>

    /**
     * The channelId=7 query is written into the relative URL itself; Retrofit keeps it, so the
     * request always carries that value and no parameter can change it.
     */
    @Headers("Content-Type:application/json")
    @POST("Account/Subscribe?channelId=7")
    suspend fun streamingSubscription(): ResponseObject<Any>

    /**
     * This method alone among the body-less calls carries no Content-Type header. Its data is
     * parsed as EmptyObject rather than Any.
     */
    @DELETE("Account/DeleteAccount")
    suspend fun deleteAccount(): ResponseObject<EmptyObject>

    @Headers("Content-Type:application/json")
    @GET("Account/Suspend")
    suspend fun suspendAccount(): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @GET("Account/Deactivate")
    suspend fun deactivateAccount(): ResponseObject<Any>

    /**
     * Identical request to getAllTunes; either can be changed without affecting the other's
     * callers.
     */
    @Headers("Content-Type:application/json")
    @GET("Tone/List")
    suspend fun getToneList(): ResponseObject<AllTunesMainBO>

    @Headers("Content-Type:application/json")
    @POST("Tone/IncrementToneMeta")
    suspend fun incrementToneMeta(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Tone/Copy")
    suspend fun copyTone(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @GET("Plan")
    suspend fun getPlans(): ResponseObject<GetPlansBO>

    /**
     * The toneId is URL-encoded into the path. A null channel is dropped by Retrofit, so toneId
     * "42" with a null channel requests Tone/42 with no query string.
     */
    @Headers("Content-Type:application/json")
    @GET("Tone/{toneId}")
    suspend fun getToneById(@Path("toneId") toneId: String, @Query("channel") channel: String?): ResponseObject<ToneByIdBO>

    @Headers("Content-Type:application/json")
    @GET("Album/{albumId}")
    suspend fun getAlbumById(@Path("albumId") albumId: String): ResponseObject<AlbumByIdBO>

    /**
     * A null channel omits the query parameter entirely rather than sending an empty value.
     */
    @Headers("Content-Type:application/json")
    @GET("Wishlist")
    suspend fun getWishlist(@Query("channel") channel: String?): ResponseObject<Wishlist>

    @Headers("Content-Type:application/json")
    @POST("Wishlist")
    suspend fun addToWishlist(@Body jsonObject: JsonObject): ResponseObject<AddWishlistBO>

    @Headers("Content-Type:application/json")
    @HTTP(method = "DELETE", path = "Wishlist", hasBody = true)
    suspend fun removeFromWishlist(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @GET("PrayTone")
    suspend fun getPrayTone(): ResponseObject<PrayToneBO>

    /**
     * Takes no body, so the only input is the fixed channelId query in the path.
     */
    @Headers("Content-Type:application/json")
    @POST("PrayTone?channelId=7")
    suspend fun setPrayTone(): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @HTTP(method = "DELETE", path = "PrayTone?channelId=7", hasBody = false)
    suspend fun deletePrayTone(): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Tone/BuyTone")
    suspend fun buyTone(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Bundles/Buy")
    suspend fun buyBundle(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * The data is a JSON array, parsed straight into a List of BundlesBO.
     */
    @GET("Bundles")
    @Headers("Content-Type:application/json")
    suspend fun getBundles(): ResponseObject<List<BundlesBO>>

    /**
     * Paging values are passed as strings. For example, categoryId "5", pageSize "20", pageNumber
     * "1" and a null channel build Category/Category?categoryId=5&pageSize=20&pageNumber=1.
     */
    @GET("Category/Category")
    @Headers("Content-Type:application/json")
    suspend fun getCategory(
        @Query("categoryId") categoryId: String,
        @Query("pageSize") pageSize: String,
        @Query("pageNumber") pageNumber: String,
        @Query("channel") channel: String?
    ): ResponseObject<CategoryBO>

    /**
     * Posts to the same endpoint as getSubCategoryTonesNew but sends no channel and parses the
     * data as SubCategoryToneBO.
     */
    @Headers("Content-Type:application/json")
    @POST("Category/subCategoryTonesV2")
    suspend fun getSubCategoryTones(@Body jsonObject: JsonObject): ResponseObject<SubCategoryToneBO>

    /**
     * Same path as getSubCategoryTones with an optional channel query. The data is parsed into
     * SubCategoryTonesNewBO, so the two methods read one endpoint through different models.
     */
    @Headers("Content-Type:application/json")
    @POST("Category/subCategoryTonesV2")
    suspend fun getSubCategoryTonesNew(
        @Body jsonObject: JsonObject,
        @Query("channel") channel: String?
    ): ResponseObject<SubCategoryTonesNewBO>

    @Headers("Content-Type:application/json")
    @POST("Category/subCategoryAlbumsV2")
    suspend fun getSubCategoryAlbums(@Body jsonObject: JsonObject): ResponseObject<SubCategoryAlbumBO>

    @Headers("Content-Type:application/json")
    @POST("Category/subCategoryArtistsV2")
    suspend fun getSubCategoryArtists(@Body jsonObject: JsonObject): ResponseObject<SubCategoryArtistBO>

    @GET("Category/SubCategories")
    @Headers("Content-Type:application/json")
    suspend fun getSubCategories(): ResponseObject<SubCategoriesBO>

    @GET("Category/Categories")
    @Headers("Content-Type:application/json")
    suspend fun getCategories(): ResponseObject<CategoriesBO>

    @Headers("Content-Type:application/json", "generateUserToken:true")
    @POST("Category/SubCategory")
    suspend fun getSubCategoryDetails(@Body userInfo: JsonObject): ResponseObject<CategoriesDetailsBO>

    @Headers("Content-Type:application/json")
    @POST("Tone/SetDefaultTone")
    suspend fun setDefaultTone(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * The POST has no body, so the server must choose the playlist without any input from this
     * call.
     */
    @Headers("Content-Type:application/json")
    @POST("Playlist/setDefaultPlaylist")
    suspend fun setDefaultPlaylist(): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @HTTP(method = "DELETE", path = "Playlist/RemoveTone", hasBody = true)
    suspend fun removeToneFromPlaylist(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Playlist/AddAlbum")
    suspend fun addAlbumToPlaylist(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Playlist/AddBulk")
    suspend fun addPlaylistBulk(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Playlist/Add")
    suspend fun addToPlaylist(@Body userInfo: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @GET("Playlist/List")
    suspend fun getPlaylists(): ResponseObject<PlayListDataBO>

    /**
     * Hits the same Home path as getHomeScreen but adds a channel query. The data is parsed into
     * StupidHomeV2Response. The channel here is non-null, so it is always sent.
     */
    @Headers("Content-Type:application/json")
    @GET("Home")
    suspend fun getHomeV2(@Query("channel") channel: String): ResponseObject<StupidHomeV2Response>

    @Headers("Content-Type:application/json")
    @POST("Playlist/Sequential")
    suspend fun setPlaylistSequential(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Contacts/AddToGroup")
    suspend fun addContactsToGroup(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Contacts/Groups/Create")
    suspend fun createContactGroup(@Body jsonObject: JsonObject): ResponseObject<GroupBO>

    /**
     * The data is a top-level JSON array, parsed into an ArrayList of Group.
     */
    @Headers("Content-Type:application/json")
    @GET("Contacts/Groups/{subscriberToneId}")
    suspend fun getContactGroup(@Path("subscriberToneId") subscriberToneId: String): ResponseObject<ArrayList<Group>>

    @Headers("Content-Type:application/json")
    @POST("Contacts/GetGroupContacts")
    suspend fun getGroupContacts(@Body jsonObject: JsonObject): ResponseObject<ArrayList<ContactBO>>

    @Headers("Content-Type:application/json")
    @GET("Contacts/AssignedContact/{subscriberToneId}")
    suspend fun getAssignedContacts(@Path("subscriberToneId") subscriberToneId: String?): ResponseObject<ArrayList<AssignedContactBO>>

    @Headers("Content-Type:application/json")
    @GET("Contacts/GetAllAssigned")
    suspend fun getAllAssignedContacts(): ResponseObject<AllAssignedBO>

    @Headers("Content-Type:application/json")
    @POST("Playlist/Order")
    suspend fun reorderPlaylist(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Notification")
    suspend fun fetchNotifications(@Body jsonObject: JsonObject): ResponseObject<NotificationResponseBO>

    /**
     * No body is sent, yet the reply is parsed as NotificationResponseBO like fetchNotifications.
     */
    @Headers("Content-Type:application/json")
    @POST("Notification/Seen")
    suspend fun markNotificationsSeen(): ResponseObject<NotificationResponseBO>

    @Headers("Content-Type:application/json")
    @GET("Notification/UnseenCount")
    suspend fun getUnseenNotificationCount(): ResponseObject<UnseenNotificationsCount>

    @Headers("Content-Type:application/json")
    @PUT("Tone/Unsubscribe")
    suspend fun unsubscribeTone(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * The flag goes into the path as text, so isDefault "true" requests Tone/EnableAllTones/true.
     */
    @Headers("Content-Type:application/json")
    @POST("Tone/EnableAllTones/{isDefault}")
    suspend fun enableAllTones(@Path("isDefault") isDefault: String): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @PUT("Album/Unsubscribe")
    suspend fun unsubscribeAlbum(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * The Boolean query is rendered with toString, so isSchedule = false appends ?isSchedule=false
     * after the body is posted.
     */
    @Headers("Content-Type:application/json")
    @POST("Schedule/Assign")
    suspend fun assignSchedule(@Body jsonObject: JsonObject, @Query("isSchedule") isSchedule: Boolean): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Schedule/UnAssign")
    suspend fun unassignSchedule(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Schedule/EditSchedule")
    suspend fun editSchedule(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @PUT("Bundles/Unsubscribe")
    suspend fun unsubscribeBundle(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * Home/Tones and Home/Albums share ViewAllBO as their reply model. Each takes a paging or
     * filter body plus an optional channel that is omitted when null.
     */
    @Headers("Content-Type:application/json")
    @POST("Home/Tones")
    suspend fun getHomeTones(@Body jsonObject: JsonObject, @Query("channel") channel: String?): ResponseObject<ViewAllBO>

    @Headers("Content-Type:application/json")
    @POST("Home/Albums")
    suspend fun getHomeAlbums(@Body jsonObject: JsonObject, @Query("channel") channel: String?): ResponseObject<ViewAllBO>

    /**
     * The Int is written into the path, so a value of 12 requests Artist/12. The data is a JSON
     * array.
     */
    @Headers("Content-Type:application/json")
    @GET("Artist/{query}")
    suspend fun getArtistDetails(@Path("query") value: Int): ResponseObject<ArrayList<ArtistDetailsBO>>

    @Headers("Content-Type:application/json")
    @POST("Album/AlbumInfo")
    suspend fun getAlbumInfo(@Body jsonObject: JsonObject): ResponseObject<AlbumInfoBO>

    @Headers("Content-Type:application/json")
    @POST("Tone/ToneInfo")
    suspend fun getToneInfo(@Body jsonObject: JsonObject): ResponseObject<ToneInfoBO>

    /**
     * Unlike most channel parameters, this one is non-null, so every call sends a channel query.
     */
    @Headers("Content-Type:application/json")
    @POST("Album/AlbumDetails2")
    suspend fun getAlbumDetails(@Body jsonObject: JsonObject, @Query("channel") channel: String): ResponseObject<AlbumMainBO>

    @GET("termsAndConditions")
    @Headers("Content-Type:application/json")
    suspend fun getTermsAndConditions(): ResponseObject<ArrayList<TermsAndConditionBO>>

    @Headers("Content-Type:application/json")
    @POST("Reverse/Set")
    suspend fun setReverseTone(@Body userInfo: JsonObject): ResponseObject<Any>

    /**
     * The lang value is sent as a query; the FAQ entries arrive as a JSON array.
     */
    @GET("FAQ")
    @Headers("Content-Type:application/json")
    suspend fun getFaq(@Query("lang") lang: String): ResponseObject<ArrayList<FaqBO>>

    @Headers("Content-Type:application/json")
    @POST("Gift/Send")
    suspend fun sendGift(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * Channel is non-null and always sent. The reply data is a JSON array of GiftBO, the same
     * model used by getGiftedSentTones.
     */
    @Headers("Content-Type:application/json")
    @GET(" Gift/GiftedTones")
    suspend fun getGiftedTones(@Query("channel") channel: String): ResponseObject<ArrayList<GiftBO>>

    @GET("Gift/GiftedSentTones")
    @Headers("Content-Type:application/json")
    suspend fun getGiftedSentTones(@Query("channel") channel: String): ResponseObject<ArrayList<GiftBO>>

    /**
     * The body is posted and the data is left untyped as Any, so callers must read it from Gson's
     * generic map form.
     */
    @Headers("Content-Type:application/json")
    @POST("Gift/GiftStatus")
    suspend fun getGiftStatus(@Body jsonObject: JsonObject): ResponseObject<Any>

    @Headers("Content-Type:application/json")
    @POST("Search")
    suspend fun searchTones(@Body jsonObject: JsonObject, @Query("channel") channel: String?): ResponseObject<SearchBO>

    @Headers("Content-Type:application/json")
    @POST("Tone/default")
    suspend fun getDefaultTone(@Body jsonObject: JsonObject): ResponseObject<DefaultToneBO>

    /**
     * The list id is URL-encoded into the path and the channel is always appended, e.g. id "3"
     * with channel "app" builds PromotionRule/3?channel=app.
     */
    @GET("PromotionRule/{promotionalListID}")
    @Headers("Content-Type:application/json")
    suspend fun getPromotionalTune(
        @Path("promotionalListID") promotionalListID: String,
        @Query("channel") channel: String
    ): ResponseObject<PromotionalTuneBO>

    @Headers("Content-Type:application/json")
    @POST("RBT/Default")
    suspend fun setDefaultRbt(@Body jsonObject: JsonObject): ResponseObject<Any>

    /**
     * The data is a top-level array of AllTunesListBO, not wrapped in AllTunesMainBO like
     * Tone/List.
     */
    @Headers("Content-Type:application/json")
    @GET("Tone/CopiedList")
    suspend fun getCopiedTones(): ResponseObject<ArrayList<AllTunesListBO>>

    @Headers("Content-Type:application/json")
    @GET("Tone/BoughtTones")
    suspend fun getBoughtTones(): ResponseObject<BoughtTunesMainBO>

    @Multipart
    @POST("Account/ReportProblem")
    suspend fun reportProblem(
        @Part file: MultipartBody.Part?,
        @Part("message") message: RequestBody
    ): ResponseObject<Any>

    /**
     * The video part is non-null, so every request carries exactly one file part. The reply data
     * is parsed as EmptyObject.
     */
    @Multipart
    @POST("Video/Post")
    suspend fun uploadVideo(
        @Part video: MultipartBody.Part
    ): ResponseObject<EmptyObject>

    /**
     * The id is URL-encoded into the path, e.g. "abc" requests DELETE Video/Post/abc with no body
     * and no Content-Type header.
     */
    @DELETE("Video/Post/{id}")
    suspend fun deleteVideo(
        @Path("id") videoID: String
    ): ResponseObject<EmptyObject>

}
