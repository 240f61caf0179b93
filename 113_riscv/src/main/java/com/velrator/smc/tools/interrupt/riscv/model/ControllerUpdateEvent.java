/*
 * Wraps one InterruptController reference, set at construction and afterwards only read back.
 */
package com.velrator.smc.tools.interrupt.riscv.model;

public class ControllerUpdateEvent {

	private InterruptController controller;
	
	public ControllerUpdateEvent(InterruptController controller)
	{
		this.controller = controller;
	}
	
	public InterruptController getController()
	{
		return this.controller;
	}
}
