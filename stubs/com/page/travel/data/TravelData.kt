// Stand-in for com.page.travel.data.TravelData (the travel page's module, not served): the page config's
// background gradient; fields as the project reads them.
package com.page.travel.data

class TravelData {
    class Config {
        var backgroundColor: BackgroundColor? = null
    }

    class BackgroundColor {
        var startColor: String? = null
        var endColor: String? = null
    }
}
