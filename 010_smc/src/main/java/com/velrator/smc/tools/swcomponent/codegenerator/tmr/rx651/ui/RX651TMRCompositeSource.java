/*
 * Reuses RX64MTMRCompositeSource in full and overrides only createCompositeInternal, so the
 * settings page is built as an RX651TMRComposite, whose clock source list depends on channel, pin
 * count and count mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.ui.RX64MTMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651TMRCompositeSource extends RX64MTMRCompositeSource{

	public RX651TMRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651TMRComposite(parent,style);
	}

}
