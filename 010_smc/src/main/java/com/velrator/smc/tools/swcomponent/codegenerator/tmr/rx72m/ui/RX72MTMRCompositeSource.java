/*
 * Supplies the RX72M timer panel while keeping all other RX66T source behaviour; only the creation
 * of the widget is overridden.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx66t.ui.RX66TTMRCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MTMRCompositeSource extends RX66TTMRCompositeSource {

	public RX72MTMRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new RX72MTMRComposite with the given parent and SWT style bits.
		return new RX72MTMRComposite(parent, style);
	}

}
