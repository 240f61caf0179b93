/*
 * Small black rounded rectangle with a fixed preferred size that stores an axis offset for
 * IAxisInfo. It has no labels or tooltip.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import com.velrator.smc.tools.swcomponent.sms.ColourBoard;
import com.velrator.smc.tools.swcomponent.sms.Constants;

import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * figure is reference point of start/end point of connection in block
 *
 */
public class HangingAnchorFigure extends RoundedRectangle implements IAxisInfo {
	/**
	 * Starts at zero because the constructor sets no default, unlike the 22 used by the labelled
	 * figures.
	 */
	protected int axisOffsetY;

	public HangingAnchorFigure() {
		setPreferredSize(Constants.HANGING_ANCHOR_SIZE);
	    setBackgroundColor(new Color(Display.getCurrent(),ColourBoard.BLACK));
	}

	@Override
	public void setAxisOffset(int offsetY) {
		axisOffsetY = offsetY;
	}

	@Override
	public int getAxisOffset() {
		return axisOffsetY;
	}
}
