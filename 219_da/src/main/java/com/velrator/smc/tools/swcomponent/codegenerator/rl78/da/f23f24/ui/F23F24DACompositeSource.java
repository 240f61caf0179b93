/*
 * Composite source for F23F24 DA that keeps the inherited DACompositeSource behaviour and returns
 * F23F24DAComposite as the widget it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.ui.DACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24DACompositeSource extends DACompositeSource
{

    public F23F24DACompositeSource(Allocatable allocatable)
    {
        super(allocatable);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Factory hook: the parent and style go unchanged to the new composite.
        return new F23F24DAComposite(parent, style);
    }

}
