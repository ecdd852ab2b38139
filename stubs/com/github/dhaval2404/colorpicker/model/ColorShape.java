// Stand-in for com.github.dhaval2404.colorpicker.model.ColorShape (the colour picker library, not served):
// the shape of a colour card; the code asks only for the square one.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    /**
     * The library's enum also has CIRCLE, but only SQAURE is defined here.
     */
    SQAURE
}
