/*
 * Panel factory for an allocatable that supplies RX24TSPIModeComposite through the
 * createCompositeInternal hook.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX24TSPIModeCompositeSource extends AbstractCompositeSource {
	
	public RX24TSPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new panel is built on each call with the caller's parent and SWT style.
		return new RX24TSPIModeComposite(parent, style);
	}

}
