package app.fgi.android.network

import app.fgi.android.network.response.ErrorBody

/** Result of a backend call, as produced by app.base.safeApiCall. */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ErrorBody?,
    ) : Resource<Nothing>()
}
