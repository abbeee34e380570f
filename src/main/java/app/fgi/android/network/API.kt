package app.fgi.android.network

object API {
    /** True only for the Appetize preview build, which never asks for a login. */
    const val APPETIZE_BUILD = false
}
