/*
 * The app class Robolectric uses for these tests. beforeTest runs before each test and sets the
 * static defaultInstance field of EventBus3 to null by reflection. The other two hooks do nothing.
 */
package com.pelnoza.hqhbf

import org.robolectric.TestLifecycleApplication
import unnamed.EventBus3
import java.lang.reflect.Method

/**
 * The app under test (robolectric.properties). Each test starts with a fresh process-wide event bus: screens of an
 * earlier test are never destroyed, and their views would still be subscribed to the bus.
 */
class TestApp : App(), TestLifecycleApplication {

    override fun beforeTest(method: Method?) {
        EventBus3::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    override fun prepareTest(test: Any?) {}

    override fun afterTest(method: Method?) {}
}
