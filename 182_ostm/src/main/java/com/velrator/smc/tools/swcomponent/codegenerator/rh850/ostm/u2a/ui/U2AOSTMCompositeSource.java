/*
 * Supplies the U2A OSTM settings page. The superclass holds the allocatable, and each
 * createCompositeInternal call builds a new U2AOSTMComposite with the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2AOSTMCompositeSource class.
 */
public class U2AOSTMCompositeSource extends AbstractCompositeSource {

    public U2AOSTMCompositeSource(final Allocatable allocatable) {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
        return new U2AOSTMComposite(parent, style);
    }
}
