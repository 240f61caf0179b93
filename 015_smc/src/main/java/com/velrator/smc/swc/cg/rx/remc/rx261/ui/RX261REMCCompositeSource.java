/*
 * Connects the RX261 panel to the inherited composite-source mechanism by passing the allocatable
 * up and building an RX261REMCComposite for each requested parent and style.
 */
package com.velrator.smc.swc.cg.rx.remc.rx261.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.ui.REMCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * RX261REMCCompositeSource
 * 
 */
public class RX261REMCCompositeSource extends REMCCompositeSource {

	public RX261REMCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX261REMCComposite(parent, style);
	}
}
