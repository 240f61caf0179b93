/*
 * Context for the RX130 bus component; adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX130BUSESContext extends AbstractRXComponentContext {

	
}
