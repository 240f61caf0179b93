package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELCContext;

/**
 * Context class for RX64M ELC driver
 * 
 */
public class RX64MELCContext extends RX651ELCContext {
}
