/*
 * Factory that the allocatable uses to build a fresh DOCCompositeIP2 for its settings page.
 */
package com.velrator.smc.swc.cg.rx.doc.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Represents the source of the DOC ComponentComposite. <br>
 * This class creates the DOCCompositeIP2 object.
 * 
 */
public class DOCCompositeSourceIP2 extends AbstractCompositeSource
{
    public DOCCompositeSourceIP2(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite,
     *      int)
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // A new composite is built on each call, under the parent given by the caller.
        return new DOCCompositeIP2(parent, style);
    }
}
