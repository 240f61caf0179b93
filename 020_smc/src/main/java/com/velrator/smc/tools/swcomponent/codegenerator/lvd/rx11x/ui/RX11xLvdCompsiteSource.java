/*
 * Supplies the RX11x LVD panel to the composite framework for a given allocatable. Each call to
 * createCompositeInternal builds a fresh RX11xLvdComposite with the caller's parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx11x.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * LVD composite source
 *
 */
public class RX11xLvdCompsiteSource extends AbstractCompositeSource {

	public RX11xLvdCompsiteSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX11xLvdComposite(parent, style);
	}

}
