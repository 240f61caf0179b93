package com.velrator.smc.tools.pins.model.info;

/**
 * <code>MarkLocation</code>
 * describes the location of the marker for shape
 * 
 */
public enum MarkLocation {
	/**
	 * The declaration order of these corners fixes each constant's ordinal.
	 */
	TOP_LEFT,
	BOTTOM_LEFT,
	TOP_RIGHT,
	BOTTOM_RIGHT,
}
