package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.RX231WDTIWDTContext;

/**
 * WDT/IWDT context for RX113
 */
public class RX113WDTIWDTContext extends RX231WDTIWDTContext {


}
