/*
 * Supplies the INTP settings panel for one allocatable: each createCompositeInternal call builds a
 * new INTPComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * ICU (INTP) module GUI
 * </p>
 */
public class INTPCompositeSource extends AbstractCompositeSource {

    public INTPCompositeSource(Allocatable allocatable) {
        // The allocatable goes to the base class, and no state is kept here.
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new INTPComposite(parent, style);
    }

}
