package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * The {@code RX113DTCContext} class for smc DTC.
 */
public class RX113DTCContext extends AbstractRXComponentContext {
}
