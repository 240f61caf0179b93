/*
 * RX64M SPI mode context, identical to the RX651 context it extends.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX64MSPIModeContext extends RX651SPIModeContext {
}
