/*
 * Implementers receive each ControllerUpdateEvent passed to controllerUpdate.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

public interface	IControllerUpdateListener {
	public void controllerUpdate(ControllerUpdateEvent event);
}
