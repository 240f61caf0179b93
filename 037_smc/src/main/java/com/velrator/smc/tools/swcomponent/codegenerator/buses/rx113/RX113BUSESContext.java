/*
 * Context for the RX113 bus component; adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX113BUSESContext  extends AbstractRXComponentContext {

}
