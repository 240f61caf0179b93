package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractRXComponentContext;

/**
 * RX64M WDTIWDT component Context class.<br>
 * 
 */
public class RX64MWDTIWDTContext  extends AbstractRXComponentContext {

}
