/*
 * RX71M SPI mode context with no additions to the RX651 context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX71MSPIModeContext extends RX651SPIModeContext{
}
