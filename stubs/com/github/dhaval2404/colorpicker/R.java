// Stand-in for com.github.dhaval2404.colorpicker.R (the resource class of the colour picker library, not served):
// its colour card layout, corner radius and dialog button colours are the app's own resources (utils_values.xml).
package com.github.dhaval2404.colorpicker;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int adapter_material_color_picker = com.pelnoza.hqhbf.R.layout.adapter_material_color_picker;
    }

    public static final class dimen {
        public static final int color_card_square_radius = com.pelnoza.hqhbf.R.dimen.color_card_square_radius;
    }

    public static final class color {
        public static final int positiveButtonTextColor = com.pelnoza.hqhbf.R.color.positiveButtonTextColor;
        public static final int negativeButtonTextColor = com.pelnoza.hqhbf.R.color.negativeButtonTextColor;
    }
}
