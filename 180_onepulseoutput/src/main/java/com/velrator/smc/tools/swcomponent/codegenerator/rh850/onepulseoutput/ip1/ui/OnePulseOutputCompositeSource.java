/*
 * Supplies OnePulseOutputComposite panels to the composite framework for one allocatable, which is
 * passed to the superclass constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OnePulseOutputCompositeSource  extends AbstractCompositeSource {   
    public OnePulseOutputCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,int style){
        // Each call builds a new panel with the given parent and style; nothing is cached here.
        return new OnePulseOutputComposite(parent,style);
    }

}
