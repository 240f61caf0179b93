package com.velrator.smc.tools.swcomponent.codegenerator.port.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * Distinct context type for the RX113 port; it declares no members.
 */
public class RX113PortContext extends AbstractRXComponentContext
{
    // all properties and functions are in class AbstractRXComponentContext.
}
