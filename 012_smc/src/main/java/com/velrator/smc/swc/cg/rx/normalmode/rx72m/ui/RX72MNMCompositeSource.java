/*
 * Lets the AbstractCompositeSource base build its panel for an allocatable. The overridden
 * createCompositeInternal supplies an RX72MNMComposite and passes the parent widget and SWT style
 * through unchanged.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MNMCompositeSource extends AbstractCompositeSource {

	public RX72MNMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite composite,
			int style) {
		return new RX72MNMComposite(composite, style);
	}

}
