/*
 * Reuses the RX64M CMT composite source and changes only the composite it creates.
 * createCompositeInternal returns an RX71MCMTComposite for the given parent and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui.RX64MCMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MCMTCompositeSource extends RX64MCMTCompositeSource {

	public RX71MCMTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MCMTComposite(parent, style);
	}

}
