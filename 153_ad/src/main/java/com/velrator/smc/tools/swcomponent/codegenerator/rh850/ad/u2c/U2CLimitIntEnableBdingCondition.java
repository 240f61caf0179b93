/*
 * Limit-interrupt enable condition for a virtual channel allocatable, whose child conditions are
 * virtual-channel enable conditions.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractLimitIntEnableBdingCondition;

public class U2CLimitIntEnableBdingCondition extends
		AbstractLimitIntEnableBdingCondition {

    public U2CLimitIntEnableBdingCondition( Allocatable virChanAllocatable) {
    	super(virChanAllocatable);
	}

	@Override
	protected void addVirChanEnableConditions() {
		// Indexes 0 to 63 add 64 children, one for each index.
		for(int i = 0; i < 64; i++){
			addChild(new U2CVirChanEnableBdingCondition(i));
		}
	}

}
