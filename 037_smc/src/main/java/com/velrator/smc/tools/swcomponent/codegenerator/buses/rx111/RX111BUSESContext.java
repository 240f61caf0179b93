/*
 * Context for the RX111 bus component; adds nothing to AbstractRXComponentContext.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

public class RX111BUSESContext extends AbstractRXComponentContext {

}
