/*
 * Composite source for RX130 REMC that reuses the REMC source and changes only the widget it
 * creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130REMCCompositeSource extends REMCCompositeSource {

	
	public RX130REMCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returns the RX130 composite in place of the plain REMCComposite the parent source would
		// build.
		return new RX130REMCComposite(parent,style);
	}
}
