/*
 * Composite source for the RX111 MTU. The constructor passes the allocatable straight to
 * RX231MTUCompositeSource and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui.RX231MTUCompositeSource;

/**
 * RX111 timer class
 * 
 *
 */
public class RX111MTUCompositeSource extends RX231MTUCompositeSource
{
    public RX111MTUCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    };
}
