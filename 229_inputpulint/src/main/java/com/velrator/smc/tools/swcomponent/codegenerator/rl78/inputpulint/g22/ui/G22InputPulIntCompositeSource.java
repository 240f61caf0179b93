/*
 * Supplies the G22 input pulse interval panel to the base composite source. The allocatable goes
 * to the superclass, and createCompositeInternal builds a new G22InputPulIntComposite for each
 * call, using the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22InputPulIntCompositeSource extends AbstractCompositeSource
{
    public G22InputPulIntCompositeSource(final Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(final Composite parent, final int style)
    {
        return new G22InputPulIntComposite(parent, style);
    }
}
