/*
 * Restricts the base setting check to enabled th options whose gprA item is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

public class THGrpAStartSettingCondition extends THScanGrpStingCondition
{

	public void initialize(String parameter)
	{
		super.initialize(parameter);
		//スキャングループAとグループBの変換トリガのみが状態を見ます
		this.optId = "th[#m]";
		this.itemId = "gprA";
	}
}
