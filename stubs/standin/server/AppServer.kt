/*
 * Stand-in for the app's own server, which cannot be had: an HTTP server on this machine, at the app's base-URL
 * setting (R.string.server_base_url). Every path and JSON key of the app's requests is hidden, so a request tells
 * the server nothing it could look up; it holds no data and answers each request with an empty page of records,
 * the shape the app's paged data requests read.
 */
package standin.server

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI

object AppServer {

    private const val EMPTY_PAGE = """{"code":200,"data":{"records":[]}}"""
    private var server: HttpServer? = null

    /** Starts the server at the host and port of [baseUrl] (port 0: any free port), once; gives its base URL. */
    @Synchronized
    fun start(baseUrl: String): String {
        val uri = URI(baseUrl)
        val running = server ?: HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.use { it.readBytes() }
                val body = EMPTY_PAGE.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        server = running
        return "http://${uri.host}:${running.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}
