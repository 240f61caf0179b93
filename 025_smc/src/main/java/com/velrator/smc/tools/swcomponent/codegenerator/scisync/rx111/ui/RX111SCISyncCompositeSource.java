/*
 * Composite source that only forwards the allocatable to the RX113 source, so it inherits that
 * source's panel choice by work mode unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx113.ui.RX113SCISyncCompositeSource;

public class RX111SCISyncCompositeSource extends RX113SCISyncCompositeSource
{
    public RX111SCISyncCompositeSource( Allocatable allocatalbe )
    {
        super( allocatalbe );
    }
}
