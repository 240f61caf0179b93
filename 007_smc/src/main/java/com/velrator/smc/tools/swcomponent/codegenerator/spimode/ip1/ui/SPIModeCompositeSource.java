/*
 * Supplies the settings panel for an SPI mode allocatable: the base composite source is built
 * around the allocatable, and the factory hook creates a new SPIModeComposite under the given
 * parent with the given SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SPIModeCompositeSource extends AbstractCompositeSource {

	public SPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new SPIModeComposite(parent, style);
	}
}
