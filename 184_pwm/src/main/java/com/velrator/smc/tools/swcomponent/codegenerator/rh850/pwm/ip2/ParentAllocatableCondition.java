package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip2;

/**
 * The same rule as {@link com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableCondition}, for the channels of the ip2 devices.
 */
public class ParentAllocatableCondition extends com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.ParentAllocatableCondition {

	public ParentAllocatableCondition(int channel) {
		super(channel);
	}
}
