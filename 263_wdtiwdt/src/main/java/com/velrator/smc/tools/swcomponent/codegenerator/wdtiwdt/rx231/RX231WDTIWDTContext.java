package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx71m.RX71MWDTIWDTContext;

/**
 * Suppress the difference between the derived part.
 */
public class RX231WDTIWDTContext extends RX71MWDTIWDTContext {
}
