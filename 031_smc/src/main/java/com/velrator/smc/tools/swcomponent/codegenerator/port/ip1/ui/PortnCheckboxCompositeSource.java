/*
 * Supplies PortnCheckbox composites for an allocatable through createCompositeInternal. The
 * allocatable is passed to the base class unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * class for create instance of class PortnCheckboxComposite
 *
 */
public class PortnCheckboxCompositeSource extends AbstractCompositeSource {

	public PortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Passes parent and style straight through, so the parent must already contain a Group for the
	 * check box.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PortnCheckboxComposite(parent, style);
	}

}
