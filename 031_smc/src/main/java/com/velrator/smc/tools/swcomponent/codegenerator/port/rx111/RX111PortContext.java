package com.velrator.smc.tools.swcomponent.codegenerator.port.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * Distinct context type for the RX111 port; it declares no members.
 */
public class RX111PortContext extends AbstractRXComponentContext
{
    // all properties and functions are in class AbstractRXComponentContext.
}
