/*
 * Factory that passes the allocatable to the base source and, on each request for a composite,
 * builds a new SAP5HighLowComposite with the given parent and style.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SAP5HighLowCompositeSource extends AbstractCompositeSource{

    public SAP5HighLowCompositeSource(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style) {
        return new SAP5HighLowComposite(parent, style);
    }

}
