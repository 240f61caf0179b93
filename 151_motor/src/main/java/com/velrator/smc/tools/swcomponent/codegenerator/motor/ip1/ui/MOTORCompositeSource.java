/*
 * Composite source for the motor settings page: createCompositeInternal builds a MOTORComposite on
 * the given parent and style, handing it the allocatable this source was constructed with.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class MOTORCompositeSource extends AbstractCompositeSource {

    public MOTORCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new MOTORComposite(parent,style,getAllocatable());
    }

}
