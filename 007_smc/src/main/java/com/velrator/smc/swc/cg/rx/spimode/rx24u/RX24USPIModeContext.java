/*
 * Uses the RX651 SPI mode context unchanged for this device.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX24USPIModeContext extends RX651SPIModeContext {

}
