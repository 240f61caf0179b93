/*
 * Source that U2CADCKComposite builds for a U2CADCKSGVirtualChannel child. It forwards the
 * allocatable to AbstractCompositeSource, and its override returns a new
 * U2CADCKSGVirtualChannelComposite with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CADCKSGVirtualChannelSource extends AbstractCompositeSource {

    public U2CADCKSGVirtualChannelSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CADCKSGVirtualChannelComposite(parent, style);
    }
}
