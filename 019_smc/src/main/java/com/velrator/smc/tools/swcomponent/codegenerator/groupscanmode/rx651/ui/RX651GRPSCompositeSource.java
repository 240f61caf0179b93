/*
 * Creates the RX651 group-scan settings page: the constructor passes the allocatable to the
 * superclass, and createCompositeInternal always builds a new RX651GRPSComposite under the given
 * parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.GRPSCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651GRPSCompositeSource extends GRPSCompositeSource {

	public RX651GRPSCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		AbstractComposite composite = null;
		composite = new RX651GRPSComposite(parent, style);
		return composite;
	}

}
