package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TBitrateValueCalculator;

/**
 * @see    com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TBitrateValueCalculator
 */
public class RX23TBitrateValueCalculator extends RX66TBitrateValueCalculator
{
}
