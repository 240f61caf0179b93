/*
 * Source for the top-level U2CADCK panel: the allocatable goes to AbstractCompositeSource, and
 * each createCompositeInternal call builds a new U2CADCKComposite with the given parent and SWT
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKCompositeSource
 */
public class U2CADCKCompositeSource extends AbstractCompositeSource {

    public U2CADCKCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2CADCKComposite(parent, style);
    }
}
