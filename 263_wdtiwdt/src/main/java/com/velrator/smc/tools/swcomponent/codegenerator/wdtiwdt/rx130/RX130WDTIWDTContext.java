package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.RX231WDTIWDTContext;

/**
 * WDT/IWDT context for RX130
 */
public class RX130WDTIWDTContext extends RX231WDTIWDTContext {


}
