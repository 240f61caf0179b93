package com.velrator.smc.tools.swc.cg.riscv.da.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * DA Composite Source: The manager to create the Composite for DA component.
 * 
 */
public class DACompositeSource extends AbstractCompositeSource
{
    /**
     * Constructor of DA Composite Source.
     * 
     * @param allocatable The DA component allocatable.
     */
    public DACompositeSource (Allocatable allocatable)
    {
        super(allocatable);
    }
    
    /**
     * Creates a new DAComposite on every call, passing the hints through unchanged as its SWT
     * style.
     */
    protected AbstractComposite createCompositeInternal (Composite parent, int addionalHints)
    {
        return new DAComposite(parent, addionalHints);
    }
}
