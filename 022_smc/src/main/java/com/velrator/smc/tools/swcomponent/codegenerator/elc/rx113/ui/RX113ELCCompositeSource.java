/*
 * Composite source for RX113 that keeps the RX130 composite-source behaviour but builds an
 * RX113ELCComposite. As a result, links added through the UI are RX113ELCLink objects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113ELCCompositeSource extends RX130ELCCompositeSource {

	public RX113ELCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// This factory is the only override here; the constructor just forwards the allocatable to
		// the RX130 source.
		return new RX113ELCComposite(parent, style);
	}

}
