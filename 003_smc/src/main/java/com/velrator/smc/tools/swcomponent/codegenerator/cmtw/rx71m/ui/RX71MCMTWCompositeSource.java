/*
 * Reuses the RX64M CMTW composite source and changes only the composite it builds. The allocatable
 * goes to the parent constructor unchanged. createCompositeInternal returns a new
 * RX71MCMTWComposite for the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui.RX64MCMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MCMTWCompositeSource extends RX64MCMTWCompositeSource {

	public RX71MCMTWCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
     * Create composite internal.
     * 
     * @param parent Composite as parent.
     * @param style Composite style.
     * @return RX71MCMTWComposite.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
        return new RX71MCMTWComposite(parent, style);
    }
}
