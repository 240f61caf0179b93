package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.RX113TMRContext;

/**
 * rx23ttmrcomponent context 
 */
public class RX23TTMRContext extends RX113TMRContext {
}
