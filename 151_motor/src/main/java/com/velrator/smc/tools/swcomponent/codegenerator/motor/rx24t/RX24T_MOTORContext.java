/*
 * Subclasses the shared motor context with no RX24T-specific members or overrides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORContext;

public class RX24T_MOTORContext extends MOTORContext {
	 
}
