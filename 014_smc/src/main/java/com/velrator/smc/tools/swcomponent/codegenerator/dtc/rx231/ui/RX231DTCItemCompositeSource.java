/*
 * Creates the settings panel for a single DTC item. Each createCompositeInternal call builds a new
 * RX231DTCItemComposite with the given parent and style; all other behaviour comes from
 * RX64MDTCItemCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231DTCItemCompositeSource extends RX64MDTCItemCompositeSource {

	public RX231DTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	public AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX231DTCItemComposite(parent, style);
	}

}
