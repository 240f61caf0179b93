/*
 * Pairs an allocatable with the RX651 settings panel: each createCompositeInternal call returns a
 * new RX651PWMComposite built with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip.ui.PWMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651PWMCompositeSource extends PWMCompositeSource {

	public RX651PWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651PWMComposite(parent, style);
	}

}
