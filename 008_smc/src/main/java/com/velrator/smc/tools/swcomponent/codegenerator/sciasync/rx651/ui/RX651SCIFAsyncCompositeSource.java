/*
 * Factory that passes an Allocatable to the base source and builds a new RX651SCIFAsyncComposite
 * for each parent and SWT style handed to createCompositeInternal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIFAsyncCompositeSource extends AbstractCompositeSource {

    public RX651SCIFAsyncCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new RX651SCIFAsyncComposite(parent, style);
    }
    

}
