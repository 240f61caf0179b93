package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIContext;

/**
 * RX71M UI component context.
 * 
 */
public class RX71MSCIContext extends RX651SCIContext {
}
