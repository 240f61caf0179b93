/*
 * Lets the AbstractCompositeSource base build its panel for an allocatable. The overridden
 * createCompositeInternal supplies an RX72NNMComposite and passes the parent widget and SWT style
 * through unchanged.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx72n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72NNMCompositeSource extends AbstractCompositeSource {

	public RX72NNMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite composite,
			int style) {
		return new RX72NNMComposite(composite, style);
	}

}
