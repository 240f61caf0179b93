/*
 * Composite source for one U2A external-interrupt channel. Each createCompositeInternal call
 * builds a new U2AINTPComposite in the given parent and style and returns it, with no further
 * population done here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is used for creating the GUI instance of INTPComposite.
 *
 */
public class U2AINTPCompositeSource extends AbstractCompositeSource {

    public U2AINTPCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        U2AINTPComposite composite = new U2AINTPComposite(parent, style);
        return composite;
    }

}
