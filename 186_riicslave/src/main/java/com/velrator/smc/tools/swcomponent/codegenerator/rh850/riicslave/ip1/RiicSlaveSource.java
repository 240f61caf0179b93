/*
 * Supplies the configuration UI for an allocatable resource: it hands the allocatable to its base
 * class and builds a RiicSlaveLayout when a composite is requested.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayout;

import org.eclipse.swt.widgets.Composite;

public class RiicSlaveSource extends AbstractCompositeSource
{

    public RiicSlaveSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent,
            int style)
    {
        // Parent and style are passed through unchanged, and a new layout is built on each call.
        return new RiicSlaveLayout(parent, style);
    }

}
