package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * Context class for RX651 ELC driver
 * 
 */
public class RX651ELCContext extends AbstractRXComponentContext {
}
