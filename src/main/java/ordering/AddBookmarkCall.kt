/*
 * Sends an add-bookmark request for a store, then marks the posted ids as bookmarked in the local
 * database and returns the server's list.
 */
package ordering

class AddBookmarkCall(
    private val repository: DetailsRepository,
    private val token: String,
    private val storeCode: String,
    private val bookmarkBody: HashMap<String, Any>,
) {
    suspend fun execute(): ArrayList<String?>? {
        val list = repository.apiService.addBookmark(
            token,
            repository.buildHeaders(storeCode), bookmarkBody
        ) as ArrayList<String?>?
        val ids = bookmarkBody["post_ids"] as ArrayList<String>?
        ids?.let {
            // Runs only after the network call returns, and only when "post_ids" is present; if
            // the request throws, the local flag stays unchanged.
            repository.database.commonDao()?.updateBookmark(it, 1)
        }
        return list
    }

}
