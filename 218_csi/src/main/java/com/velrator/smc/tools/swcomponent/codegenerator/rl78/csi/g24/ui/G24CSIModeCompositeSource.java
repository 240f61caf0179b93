/*
 * Plugs the g24 CSI mode panel into the composite-source mechanism: createCompositeInternal
 * returns a new G24CSIModeComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24CSIModeCompositeSource extends AbstractCompositeSource {

	public G24CSIModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// A fresh panel is built on each call; nothing is cached here.
		return new G24CSIModeComposite(parent, style);
	}

}
