/*
 * Supplies the RX71M panel to the shared composite-source machinery: the constructor hands the
 * Allocatable to AbstractCompositeSource, and createCompositeInternal builds a new
 * RX71MSSMComposite on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MSSMCompositeSource extends AbstractCompositeSource{

	public RX71MSSMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// No state is kept here; parent and style pass through unchanged.
		return new RX71MSSMComposite(parent, style);
	}

}
