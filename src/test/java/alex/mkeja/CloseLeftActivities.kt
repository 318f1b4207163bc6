package alex.mkeja

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Before each test, Robolectric calls this (META-INF/services); it closes what the test before left open. */
class CloseLeftActivities : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppDriver.closeStarted()
    }
}
