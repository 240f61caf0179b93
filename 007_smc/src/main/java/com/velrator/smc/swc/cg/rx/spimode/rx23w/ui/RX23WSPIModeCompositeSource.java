/*
 * Panel factory for an allocatable that hands out the panel above through the
 * createCompositeInternal hook of the inherited composite source.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WSPIModeCompositeSource extends AbstractCompositeSource {
	
	public RX23WSPIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a fresh panel under the given parent with the given SWT style; nothing
		// is cached here.
		return new RX23WSPIModeComposite(parent, style);
	}

}
