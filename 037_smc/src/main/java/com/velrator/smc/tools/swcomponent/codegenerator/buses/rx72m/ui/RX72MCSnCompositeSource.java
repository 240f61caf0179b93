/*
 * Supplies the RX72M chip-select panel: RX72MCSn creates it with itself as the allocatable, and
 * each createCompositeInternal call returns a new RX72MCSnComposite for the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX72MCSnCompositeSource extends AbstractCompositeSource {

	public RX72MCSnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MCSnComposite(parent, style);
	}
}
