/*
 * RX130 SPI mode context, reusing the RX651 context unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX130SPIModeContext extends RX651SPIModeContext {
}
