/*
 * Supplies the device-specific timer panel for this family, reusing the inherited source and
 * overriding only which composite gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX66TTMRCompositeSource extends RX113TMRCompositeSource
{

    public RX66TTMRCompositeSource(Allocatable allocatalbe)
    {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        // Each call creates a new panel under the given parent.
        return new RX66TTMRComposite(parent, style);
    }

}
