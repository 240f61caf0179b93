package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

/**
 * The Class MOTORContext.
 */
public class RX66T_MOTORContext extends MOTORContext {

	/**
	 * Instantiates a new mOTOR context.
	 */
	public RX66T_MOTORContext() {
		// Only delegates to MOTORContext; this class adds no state or behaviour.
		super();
	}
}
