/*
 * A factory that passes the allocatable to the AbstractCompositeSource base and, when asked for a
 * composite, builds a new DAComposite on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DACompositeSource extends AbstractCompositeSource
{
    public DACompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    protected AbstractComposite createCompositeInternal(Composite parent,
                    int style)
    {
        return new DAComposite(parent, style);
    }
}
