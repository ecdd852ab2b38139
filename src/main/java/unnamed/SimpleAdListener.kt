package unnamed

import com.relax.game.business.ad.BusinessAdLoader

/** An ad listener that hears nothing until a screen overrides the steps it needs. */
open class SimpleAdListener : BusinessAdLoader.AdListener
