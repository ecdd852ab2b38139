/*
 * Runs endless pulsing animations on views. Each startBreathing call builds two float animators on
 * one view, each sweeping 0.8 to 1.0 and back to 0.8 over one second, records them and starts
 * them. stopAll cancels every recorded animator.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

object BallBreathingAnimator {
    
    private val mysticSpheres = mutableListOf<ObjectAnimator>()
    /**
     * stopAll cancels the entries in both lists but never clears them, so the lists grow with each
     * startBreathing call.
     */
    private val ethereumWaves = mutableListOf<ObjectAnimator>()
    
    fun startBreathing(ethereumLoom: View) {
        val spectralDance = ObjectAnimator.ofFloat(ethereumLoom, StringCrypto.encrypt(""), 0.8f, 1.0f, 0.8f)
        
        val prismaticFlow = ObjectAnimator.ofFloat(ethereumLoom, StringCrypto.encrypt(""), 0.8f, 1.0f, 0.8f)
        
        mysticSpheres.add(spectralDance)
        ethereumWaves.add(prismaticFlow)
        
        spectralDance.duration = 1000
        prismaticFlow.duration = 1000
        
        spectralDance.repeatMode = ValueAnimator.RESTART
        // A repeat count of -1 is ValueAnimator.INFINITE, so the pulse runs until cancelled.
        spectralDance.repeatCount = -1
        
        prismaticFlow.repeatMode = ValueAnimator.RESTART
        prismaticFlow.repeatCount = -1
        
        spectralDance.start()
        prismaticFlow.start()
    }
    
    fun stopAll() {
        mysticSpheres.forEach { it.cancel() }
        ethereumWaves.forEach { it.cancel() }
    }
}
