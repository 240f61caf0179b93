package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.rx231.RX231WDTIWDTContext;

/**
 * Suppress the difference between the derived part.
 */
public class RX13TWDTIWDTContext extends RX231WDTIWDTContext {
}
