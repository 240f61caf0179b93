/*
 * Source that U2CADCKComposite builds for a U2CADCKVirtualChannel child. It hands the allocatable
 * to AbstractCompositeSource and answers createCompositeInternal with a new
 * U2CADCKVirtualChannelComposite on the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKVirtualChannelSource
 */
public class U2CADCKVirtualChannelSource extends AbstractCompositeSource {
    public U2CADCKVirtualChannelSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CADCKVirtualChannelComposite(parent, style);
    }
}
