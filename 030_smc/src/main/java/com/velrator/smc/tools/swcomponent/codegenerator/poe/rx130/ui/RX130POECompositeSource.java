/*
 * Gives POE allocatables the RX130 page: createCompositeInternal returns a new RX130POEComposite
 * for the given parent and style on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.ui.POECompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130POECompositeSource extends POECompositeSource {

	public RX130POECompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX130POEComposite(parent, style);
	}
}
