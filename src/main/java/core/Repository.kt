package core

import app.fgi.android.network.ApiData

/**
 * Base of every repository: builds the headers each backend call sends.
 * [extraHeaders] lets a repository add request-specific headers (e.g. the product being shown).
 */
open class Repository {
    val extraHeaders = HashMap<String, String>()

    fun buildHeaders(storeCode: String = ""): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept"] = "application/json"
        val store = storeCode.ifEmpty { ApiData.getInstance().storeCode }
        if (store.isNotEmpty()) headers["store_code"] = store
        headers["language"] = ApiData.getInstance().language
        headers.putAll(extraHeaders)
        return headers
    }
}
