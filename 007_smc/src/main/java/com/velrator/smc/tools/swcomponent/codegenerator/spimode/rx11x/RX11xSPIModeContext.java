/*
 * Reuses the RX651 SPI mode context unchanged, adding no members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX11xSPIModeContext extends RX651SPIModeContext {

}
