/*
 * Composite source whose only change is that createCompositeInternal builds an RX26TNMComposite
 * for the RX26T MTU panel.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx66t.ui.RX66TNMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TNMCompositeSource extends RX66TNMCompositeSource {

	public RX26TNMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX26TNMComposite(parent, style);
	}

}
