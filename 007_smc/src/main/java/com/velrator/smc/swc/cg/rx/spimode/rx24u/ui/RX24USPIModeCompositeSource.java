/*
 * Panel factory for an allocatable that supplies RX24USPIModeComposite through the
 * createCompositeInternal hook.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24u.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24USPIModeCompositeSource extends AbstractCompositeSource {
	
	public RX24USPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Builds a new panel for each call; no instance is reused.
		return new RX24USPIModeComposite(parent, style);
	}

}
