package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

/**
 * The same rule as {@link com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableMasterCondition}, for the channels of the ip2 devices.
 */
public class ParentAllocatableMasterCondition extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableMasterCondition {

	public ParentAllocatableMasterCondition(int channel) {
		super(channel);
	}
}
