package com.velrator.smc.device.rl78.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

/**
 * The RL78 accessors of one interrupt function.
 */
public interface IRL78InterruptFunction extends IInterruptFunction {

	InterruptType getType();

	String getPeripheralName();

	String getTriggerDescription();
}
