package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113.RX113WDTIWDTContext;

/**
 * WDT/IWDT context for RX111
 */
public class RX111WDTIWDTContext extends RX113WDTIWDTContext {


}
