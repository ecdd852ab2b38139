/*
 * Stand-in for the ad core's extended ad request (loaded with its own options; see AdRequest2 here): the ad core is
 * not in the build, so it delivers the same plain ad.
 */
package unnamed

import android.content.Context

class ExtAdRequest(context: Context, position: String, params: AdParams?, listener: AdListenerAdapter) :
    AdRequest2(context, position, params, listener)
