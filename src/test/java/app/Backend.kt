package app

import backend.BackendStandIn

/** Starts the backend stand-in on this machine and points the app's base-URL setting at it. */
object Backend {
    fun start(): BackendStandIn {
        val backend = BackendStandIn.start()
        System.setProperty("app.base_url", backend.baseUrl())
        return backend
    }
}
