package com.alviria.backend

/**
 * The one backend stand-in of the test JVM. This package is kept out of Robolectric's sandboxes
 * (AppTestRunner), so the runner and every test see the same server and its state.
 */
object SharedBackend {
    val server: BackendServer by lazy {
        BackendServer().also { System.setProperty("alviria.baseUrl", it.start()) }
    }
}
