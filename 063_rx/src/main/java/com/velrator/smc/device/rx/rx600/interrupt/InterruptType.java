/*
 * Kinds of RX600 interrupt: InterruptFunctionType's values without Host.
 */
package com.velrator.smc.device.rx.rx600.interrupt;

public enum InterruptType {
	Normal, Group, Dynamic
}
