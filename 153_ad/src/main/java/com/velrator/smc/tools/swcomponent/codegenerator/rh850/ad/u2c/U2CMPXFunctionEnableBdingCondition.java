/*
 * MPX function enable condition whose children are virtual-channel enable conditions, one for each
 * index from 0 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractMPXFunctionEnableBdingCondition;

public class U2CMPXFunctionEnableBdingCondition extends
AbstractMPXFunctionEnableBdingCondition {

	@Override
	protected void addVirChanEnableConditions() {
		for(int i = 0; i < 64; i++){
			addChild(new U2CVirChanEnableBdingCondition(i));
		}
	}
}
