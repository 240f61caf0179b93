/*
 * Composite source for the RX113 MTU. The constructor passes the allocatable straight to
 * RX231MTUCompositeSource and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui.RX231MTUCompositeSource;

/**
 * RX113 timer class
 * 
 *
 */
public class RX113MTUCompositeSource extends RX231MTUCompositeSource
{
    public RX113MTUCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    };
}
