/*
 * RX71M composite source that keeps all RX651ELCCompositeSource behaviour and forwards the
 * allocatable unchanged, so it builds the same composite as the RX651 source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui.RX651ELCCompositeSource;

/**
 * RX71M-ELC component composite Source
 *
 */
public class RX71MELCCompositeSource extends RX651ELCCompositeSource
{
    public RX71MELCCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }
}
