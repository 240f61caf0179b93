/*
 * Provides the input signal width settings page for an allocatable, whose base class receives the
 * allocatable; createCompositeInternal returns a new InputSignalWidthComposite for each given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputSignalWidthCompositeSource extends AbstractCompositeSource {

	public InputSignalWidthCompositeSource(
			Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new InputSignalWidthComposite(parent, style);
	}
}
