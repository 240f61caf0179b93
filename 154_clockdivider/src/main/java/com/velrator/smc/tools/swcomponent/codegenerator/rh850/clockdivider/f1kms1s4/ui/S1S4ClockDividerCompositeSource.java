/*
 * Plugs the device group's composite into the framework's composite-source mechanism. The base
 * source is built around the allocatable it serves, and the framework asks it for the widget
 * through the factory override below.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4ClockDividerCompositeSource extends AbstractCompositeSource {

	public S1S4ClockDividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Overriding this hook is the only difference from the shared source, so the framework gets
	 * the S1S4 composite in place of the generic one.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new S1S4ClockDividerComposite(parent, style);
	}
}
