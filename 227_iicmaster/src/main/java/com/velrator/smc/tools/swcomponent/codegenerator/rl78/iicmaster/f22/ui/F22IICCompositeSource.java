/*
 * Composite source for the F22 IIC master that reuses IICmasterCompositeSource and changes only
 * which composite class gets created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22IICCompositeSource extends IICmasterCompositeSource {

    public F22IICCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Factory hook called with the parent widget and style; returns the F22 IIC composite.
        return new F22IICComposite(parent, style);
    }

}
