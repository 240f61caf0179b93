/*
 * Composite source that keeps all RX651ELCCompositeSource behaviour but builds the RX66T composite
 * instead, so the RX66T screen gets its own addChildLink routing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui.RX651ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX66T-ELC component composite Source
 *
 */
public class RX66TELCCompositeSource extends RX651ELCCompositeSource
{
	public RX66TELCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
    /**
     * Overrides the factory step so the widget created under parent is an RX66TELCComposite with
     * the given SWT style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX66TELCComposite(parent, style);
    }
}
