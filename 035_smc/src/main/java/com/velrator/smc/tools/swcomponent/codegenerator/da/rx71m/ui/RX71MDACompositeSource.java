/*
 * Lets the DA1B composite machinery produce the RX71M panel: it passes the allocatable to the base
 * and overrides the factory method, so each composite it creates is an RX71MDAComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MDACompositeSource extends DA1BCompositeSource {

	public RX71MDACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MDAComposite(parent,style);
	}
}
