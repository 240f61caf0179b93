/*
 * Source that U2CADCKComposite builds for a U2CADCKScanGroup child. The allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal returns a new U2CADCKScanGroupComposite, so
 * the scan group panel uses the IP5 scan group layout.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKScanGroupSource
 */
public class U2CADCKScanGroupSource extends AbstractCompositeSource {

    public U2CADCKScanGroupSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CADCKScanGroupComposite(parent, style);
    }
}
