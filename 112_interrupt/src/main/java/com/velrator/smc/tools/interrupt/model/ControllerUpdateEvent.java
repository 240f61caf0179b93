/*
 * Carries the InterruptController that changed to each IControllerUpdateListener.controllerUpdate
 * call, exposing it only through a getter.
 */
package com.velrator.smc.tools.interrupt.model;

public class ControllerUpdateEvent {
	
	private InterruptController controller;
	
	public ControllerUpdateEvent(InterruptController controller){
		this.controller = controller; 
	}

	/**
	 * @return the controller
	 */
	public InterruptController getController() {
		return controller;
	}

	
}
