/*
 * Factory for the RX130 settings panel. It extends the RX64M composite source but overrides
 * createCompositeInternal to return an RX130DAComposite for the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx64m.ui.RX64MDACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130DACompositeSource extends RX64MDACompositeSource {

	public RX130DACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX130DAComposite(parent, style);
	}
	
}
