/*
 * Specializes the THn enable-valid condition for U2C by putting a U2C virtual-channel THn enable
 * condition, built for the same physical channel, into the given AND condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractTHnEnableValidStingConditon;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AndCondition;

public class U2CTHnEnableValidStingCondition extends AbstractTHnEnableValidStingConditon{

	public U2CTHnEnableValidStingCondition(String phyChan) {
		super(phyChan);
	}

	
	protected void addVirChanTHnPhyChanSelectCondition(AndCondition condition)
	{
		condition.addChild(new U2CVirChanTHnEnableStingCondition(phyChan));
	}
}
