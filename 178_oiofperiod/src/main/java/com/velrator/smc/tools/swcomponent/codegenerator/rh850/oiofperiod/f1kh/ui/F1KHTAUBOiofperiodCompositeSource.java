/*
 * Composite source that passes the allocatable to the base source. Its createCompositeInternal
 * builds the reduced TAUB composite for the given parent and style, so the source supplies that
 * widget tree in place of the base one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.ui.OiofperiodCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHTAUBOiofperiodCompositeSource extends
		OiofperiodCompositeSource {

	public F1KHTAUBOiofperiodCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite composite,
			int style) {
		return new F1KHTAUBOiofperiodComposite(composite, style);
	}

}
