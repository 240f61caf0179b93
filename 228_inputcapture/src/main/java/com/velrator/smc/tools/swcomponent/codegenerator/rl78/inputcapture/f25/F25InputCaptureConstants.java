/*
 * Holds the binding id that F25InputCapture returns from getBindingId; the private constructor
 * prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25;

public class F25InputCaptureConstants {
	/**
	 * Binding id.
	 */
	public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25"; 
	
	/**
	 * Private constructor.
	 */
	private F25InputCaptureConstants() {

	}
}
