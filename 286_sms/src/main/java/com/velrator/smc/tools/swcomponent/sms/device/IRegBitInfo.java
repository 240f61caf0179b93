/*
 * Names a single register bit and gives its bit number.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

public interface IRegBitInfo {
	public String getRegBitName();

	public int getRegBitNum();
}
