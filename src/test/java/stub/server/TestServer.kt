/*
 * The lazy property starts one BackendServer on its first read and stores the string that start(0)
 * returns as app.server.url.
 */
package stub.server

/**
 * One replacement server for the whole test run, started on first use, with the app.server.url
 * setting pointing at it: the app's API clients keep the base URL they were first built with.
 */
object TestServer {
    val server: BackendServer by lazy {
        BackendServer().also { System.setProperty("app.server.url", it.start(0)) }
    }
}
