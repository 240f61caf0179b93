package com.velrator.smc.tools.swcomponent.sms.gef.figure;

/**
 * 
 * contains y offset in the block that a connection get in or out
 */
public interface IAxisInfo {
	/**
	 * set axis offset y
	 * 
	 * @param offsetY
	 */
	void setAxisOffset(int offsetY);

	/**
	 * get axis offset y
	 * 
	 * @return offset y
	 */
	int getAxisOffset();
}
