/*
 * A Robolectric test that a crash on a background thread makes the app send a JSON crash report as
 * a mailto: intent. It registers a mail app, starts the app through AppHost and lets the splash
 * run. It then crashes a thread, pumps the looper and reads the report from the intents that
 * AppHost hands outside the app.
 */
package com.example.walletapp

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.example.walletapp.host.AppHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val host = AppHost(app)

    @Test
    fun crashInDebugBuildMailsAcraJsonReport() {
        // The phone's mail app, which takes mailto: intents.
        val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registers a handler for SENDTO with mailto, so the phone has a mail app to take the
        // report.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        host.launch()
        // Three simulated seconds let the splash's delayed work run before the crash.
        host.pump(Duration.ofSeconds(3))

        // join returns only after the thread has died, and the uncaught exception has gone through
        // the default handler by then.
        Thread { throw IllegalStateException("forced crash") }.apply { start(); join() }
        // The mail intent resolves to no activity of this app, so AppHost puts it in outside
        // instead of starting it.
        host.pump()

        val sent = host.outside.first { it.action == Intent.ACTION_SENDTO }
        assertTrue(sent.dataString!!.startsWith("mailto:support@appmaker.example"))
        val report = JSONObject(sent.getStringExtra(Intent.EXTRA_TEXT)!!)
        assertTrue(report.getString("STACK_TRACE").contains("forced crash"))
        assertEquals(app.packageName, report.getString("PACKAGE_NAME"))
    }
}
