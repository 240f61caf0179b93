/*
 * Collects the fixed sizes, radii, gaps, stroke widths, offsets and rectangle dimensions for the
 * LGA package drawing as constants, a few of them derived from others. The private constructor
 * keeps the class from being instantiated. LgaPin multiplies a lead's length by the two ratio
 * constants to get its cross-line stroke width and its label font size.
 */
package com.velrator.smc.tools.pins.ui.view.top.lga;

public class LgaConst {
    
    private LgaConst(){}

    public static final double BASE_L = 62d;
    public static final double BASE_W = 37.80487804878049d;
    public static final double OUT_DOT_RADIUS = 13.000629062696582d; 
    
    public static final double CORNER_L = 62d;
    public static final double CORNER_W = 86.1951219512195d;
    public static final double CORNER_DOT_RADIUS = 15.002725938351855d;
    
    public static final double INNERC_L = 89.28d;
    public static final double INNERC_W = 99.8048780487805d;
    public static final double INNDER_DOT_RADISU = 19.994967498427343d;
    
    public static final double CENTER_L = 151.28d;
    public static final double CENTER_W = 151.28d;
    public static final double CENTER_DOT_RADIUS = 29.992451247641014d;
    
    /**
     * Both gaps alias BASE_W, so changing the base width also changes the spacing.
     */
    public static final double HGAP = BASE_W;
    public static final double VGAP = BASE_W;
    
    /**
     * Math.round returns a long that is widened back to double, so these values are whole numbers,
     * 12.0 and 4.0.
     */
    public static final double RECT_STROKE_WIDTH1 = Math.round(11.999225856396363d);
    public static final double RECT_STROKE_WIDTH2 = Math.round(4d);
    
    /**
     * LgaPin multiplies this by the lead length (baseRect width); a length of 62 gives a stroke of
     * about 3.0.
     */
    public static final double LINE_STROKE_WIDTH_RATIO = 0.04837929366231253d;
	/**
	 * LgaPin multiplies this by the lead length; a length of 62 gives a font size of about 11.0.
	 */
	public static final double FONT_SIZE_RATIO = 0.17742135798307399d;
	public static final double MARKER_RADIUS = 15.121951219512196d;   
    
    public static final double MARKER_X_OFFSET = 7.560975609756098d;
    public static final double MARKER_Y_OFFSET = -MARKER_X_OFFSET;
    /**
     * This rounds to 11.0, and the next constant is its negative.
     */
    public static final double LEAD_LAYOUT_OFFSET = Math.round(10.998758204718824d);
    public static final double NEG_LEAD_LAYOUT_OFFSET = -LEAD_LAYOUT_OFFSET;
    
    public static final double IMAGE_Y_OFFSET = -151.21951219512195d;
    /**
     * About 75.61, twice the base width.
     */
    public static final double IMAGE_HEIGHT = BASE_W * 2d;
    /**
     * Stored as the decimal text produced by String.valueOf rather than as a number.
     */
    public static final String LABEL_FONT_SIZE = String.valueOf(49.146341463414636d);
    public static final double PARTNAME_Y_OFFSET = -75.60975609756098d;
    
    public static final double OUTTER_RECT_HEIGHT = 1010d;
    public static final double OUTTER_RECT_WIDTH = 980d;
    public static final double INNER_RECT_HEIGHT = 940d;
    public static final double INNER_RECT_WIDTH = 902d;
    
    /**
     * |-151.2195…| / 4 ≈ 37.805, numerically the same as BASE_W.
     */
    public static final double LEFT_PADDING = Math.abs(IMAGE_Y_OFFSET) /4d;
    public static final double RIGHT_PADDING = LEFT_PADDING;
}
