package com.velrator.smc.tools.pins.ui.view.hugetop;

import javafx.scene.paint.Color;

/**
 * Colours of the BGA pin grid.
 */
public final class BgaColorScheme {

	/** Fill of a pin without status colour, the same blue as the package pins. */
	public static final Color BLUE = Color.web("#8ab6d0"); //$NON-NLS-1$

	/** Background of the grid. */
	public static final Color BACKGROUND = Color.web("#f2eeee"); //$NON-NLS-1$

	/** Titles, row and column names, pin texts and direction marks. */
	public static final Color TEXT = Color.BLACK;

	/** Outline of a pin that is not selected. */
	public static final Color OUTLINE = Color.web("#606060"); //$NON-NLS-1$

	/** Outline of the selected or highlighted pin. */
	public static final Color SELECTED = Color.web("#ff8c00"); //$NON-NLS-1$

	private BgaColorScheme() {
	}
}
