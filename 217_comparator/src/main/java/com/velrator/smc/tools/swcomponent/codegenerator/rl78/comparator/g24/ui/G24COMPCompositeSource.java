/*
 * Makes the comparator settings source build G24COMPComposite panels: it hands the allocatable to
 * the parent unchanged and overrides only the factory method that creates the composite for a
 * parent widget and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.ui.COMPCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24COMPCompositeSource extends COMPCompositeSource {
	public G24COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
	int style) {
		return new G24COMPComposite(parent, style);
	}
}
