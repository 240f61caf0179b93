/*
 * Ties an allocatable to its LVD settings page: the constructor passes the allocatable to the base
 * class, and createCompositeInternal builds a new LVDnComposite on the given parent and style on
 * each call.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LVDnCompositeSource
    extends AbstractCompositeSource
{

    public LVDnCompositeSource( Allocatable allocatalbe )
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal( Composite parent, int style )
    {
        return new LVDnComposite(parent, style);
    }
    
}
