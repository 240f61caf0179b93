/*
 * Composite source that passes the allocatable to the base source. Its createCompositeInternal
 * builds the TAUD composite for the given parent and style, which keeps the baud-rate controls but
 * drops the TAUJ group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUDOiofperiodCompositeSource extends
		OiofperiodCompositeSource {

	public F1KHTAUDOiofperiodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite composite,
			int style) {
		return new F1KHTAUDOiofperiodComposite(composite, style);
	}

}
