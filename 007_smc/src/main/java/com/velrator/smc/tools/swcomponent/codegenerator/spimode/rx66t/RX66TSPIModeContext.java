/*
 * RX66T SPI mode context, identical to RX651SPIModeContext with no overrides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX66TSPIModeContext extends RX651SPIModeContext {}
