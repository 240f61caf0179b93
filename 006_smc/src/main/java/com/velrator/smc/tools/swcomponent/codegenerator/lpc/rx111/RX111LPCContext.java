package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.RX113LPCContext;

/**
 * 
 * RX111LPC Context
 * 
 * 
 */

public class RX111LPCContext extends RX113LPCContext {
}
