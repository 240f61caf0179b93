/*
 * Reuses the RX651 SPI mode context unchanged under an RX23T type.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX23TSPIModeContext extends RX651SPIModeContext {
  
}
