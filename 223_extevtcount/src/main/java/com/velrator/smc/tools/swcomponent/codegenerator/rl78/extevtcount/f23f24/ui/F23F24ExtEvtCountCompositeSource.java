/*
 * Factory for the settings panel. The allocatable goes to the base source, and
 * createCompositeInternal returns a new F23F24ExtEvtCountComposite built on the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24ExtEvtCountCompositeSource extends AbstractCompositeSource
{
    public F23F24ExtEvtCountCompositeSource(Allocatable alloc)
    {
        super(alloc);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F23F24ExtEvtCountComposite(parent, style);
    }
}
