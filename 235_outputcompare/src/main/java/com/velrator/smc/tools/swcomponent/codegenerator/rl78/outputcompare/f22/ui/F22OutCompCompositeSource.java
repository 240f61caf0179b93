/*
 * Factory that supplies the F22-specific panel to the inherited composite-source machinery,
 * handing the allocatable straight to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.ui.OutCompCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22OutCompCompositeSource extends OutCompCompositeSource
{
    public F22OutCompCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    /**
     * The base class calls this to build the actual widget tree, and the style value is passed on
     * to the composite constructor.
     */
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new F22OutCompComposite(parent, style);
    }
}
