/*
 * Supplies the composite-source framework with the RX113 settings panel: createCompositeInternal
 * builds a new RX113TMRComposite on the given parent and style, and the constructor only hands the
 * allocatable to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113TMRCompositeSource extends AbstractCompositeSource {

	public RX113TMRCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX113TMRComposite(parent, style);
	}
	
}
