/*
 * Plain draw2d container figure that only stores an integer axis offset, set and read through
 * IAxisInfo.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.figure;

import org.eclipse.draw2d.Figure;

public class BaseContainerFigure extends Figure implements IAxisInfo {
	private int axisOffsetY;

	@Override
	public void setAxisOffset(int offsetY) {
		axisOffsetY = offsetY;
	}

	@Override
	public int getAxisOffset() {
		return axisOffsetY;
	}
}
