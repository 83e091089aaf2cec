package permission

/** The answer to a PermissionRequestBuilder request. */
interface PermissionListener {
    /** Every requested permission is granted ([permission]: the granted ones). */
    fun onGranted(vararg permission: String)

    /**
     * Some permission is still denied: each denied permission, with true when the system would
     * still show its rationale (false: "don't ask again" was ticked).
     */
    fun onDenied(denied: MutableMap<String, Boolean>)
}
