/*
 * Composite source that passes the allocatable to the base source. Its createCompositeInternal
 * builds the TAUJ composite for the given parent and style, which trims its groups and sizes its
 * combos by channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUJOiofperiodCompositeSource extends
		OiofperiodCompositeSource {

	public F1KHTAUJOiofperiodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite composite,
			int style) {
		return new F1KHTAUJOiofperiodComposite(composite, style);
	}

}
