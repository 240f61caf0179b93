package com.velrator.smc.device.rl78.interrupt;

/**
 * The enumeration provides the type of an RL78 interrupt.
 */
public enum InterruptType {
	/**
	 * A normal interrupt.
	 */
	NORMAL;
}
