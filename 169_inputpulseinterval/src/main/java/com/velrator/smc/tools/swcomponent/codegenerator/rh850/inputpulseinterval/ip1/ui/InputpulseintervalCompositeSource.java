/*
 * Supplies the input pulse interval settings panel for one allocatable. The constructor hands the
 * allocatable to AbstractCompositeSource, and createCompositeInternal builds an
 * InputpulseintervalComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputpulseintervalCompositeSource extends AbstractCompositeSource{

    public InputpulseintervalCompositeSource(Allocatable allocatalbe){
        super(allocatalbe);
    }

    /**
     * Builds a new composite on each call; no instance is cached.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        
        return new InputpulseintervalComposite(parent,style);
    }

}
