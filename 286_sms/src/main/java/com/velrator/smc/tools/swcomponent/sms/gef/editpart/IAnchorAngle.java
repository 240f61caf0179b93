package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

// angle offset applied to the border anchors of an element
public interface IAnchorAngle {

	public void setAnchorAngle(double angle);
	
	/**
	 * In radians, added to a base angle; EndConditionEditPart uses π plus this value.
	 */
	public double getAnchorAngle();
}
