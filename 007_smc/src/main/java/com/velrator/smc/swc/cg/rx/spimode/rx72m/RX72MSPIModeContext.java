/*
 * RX72M SPI mode context that inherits everything from the RX651 context unchanged.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX72MSPIModeContext extends RX651SPIModeContext {

}
