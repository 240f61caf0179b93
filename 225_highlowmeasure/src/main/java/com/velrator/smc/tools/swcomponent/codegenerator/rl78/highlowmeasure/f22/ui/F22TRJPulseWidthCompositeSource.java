/*
 * Supplies the F22 TRJ pulse-width panel. The allocatable passes to the superclass through the
 * constructor, and each createCompositeInternal call builds a fresh F22TRJPulseWidthComposite
 * under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22TRJPulseWidthCompositeSource extends AbstractCompositeSource
{
    public F22TRJPulseWidthCompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F22TRJPulseWidthComposite(parent, style);
    }
}
