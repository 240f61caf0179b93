/*
 * Supplies the RX130 settings UI by creating an RX130LPTComposite, built on the LPTComposite
 * family rather than LPT1BComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1.ui.LPTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130LPTCompositeSource extends LPTCompositeSource {

	public RX130LPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call returns a new composite under the given parent with the given style bits.
		return new RX130LPTComposite(parent, style);
	}

}
