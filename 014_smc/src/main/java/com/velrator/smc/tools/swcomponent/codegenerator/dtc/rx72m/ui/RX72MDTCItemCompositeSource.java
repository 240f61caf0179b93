/*
 * Pairs an allocatable with the RX72M item composite; construction defers wholly to the shared
 * item source, and the override below only swaps the class it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.ui.DTCIP2ItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MDTCItemCompositeSource extends DTCIP2ItemCompositeSource {

	public RX72MDTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MDTCItemComposite(parent, style);
	}
}
