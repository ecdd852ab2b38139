/*
 * Runs once, when the JUnit run starts. AppServer.start gets port 0 so the system picks a free
 * port, and the URL it returns is stored under App.SERVER_URL_PROPERTY before any test runs.
 */
package com.pelnoza.hqhbf

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import standin.server.AppServer

/**
 * Starts the app's server stand-in on a free port before any test runs and hands its URL to the app as the
 * base-URL setting (`app.server.url`), as the world around a device would offer the app its server.
 */
class AppServerRunListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        System.setProperty(App.SERVER_URL_PROPERTY, AppServer.start("http://localhost:0/"))
    }
}
