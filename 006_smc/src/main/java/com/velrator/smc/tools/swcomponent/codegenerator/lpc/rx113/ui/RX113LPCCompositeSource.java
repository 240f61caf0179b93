/*
 * Lets RX113 and RX111 reuse the RX231 composite source while supplying their own panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.ui.RX231LPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113LPCCompositeSource extends RX231LPCCompositeSource {

	public RX113LPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Returns the RX113 panel in place of the RX231 one, so the warning text and missing software
	 * group appear.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX113LPCComposite(parent, style);
	}

}
