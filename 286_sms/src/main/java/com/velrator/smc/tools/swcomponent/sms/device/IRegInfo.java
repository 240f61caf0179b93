/*
 * A register with name and address whose bits can be tested for and numbered by name, or listed.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

import java.util.Collection;

public interface IRegInfo {
	public String getRegName();

	public long getRegAddress();

	public boolean constainsRegBit(String regBitName);

	public int getRegBitNum(String regBitName);

	public Collection<IRegBitInfo> getRegBitInfos();
}
