/*
 * Supplies the panel for this component: createCompositeInternal returns a new TPWMDTComposite on
 * the given parent and style, and the allocatable is handed to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TPWMDTCompositeSource extends AbstractCompositeSource {
    public TPWMDTCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new TPWMDTComposite(parent, style);
    }
}
