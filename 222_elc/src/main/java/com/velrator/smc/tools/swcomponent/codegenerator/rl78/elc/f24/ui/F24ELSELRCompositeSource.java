/*
 * Creates the panel for one F24 ELSELR link. It is reached through each child's ICompositeSource
 * with the ELC composite as parent, and it adds no further child panels beneath itself.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F24ELSELRCompositeSource extends AbstractCompositeSource
{
    public F24ELSELRCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        F24ELSELRComposite elsselr = new F24ELSELRComposite(parent, style);
        return elsselr;
    }
}
