package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.RX64MDTCContext;

/**
 * <p>
 * DTC Context class for RX71M.
 * </p>
 * 
 * 
 */
public class RX71MDTCContext extends RX64MDTCContext {
}
