/*
 * Restricts the base binding check to th options whose gprB item is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

public class THGrpBStartBindingCondition extends THScanGrpBdingCondition
{

	public void initialize(String parameter)
	{
		super.initialize(parameter);
		//スキャングループAとグループBの変換トリガのみが状態を見ます
		this.optId = "th[#m]";
		this.itemId = "gprB";
	}

}
