/*
 * Reuses all PCLBUZCompositeSource behaviour from the ip1 package and changes only the panel it
 * creates, which becomes a G16PCLBUZComposite. The allocatable is handed unchanged to the
 * superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16PCLBUZCompositeSource extends PCLBUZCompositeSource {

	public G16PCLBUZCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Factory hook: the given parent and style are passed straight into the G16 panel.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G16PCLBUZComposite(parent, style);
	}

}
