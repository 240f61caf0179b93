/*
 * Factory that keeps the allocatable through the superclass and creates a new InputtimerComposite
 * each time its superclass asks for a composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputtimerCompositeSource extends AbstractCompositeSource
{

    public InputtimerCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * Passes parent and style straight through; the allocatable is not given to the composite
     * here.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new InputtimerComposite(parent, style);
    }

}
