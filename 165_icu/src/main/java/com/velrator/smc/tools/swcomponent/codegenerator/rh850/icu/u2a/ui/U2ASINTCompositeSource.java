/*
 * Composite source for one U2A software-interrupt channel. Each createCompositeInternal call
 * returns a new U2ASINTComposite in the given parent and style. U2ASINT creates this source and
 * passes itself in as the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is used for creating the GUI instance of SINTComposite.
 */
public class U2ASINTCompositeSource extends AbstractCompositeSource {
    public U2ASINTCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        U2ASINTComposite composite = new U2ASINTComposite(parent, style);
        return composite;
    }
}
