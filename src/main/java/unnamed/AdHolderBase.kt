/*
 * Keeps a bound AdParams and mirrors its fields into a ViewState. bindParams copies the current
 * fields into a new ViewState and registers this holder as a property-change listener. After that,
 * propertyChange pushes each change into the subclass's adState, and destroy unregisters the
 * holder. The info getter refreshes one reused AdInfo3 from the subclass's adResult on each read.
 */
package unnamed

import androidx.annotation.CallSuper
import com.ju.lang.ad.constants.TorreRixAdType
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

abstract class AdHolderBase : AdController3, PropertyChangeListener {

    private var currentParams: AdParams? = null

    override val params: AdParams?
        get() = currentParams

    private val adInfo = AdInfo3()
    /**
     * Matches by exact enum constant name; any unmatched name yields ERROR instead of throwing.
     */
    private fun parseAdType(name: String): TorreRixAdType {
        return try {
            TorreRixAdType.valueOf(name)
        } catch (_: Exception) {
            TorreRixAdType.ERROR
        }
    }

    @CallSuper
    override fun destroy() {
        currentParams?.removeListener(this)
    }

    /**
     * Does nothing until both adState and the bound params exist; property names matching no
     * branch are ignored.
     */
    override fun propertyChange(evt: PropertyChangeEvent?) {
        val state = adState
        val adParams = currentParams
        if (state == null || adParams == null) return
        when (evt?.propertyName) {
            StringCrypto.encrypt("") -> state.hidden = adParams.isLoading
            StringCrypto.encrypt("") -> state.locked = adParams.isExpanded
            StringCrypto.encrypt("") -> state.setContainer(adParams.container)
            StringCrypto.encrypt("") -> state.ready = adParams.isVisible
            StringCrypto.encrypt("") -> state.label = adParams.text
        }
    }


    /**
     * The same AdInfo3 instance is returned every time, and when adResult is null its fields keep
     * whatever the previous read wrote.
     */
    override val info: AdInfo3 get() {
        val config = adResult
        if (config != null) {
            adInfo.price = config.ecpm
            adInfo.placementId = config.slotId
            adInfo.adType = parseAdType(config.sourceType.name)
            adInfo.cacheHit = config.enabled
            adInfo.success = config.isAvailable
            adInfo.appId = config.sourceAppId
        }
        return adInfo
    }


    /**
     * The listener is registered only after the initial copy, so the returned state starts from
     * the params' current values and later changes arrive through propertyChange.
     */
    fun bindParams(params: AdParams?): ViewState {
        this.currentParams = params
        val state = ViewState()
        val adParams = this.currentParams
        if (adParams != null) {
            state.setContainer(adParams.container)
            state.ready = adParams.isVisible
            state.hidden = adParams.isLoading
            state.locked = adParams.isExpanded
            state.label = adParams.text
        }
        this.currentParams?.addListener(this)
        return state
    }


    abstract val adResult: AdSourceConfig?

    abstract val adState: ViewState?
}
