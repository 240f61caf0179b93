package com.velrator.smc.tools.swcomponent.codegenerator.port.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * Port component context for RX231, inheriting all behavior from AbstractRXComponentContext.
 */
public class RX231PortContext extends AbstractRXComponentContext {
}
