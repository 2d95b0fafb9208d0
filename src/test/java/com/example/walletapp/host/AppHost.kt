package com.example.walletapp.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import com.walletconnect.android.CoreClient
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The host's part that Robolectric leaves out: it starts the activities that the app asks for (launch modes, task
 * flags), stops the ones below, hands results back to their callers and keeps the main looper running. The tests and
 * the desktop launcher run the app through it; everything else is the app's own code. As a test's rule it ends the
 * app with the test, as a phone ends the app's process: nothing of it is left to post into the next test.
 */
class AppHost(private val app: Application) : ExternalResource() {

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val stack = ArrayList<Entry>()
    /** Intents that no activity of this app handles (browser, share, mail): what the phone would hand elsewhere. */
    val outside = ArrayList<Intent>()

    val top: Activity? get() = stack.lastOrNull()?.activity

    /** The user's answer to the system's permission dialog; null leaves the dialog open until [answerPermissions]. */
    var permissionAnswer: Boolean? = null
    private var answered: Any? = null

    init {
        // The phone plays any sound the app gives it: each is a short clip, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        start(intent, -1)
        pump()
        return top!!
    }

    /** Runs the main looper (and the clock by [advance]) until the app settles, then carries out its start/finish calls. */
    fun pump(advance: Duration = Duration.ZERO): Activity? {
        val looper = shadowOf(Looper.getMainLooper())
        if (!advance.isZero) looper.idleFor(advance)
        repeat(50) {
            looper.idle()
            // A frame: views that move in computeScroll (drawers, sheets) advance when the screen draws.
            windows().forEach { it.draw(frame) }
            permissionAnswer?.let { answerPermissions(it) }
            if (!step()) return top
        }
        return top
    }

    /** Waits for work done on other threads (network, chain) that posts back to the main looper. */
    fun pumpUntil(timeout: Duration = Duration.ofSeconds(30), done: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < end) {
            pump()
            if (done()) return true
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        pump()
        return done()
    }

    /** Answers the system's permission dialog for the top activity's last request, as the user would. */
    fun answerPermissions(grant: Boolean) {
        val activity = top ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        val permissions = request.requestedPermissions
        if (grant) shadowOf(app).grantPermissions(*permissions)
        val results = IntArray(permissions.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, permissions, results)
    }

    private val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))

    private fun step(): Boolean {
        var changed = false
        val shadowApp = shadowOf(app)
        // Robolectric records each start twice, in the started list and then in the for-result list (newest first): pair
        // them up. A start made on another thread may be in the first list only: it is taken once it is in both.
        val starts = ArrayList<Pair<Intent, Int>>()
        while (true) {
            val activity = top
            val forResult = activity?.let { shadowOf(it).nextStartedActivityForResult }
            if (activity != null && forResult == null) break
            val intent = shadowApp.nextStartedActivity ?: break
            starts.add((forResult?.intent ?: intent) to (forResult?.requestCode ?: -1))
        }
        for ((intent, requestCode) in starts.asReversed()) start(intent, requestCode)
        if (starts.isNotEmpty()) changed = true
        val finished = stack.lastOrNull { it.activity.isFinishing }
        if (finished != null) {
            finish(finished)
            changed = true
        }
        return changed
    }

    private fun start(intent: Intent, requestCode: Int) {
        val info = intent.resolveActivityInfo(app.packageManager, 0)
        if (info == null || info.packageName != app.packageName) {
            outside.add(intent)
            return
        }
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        val flags = intent.flags
        val existing = stack.lastOrNull { it.activity.javaClass == cls }
        val singleTop = info.launchMode != ActivityInfo.LAUNCH_MULTIPLE || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        if (existing != null && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || info.launchMode >= ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (stack.last() !== existing) destroy(stack.removeAt(stack.size - 1))
        }
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) destroy(stack.removeAt(stack.size - 1))
        }
        val current = stack.lastOrNull()
        if (current != null && current.activity.javaClass == cls && singleTop) {
            current.controller.pause().newIntent(intent).resume()
            return
        }
        current?.controller?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        current?.controller?.stop()
        stack.add(Entry(controller, requestCode))
    }

    private fun finish(entry: Entry) {
        val shadow = shadowOf(entry.activity)
        val index = stack.indexOf(entry)
        stack.remove(entry)
        destroy(entry)
        val below = stack.getOrNull(index - 1) ?: return
        if (entry.requestCode >= 0) shadowOf(below.activity).callOnActivityResult(entry.requestCode, shadow.resultCode, shadow.resultIntent)
        if (below === stack.last()) below.controller.restart().resume()
    }

    private fun destroy(entry: Entry) {
        val controller = entry.controller
        if (!entry.activity.isDestroyed) {
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            controller.destroy()
        }
    }

    /** Destroys the activities, top first, removes the windows left (dialogs, popups) and closes the relay connection. */
    override fun after() {
        while (stack.isNotEmpty()) destroy(stack.removeAt(stack.size - 1))
        val global = WindowManagerGlobal.getInstance()
        global.viewRootNames.forEach { global.removeView(global.getRootView(it), true) }
        CoreClient.Relay.disconnect()
    }

    /** The shown view with this id in the topmost window that has one (dialogs and sheets above their activity). */
    fun <T : View> view(id: Int): T = windows().asReversed().firstNotNullOfOrNull { window ->
        window.findViewById<T>(id)?.takeIf { it.isShown }
    } ?: throw AssertionError("no shown view ${app.resources.getResourceName(id)} in ${windows().map { it.javaClass.simpleName }}, top ${top?.javaClass?.simpleName}")

    fun click(id: Int): Activity? {
        view<View>(id).performClick()
        return pump()
    }

    fun type(id: Int, text: CharSequence): Activity? {
        view<android.widget.TextView>(id).text = text
        return pump()
    }

    fun text(id: Int): String = view<android.widget.TextView>(id).text.toString()

    /** The windows on the screen, bottom first: activities, dialogs, bottom sheets, popup menus. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(global) as List<View>).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }
}
