/*
 * Kinds of interrupt function; Host appears here but not in InterruptType.
 */
package com.velrator.smc.device.rx.rx600.interrupt;

public enum InterruptFunctionType {
	Normal, Group, Host, Dynamic
}
