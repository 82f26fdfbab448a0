/*
 * Groups a user, the current bundle, a bundle list and metadata; each field accepts null but
 * defaults to an empty instance.
 */
package ps.ooredoo.danden.models

data class UserInfoBO(
    val userInfo: UserBO? = UserBO(),
    val bundleInfo: BundleInfoBO? = BundleInfoBO(),
    val bundles: List<BundleInfoBO>? = emptyList(),
    val meta: MetaBO? = MetaBO()
)
