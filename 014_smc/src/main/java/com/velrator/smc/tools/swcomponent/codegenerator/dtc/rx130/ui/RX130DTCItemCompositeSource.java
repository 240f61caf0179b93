/*
 * Ties an RX130 DTC item to its settings panel. The RX64M item source logic is kept, and only the
 * factory is overridden so that it creates an RX130DTCItemComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130DTCItemCompositeSource extends RX64MDTCItemCompositeSource {

	public RX130DTCItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	public AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX130DTCItemComposite(parent, style);
	}
}
