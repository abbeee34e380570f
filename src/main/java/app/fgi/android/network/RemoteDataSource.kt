package app.fgi.android.network

import android.content.Context
import app.fgi.android.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Builds the Retrofit [ApiInterface]; the base URL is the "app.base_url" system property or R.string.base_url, the read time-out "app.read_timeout_ms" or 30 s. */
class RemoteDataSource {
    fun buildApi(context: Context): ApiInterface {
        var base = System.getProperty("app.base_url") ?: context.getString(R.string.base_url)
        if (!base.endsWith("/")) base += "/"
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(System.getProperty("app.read_timeout_ms")?.toLong() ?: 30_000, TimeUnit.MILLISECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
