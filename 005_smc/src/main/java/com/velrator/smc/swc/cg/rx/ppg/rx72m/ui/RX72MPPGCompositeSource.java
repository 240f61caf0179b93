/*
 * Supplies the RX72M PPG settings panel. It keeps the RX651 composite source behaviour and changes
 * only which composite class is created for the given parent and style.
 */
package com.velrator.smc.swc.cg.rx.ppg.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx651.ui.RX651PPGCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MPPGCompositeSource extends RX651PPGCompositeSource {

	public RX72MPPGCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * Each call builds a new panel on the given parent.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX72MPPGComposite(parent, style);
	}

}
