/*
 * Factory that hands the composite framework a ClockDividerComposite. The allocatable goes to the
 * base source, and each createCompositeInternal call builds a new composite under the given parent
 * with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ClockDividerCompositeSource extends AbstractCompositeSource{
    public ClockDividerCompositeSource(Allocatable allocatalbe){
    	super(allocatalbe);
    }
    
    protected AbstractComposite createCompositeInternal(Composite parent,int style){
        return new ClockDividerComposite(parent,style);
    }

}
