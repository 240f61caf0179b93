/*
 * Composite source for this variant. It keeps all of WDTCompositeSource's behaviour except the
 * widget class it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24WDTCompositeSource extends WDTCompositeSource
{

    public F23F24WDTCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }
    
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Called by the base class when the UI is built, and returns the variant widget with the
        // given parent and SWT style.
        return new F23F24WDTComposite(parent, style);
    }

}
