/*
 * Hands the allocatable to the base source and, when the base class asks for a panel, returns a
 * new OneShotPulseOutputComposite under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OneShotPulseOutputCompositeSource extends AbstractCompositeSource {
	public OneShotPulseOutputCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new OneShotPulseOutputComposite(parent, style);
	}
}
