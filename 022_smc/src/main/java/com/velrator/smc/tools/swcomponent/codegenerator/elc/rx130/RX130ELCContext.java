package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCContext;

/**
 * Marker context for RX130 that inherits RX651ELCContext unchanged.
 */
public class RX130ELCContext extends RX651ELCContext {

}
