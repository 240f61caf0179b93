package com.velrator.smc.tools.swcomponent.sms;

import org.eclipse.swt.graphics.RGB;

/**
 * The class of color board to show use the icon . it is convenient to alter color.
 */
public class ColourBoard {

    // the color of black
	public static final RGB BLACK = new RGB(0, 0, 0);

	// the color of lightGreen
	public static final RGB LIGHT_GREEN = new RGB(153, 255, 153);

	// the color of lightBlue
	public static final RGB LIGHT_BLUE = new RGB(51, 204, 255);

	// the color of lightYellow
	public static final RGB LIGHT_YELLOW = new RGB(255, 255, 153);

	// the color of lightPurple
	public static final RGB LIGHT_PURPLE = new RGB(204, 153, 255);

	// the color of orange
	public static final RGB ORANGE = new RGB(255, 102, 0);

	// the color of red
	public static final RGB RED = new RGB(255, 0, 0);

	// the color of green
	public static final RGB GREEN = new RGB(0, 255, 0);

	// the color of grey
	public static final RGB GREY = new RGB(153, 153, 153);

    // prevent instantiation
    private ColourBoard() {
    }

	/**
	 * get the main color need to show.
	 * @param colorName -color name
	 * @return RGB object which show the color data of RGB
	 */
	public static RGB getColor(String colorName) {

		// A null or empty name returns null, the same as an unknown name, so callers need only one
		// null check.
		if (null == colorName || colorName.isEmpty()) {
			return null;
		}

		RGB color = null;

		// A String switch compares with equals, so matching is case-sensitive: "lightGreen"
		// matches, "lightgreen" falls to default.
		switch (colorName) {

		case Constants.COLOR_BLACK:
			color = BLACK;
			break;

		case Constants.COLOR_ORANGE:
			color = ORANGE;
			break;

		case Constants.COLOR_RED:
			color = RED;
			break;

		case Constants.COLOR_GREEN:
			color = GREEN;
			break;

		case Constants.COLOR_GREY:
			color = GREY;
			break;

		case Constants.COLOR_LIGHT_GREEN:
			color = LIGHT_GREEN;
			break;

		case Constants.COLOR_LIGHT_BLUE:
			color = LIGHT_BLUE;
			break;

		case Constants.COLOR_LIGHT_YELLOW:
			color = LIGHT_YELLOW;
			break;

		case Constants.COLOR_LIGHT_PURPLE:
			color = LIGHT_PURPLE;
			break;

		default:
			break;
		}

		// The returned RGB is the shared static constant. SWT's RGB fields are public, so a caller
		// that changes them changes the colour for every later lookup.
		return color;
	}
}
