/*
 * Marker context type for the RX113 ELC, with no members of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113ELCContext extends AbstractRXComponentContext {
	
}
