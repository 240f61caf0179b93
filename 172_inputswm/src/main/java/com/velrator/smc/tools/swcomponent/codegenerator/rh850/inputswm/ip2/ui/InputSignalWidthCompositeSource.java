/*
 * Supplies the input signal width settings panel to the composite framework. It passes the owning
 * Allocatable to AbstractCompositeSource, and each createCompositeInternal call builds a new
 * InputSignalWidthComposite under the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputSignalWidthCompositeSource extends AbstractCompositeSource {

	public InputSignalWidthCompositeSource(Allocatable ownerAllocatable) {
		super(ownerAllocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new InputSignalWidthComposite(parent, style);
	}
}
