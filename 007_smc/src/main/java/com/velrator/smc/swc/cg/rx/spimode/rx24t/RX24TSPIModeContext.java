/*
 * Uses the RX651 SPI mode context unchanged for this device.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX24TSPIModeContext extends RX651SPIModeContext {

}
