/*
 * Reuses the RX651 SPI mode context for RX231 unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeContext;

public class RX231SPIModeContext extends RX651SPIModeContext
{
}
