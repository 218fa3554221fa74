/*
 * Counts down from a number of seconds and reports the remaining whole seconds to a callback about
 * once a second, then 0 at the end. timeRemaining is updated on each tick, so pause and resume
 * carry on from the last reported second.
 */
package com.priretia.mytarotadvisornet.utils

import android.os.CountDownTimer
import com.priretia.mytarotadvisornet.helper.Logs
import java.util.concurrent.TimeUnit

class TotalTimer(private var timeRemaining:Long) {
    private var isPause=false
    private var timer: CountDownTimer? = null
    private var isCancel=false
    fun start(callback: (time: Long) -> Unit) {
        val totalTime=TimeUnit.SECONDS.toMillis(timeRemaining)
        timer=object: CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isPause) {
                    // Milliseconds are floored to seconds, so 59,990 ms becomes 59.
                    timeRemaining=TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    Logs.e("TIME", "" + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                    callback.invoke(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                } else {
                    // Pausing takes effect at the next tick, which cancels the timer without
                    // reporting anything.
                    timer?.cancel()
                }
            }

            override fun onFinish() {
                callback.invoke(0)
            }
        }.start()
    }
    fun pause(){
        this.isPause=true
    }
    /**
     * Cancels any running timer and starts a new countdown from the last stored timeRemaining, for
     * example a new 59 second run after pausing at 59.
     */
    fun resume(callback: (time: Long) -> Unit){
        this.isPause=false
        timer?.cancel()
        start { callback.invoke(it) }
    }
    fun stop(){
        timer?.cancel()
    }
}
