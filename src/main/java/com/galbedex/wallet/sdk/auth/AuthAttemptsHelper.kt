package com.galbedex.wallet.sdk.auth

import android.os.Handler
import com.galbedex.wallet.sdk.create.prefs.ApplicationPreferences
import java.util.concurrent.TimeUnit

/**
 * Five minutes in milliseconds: 300000.
 */
internal val TIMER_TIMEOUT = TimeUnit.MINUTES.toMillis(5)

/**
 * Two minutes in milliseconds: 120000.
 */
internal val ATTEMPTS_TIMEOUT = TimeUnit.MINUTES.toMillis(2)

private const val ATTEMPTS_LIMIT = 5

/**
 * Counts wrong passwords in ApplicationPreferences. ATTEMPTS_LIMIT of them within
 * ATTEMPTS_TIMEOUT lock input for TIMER_TIMEOUT; while locked, onTimerTick gets the time left every
 * second, and (0, 0) once input is allowed again.
 */
class AuthAttemptsHelper(
    private val handler: Handler,
    private val preferences: ApplicationPreferences,
    private val onTimerTick: (minutes: Int, seconds: Int) -> Unit
) {
    private val tick = object : Runnable {
        override fun run() {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(lockTimeLeft() + 999)
            onTimerTick((seconds / 60).toInt(), (seconds % 60).toInt())
            if (seconds > 0) handler.postDelayed(this, 1000)
        }
    }

    private fun lockTimeLeft(): Long {
        if (preferences.authAttempts < ATTEMPTS_LIMIT) return 0
        return maxOf(0, preferences.authAttemptsTime + TIMER_TIMEOUT - System.currentTimeMillis())
    }

    /** Counts one wrong password; the attempt that reaches the limit starts the lock. */
    fun reset() {
        val now = System.currentTimeMillis()
        if (now - preferences.authAttemptsTime > ATTEMPTS_TIMEOUT) {
            preferences.authAttempts = 0
            preferences.authAttemptsTime = now
        }
        preferences.authAttempts += 1
        if (preferences.authAttempts >= ATTEMPTS_LIMIT) {
            preferences.authAttemptsTime = now
            resume()
        }
    }

    /** A right password: the count ends, and the next wrong one starts a new ATTEMPTS_TIMEOUT window. */
    fun clear() {
        preferences.authAttempts = 0
        preferences.authAttemptsTime = 0
    }

    fun resume() {
        handler.removeCallbacks(tick)
        tick.run()
    }

    fun pause() {
        handler.removeCallbacks(tick)
    }
}
