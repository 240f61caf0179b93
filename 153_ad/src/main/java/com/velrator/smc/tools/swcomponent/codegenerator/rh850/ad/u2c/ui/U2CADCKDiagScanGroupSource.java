/*
 * Pairs a diagnostic scan group allocatable with its panel. U2CADCKComposite builds this source
 * for U2CADCKDiagScanGroup children and calls createComposite on it, while this override supplies
 * the concrete U2CADCKDiagScanGroupComposite with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKDiagScanGroupSource
 * 
 * 
 */
public class U2CADCKDiagScanGroupSource extends AbstractCompositeSource {

    /**
     * Initializes a new instance of the class
     * 
     * @param allocatable
     */
    public U2CADCKDiagScanGroupSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CADCKDiagScanGroupComposite(parent, style);
    }
}
