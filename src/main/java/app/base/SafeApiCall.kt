package app.base

import android.util.Log
import app.fgi.android.network.Resource
import app.fgi.android.network.response.ErrorBody
import com.google.gson.Gson
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs apiCall on the IO dispatcher. Failures are returned as Resource.Failure instead of thrown,
 * and the first flag is true only for timeouts.
 */
suspend fun <T> safeApiCall(
    apiCall: suspend () -> T
): Resource<T> = withContext(Dispatchers.IO) {
    try {
        Resource.Success(apiCall.invoke())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        Log.d("Some tag", Log.getStackTraceString(throwable.cause))
        when (throwable) {
            is HttpException -> {
                try {
                    // A missing response or error body makes the !! throw. That case, like
                    // unparsable JSON, falls into the catch below, which keeps the HTTP code.
                    val responseBody =
                        Gson().fromJson(
                            throwable.response()?.errorBody()!!.charStream(),
                            ErrorBody::class.java
                        )
                    Resource.Failure(false, throwable.code(), responseBody)
                } catch (e: Exception) {
                    Log.e("----->", throwable.toString())
                    // error body was missing or not valid JSON
                    Resource.Failure(false, throwable.code(), null)
                }


            }

            is SocketTimeoutException -> {

                Resource.Failure(true, null, null)
            }

            else -> {

                Log.e("BaseRepository------>", throwable.toString())
                Resource.Failure(false, null, null)
            }
        }
    }
}
