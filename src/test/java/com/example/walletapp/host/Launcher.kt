/*
 * Runs the app under Robolectric as an interactive desktop program. AWT and Swing threads never
 * touch the app's views: they add actions to input, and the test thread's loop runs those actions
 * between advancing the main looper by the real time that passed and pumping the host. Each pass
 * then renders the app's windows into image, which the Swing panel paints, and into windows, which
 * maps the next clicks and keys back to views. The loop ends when closing the frame sets open to
 * false.
 */
package com.example.walletapp.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.awt.Dimension
import java.awt.Graphics
import java.awt.KeyboardFocusManager
import java.awt.event.MouseAdapter
import java.awt.event.WindowAdapter
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import javax.imageio.ImageIO
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities

/**
 * The start command's launcher (run by ./start.sh, not by `mvn test`): the host's part and no more. Under Robolectric
 * it launches the app through its launcher intent, keeps the main looper running in step with the clock, and shows the
 * app's windows in a desktop window; clicks become touches, typed text goes into the focused field.
 * Escape is the back key. LAUNCHER_SHOT=file.png saves the screen every second.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class Launcher {

    /**
     * One drawn window: its root view and the top-left corner that render gave it on the screen,
     * which touches subtract to get view coordinates.
     */
    private class Placed(val view: View, val x: Int, val y: Int)

    /**
     * The last rendered frame. The loop writes it and the Swing paint thread reads it, so each
     * repaint picks up a whole new image.
     */
    @Volatile private var image: BufferedImage? = null
    /**
     * Input actions from AWT threads, run in order on the test thread inside the loop, which is
     * where the app's views and looper are used.
     */
    private val input = ConcurrentLinkedQueue<() -> Unit>()
    /**
     * Cleared on the Swing thread when the frame closes; the loop checks it once per pass.
     */
    @Volatile private var open = true

    @Test
    fun run() {
        val host = AppHost(RuntimeEnvironment.getApplication())
        host.permissionAnswer = true // the user taps "Allow" on the system's permission dialog
        System.getProperty("wallet.install.referrer")?.let { AppStore.install(RuntimeEnvironment.getApplication(), it) }
        host.launch()
        val frame = showWindow()
        var last = System.nanoTime()
        var shot = 0L
        while (open) {
            val now = System.nanoTime()
            // Advances the app's clock by the real time since the last pass, so delayed posts and
            // animations run at about real speed. With the 30 ms sleep below, each step is a
            // little over 30 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
            // Drains every queued click and key before pumping, so their effects are drawn in the
            // same pass.
            while (true) {
                val event = input.poll() ?: break
                event()
            }
            host.pump()
            render(host.windows())
            // The screen is written at most once a second, overwriting the same file each time.
            if (System.getenv("LAUNCHER_SHOT") != null && now - shot > 1_000_000_000L) {
                shot = now
                image?.let { ImageIO.write(it, "png", File(System.getenv("LAUNCHER_SHOT"))) }
            }
            // The frame is repainted on the Swing event thread, which owns it.
            SwingUtilities.invokeLater { frame.repaint() }
            // Caps the loop at about 33 passes a second.
            Thread.sleep(30)
        }
        frame.dispose()
    }

    private fun showWindow(): JFrame {
        // This must be false before the first AWT window is made, or JFrame throws
        // HeadlessException.
        System.setProperty("java.awt.headless", "false")
        val frame = JFrame("Wallet")
        val panel = object : JPanel() {
            override fun paintComponent(g: Graphics) {
                super.paintComponent(g)
                image?.let { g.drawImage(it, 0, 0, null) }
            }
        }
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        // Gives one panel pixel per device pixel: the w360dp-h640dp-hdpi qualifiers give 540 by
        // 960 pixels, and the frame is drawn 1:1 at 0,0.
        panel.preferredSize = Dimension(metrics.widthPixels, metrics.heightPixels)
        // Shared by the events of one gesture: it is set at the press and reused by the moves and
        // the release.
        var downTime = 0L
        val mouse = object : MouseAdapter() {
            // The window that gets the touch is chosen when the action runs, from the last render.
            // Example: a 400 px wide dialog sits at x = (540 - 400) / 2 = 70, so a click at panel
            // x 100 reaches it at x 30.
            private fun touch(action: Int, x: Int, y: Int) = input.add {
                val window = topWindow() ?: return@add
                if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
                val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                    (x - window.x).toFloat(), (y - window.y).toFloat(), 0)
                window.view.dispatchTouchEvent(event)
                event.recycle()
            }
            // let {} turns the Boolean from input.add into the Unit these overrides return.
            override fun mousePressed(e: java.awt.event.MouseEvent) = touch(MotionEvent.ACTION_DOWN, e.x, e.y).let {}
            override fun mouseDragged(e: java.awt.event.MouseEvent) = touch(MotionEvent.ACTION_MOVE, e.x, e.y).let {}
            override fun mouseReleased(e: java.awt.event.MouseEvent) = touch(MotionEvent.ACTION_UP, e.x, e.y).let {}
        }
        panel.addMouseListener(mouse)
        panel.addMouseMotionListener(mouse)
        // The phone's keyboard: typed characters go into the focused field as an input method commits them; Enter,
        // Escape (back) and Backspace are key presses.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher { e ->
            val c = e.keyChar
            // Control characters, Backspace, Enter and Escape among them, and DEL are left to the
            // key-press branch below. The typed character replaces the selection, or is inserted
            // at the cursor when the selection is empty. min and max cover a selection made
            // backwards, and coerceAtLeast(0) puts text at the start when there is no cursor (-1).
            if (e.id == java.awt.event.KeyEvent.KEY_TYPED && c.code >= 32 && c.code != 127) input.add {
                val field = topWindow()?.view?.findFocus() as? EditText ?: return@add
                val text = field.text
                text.replace(minOf(field.selectionStart, field.selectionEnd).coerceAtLeast(0),
                    maxOf(field.selectionStart, field.selectionEnd).coerceAtLeast(0), c.toString())
            }
            val code = when (e.keyCode) {
                java.awt.event.KeyEvent.VK_BACK_SPACE -> KeyEvent.KEYCODE_DEL
                java.awt.event.KeyEvent.VK_ENTER -> KeyEvent.KEYCODE_ENTER
                java.awt.event.KeyEvent.VK_ESCAPE -> KeyEvent.KEYCODE_BACK
                else -> null
            }
            // Only Backspace, Enter and Escape reach here; every other key maps to null.
            if (e.id == java.awt.event.KeyEvent.KEY_PRESSED && code != null) input.add {
                val view = topWindow()?.view ?: return@add
                val field = view.findFocus() as? EditText
                // Backspace edits the text directly: with a selection it deletes the selection,
                // otherwise the character before the cursor. With the cursor at 5 it deletes 4..5;
                // at 0, start is -1, so nothing is deleted.
                if (code == KeyEvent.KEYCODE_DEL && field != null) {
                    val end = maxOf(field.selectionStart, field.selectionEnd)
                    val start = if (field.selectionStart != field.selectionEnd) minOf(field.selectionStart, field.selectionEnd) else end - 1
                    if (start >= 0) field.text.delete(start, end)
                } else {
                    // Enter, Escape as back, and Backspace outside a text field go to the top
                    // window's root view as a press followed by a release.
                    view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                    view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                }
            }
            // Returning false lets AWT go on dispatching the key as usual.
            false
        }
        frame.contentPane.add(panel)
        // Disposing fires windowClosed, which stops the loop in run.
        frame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE
        frame.addWindowListener(object : WindowAdapter() {
            override fun windowClosed(e: java.awt.event.WindowEvent) { open = false }
        })
        frame.pack()
        frame.isVisible = true
        panel.requestFocusInWindow()
        return frame
    }

    /**
     * The windows as last drawn, topmost last; touches and keys go only to the last one.
     */
    @Volatile private var windows: List<Placed> = emptyList()

    private fun topWindow(): Placed? = windows.lastOrNull()

    /** Draws every window where the phone would put it: full screen, at the bottom (sheets) or centred (dialogs). */
    private fun render(views: List<View>) {
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        // Views not yet laid out (zero width or height) are neither drawn nor given input. Every
        // window is centred horizontally. Vertically, a full-height window starts at 0, a
        // bottom-gravity one sits flush with the bottom, a top-gravity one sits at 0, and any
        // other is centred. On the 960 px screen a 300 px bottom sheet gets y 660 and a 400 px
        // dialog gets y 280.
        val placed = views.filter { it.width > 0 && it.height > 0 }.map { view ->
            val gravity = (view.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0
            val x = (width - view.width) / 2
            val y = when {
                view.height >= height -> 0
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> height - view.height
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP -> 0
                else -> (height - view.height) / 2
            }
            // A dimming window darkens everything drawn before it with translucent black, but not
            // itself.
            if (dimsBehind(view)) canvas.drawColor(0x66000000)
            // save and restore keep one window's offset from adding to the next window's.
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            view.draw(canvas)
            canvas.restore()
            Placed(view, x, y)
        }
        // Copies the ARGB pixels into an AWT image with the same int ARGB layout, then frees the
        // bitmap.
        val pixels = IntArray(width * height)
        screen.getPixels(pixels, 0, width, 0, 0, width, height)
        screen.recycle()
        val out = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        out.setRGB(0, 0, width, height, pixels, 0, width)
        // Both are set only after the whole frame is drawn, so the next input maps onto the
        // positions of the image being painted.
        image = out
        windows = placed
    }

    /**
     * Returns false for a view whose layout params are not window params.
     */
    private fun dimsBehind(view: View): Boolean =
        (view.layoutParams as? WindowManager.LayoutParams)?.let { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 } ?: false
}
