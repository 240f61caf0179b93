package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx64m.RX64MWDTIWDTContext;

/**
 * RX651WDTIWDT component Context class.<br>
 * 
 */
public class RX651WDTIWDTContext  extends RX64MWDTIWDTContext {

}
