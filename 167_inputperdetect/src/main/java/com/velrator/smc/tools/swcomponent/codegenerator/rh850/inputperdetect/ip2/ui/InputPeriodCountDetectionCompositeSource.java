/*
 * Supplies the period count settings page for an allocatable. createCompositeInternal builds the
 * widget tree under the given parent and style, and device sources such as the F1KH TAUJ one
 * override it to return a subclass with some groups disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Gives each parent a new InputPeriodCountDetectionComposite for the allocatable.
 */
public class InputPeriodCountDetectionCompositeSource extends AbstractCompositeSource {

	public InputPeriodCountDetectionCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A fresh composite is built on each call, so no widgets are shared between parents.
		return new InputPeriodCountDetectionComposite(parent, style);
	}
}
