/*
 * Builds the RX72M composite for a given allocatable; the constructor hands the allocatable up
 * unchanged, and the only RX72M-specific step is which composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MDTCCompositeSource extends AbstractCompositeSource {

	public RX72MDTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Forwards the parent widget and style bits as they are, and returns a new composite on each
	 * call.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MDTCComposite(parent, style);
	}
}
