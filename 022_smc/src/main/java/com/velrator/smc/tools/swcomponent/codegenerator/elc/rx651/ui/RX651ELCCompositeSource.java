/*
 * Composite source for the ELC allocatable that builds its SWT panel as an RX651ELCComposite. All
 * other behaviour, including how the allocatable is kept, comes from ELCCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651ELCCompositeSource extends ELCCompositeSource {

	public RX651ELCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX651ELCComposite(parent, style);
	}
}
