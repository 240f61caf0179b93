/*
 * Context for the RX110 bus component; adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx110;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX110BUSESContext extends AbstractRXComponentContext{

}
