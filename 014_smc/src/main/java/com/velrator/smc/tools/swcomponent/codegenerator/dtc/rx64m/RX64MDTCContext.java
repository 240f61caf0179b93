package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * DTC component context for RX64M
 */
public class RX64MDTCContext extends AbstractRXComponentContext {

}
