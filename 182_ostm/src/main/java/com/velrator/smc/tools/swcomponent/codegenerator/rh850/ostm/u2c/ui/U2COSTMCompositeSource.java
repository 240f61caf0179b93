/*
 * Passes the allocatable to the shared composite source and, when the base class asks for the UI,
 * builds a U2COSTMComposite on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2COSTMCompositeSource extends AbstractCompositeSource {

    public U2COSTMCompositeSource(Allocatable al) {
        super(al);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new U2COSTMComposite(parent, style);
    }

}
