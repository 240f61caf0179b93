/*
 * Supplies the settings composite for an allocatable by reusing TMRCompositeSource. Only
 * createCompositeInternal is overridden, so that it builds an RX64MTMRComposite on the given SWT
 * parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.ip1.ui.TMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MTMRCompositeSource extends TMRCompositeSource {

	public RX64MTMRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RX64MTMRComposite(parent, style);
	}
}
