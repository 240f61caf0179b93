/*
 * Supplies the inherited input period count detection composite source with a TAUJ-specific panel.
 * The allocatable goes to the base constructor, and createCompositeInternal builds a
 * C1MTAUJInputPerCDetectionComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputPerCCompositeSource extends InputPeriodCountDetectionCompositeSource {

	public C1MTAUJInputPerCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MTAUJInputPerCDetectionComposite(parent, style);
	}
}
