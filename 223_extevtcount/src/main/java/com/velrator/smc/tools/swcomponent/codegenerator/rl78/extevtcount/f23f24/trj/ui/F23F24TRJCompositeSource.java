/*
 * Factory for the TRJ panel. The allocatable goes to the base source, and createCompositeInternal
 * returns a new F23F24TRJComposite for whatever parent and style it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TRJCompositeSource extends AbstractCompositeSource
{
    public F23F24TRJCompositeSource(Allocatable alloc)
    {
        super(alloc);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F23F24TRJComposite(parent, style);
    }
}
