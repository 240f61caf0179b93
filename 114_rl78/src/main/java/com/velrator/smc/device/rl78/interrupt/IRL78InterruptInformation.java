package com.velrator.smc.device.rl78.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;

/**
 * The information of one RL78 interrupt vector, as the device's interrupt information parser
 * hands it in.
 */
public interface IRL78InterruptInformation extends IInterruptInformation {

	String getExceptionSourceCode();

	/**
	 * @return the normal functions of this vector; one function makes a single interrupt item,
	 *         more make a group item.
	 */
	Collection<IRL78InterruptFunction> getNormalFunctions();
}
