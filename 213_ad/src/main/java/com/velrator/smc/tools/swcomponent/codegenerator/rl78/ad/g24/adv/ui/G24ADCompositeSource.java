/*
 * Composite source for the advanced variant: it keeps the allocatable in the base class and builds
 * a G24ADComposite when the base asks for one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.adv.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24ADCompositeSource extends AbstractCompositeSource{

	public G24ADCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24ADComposite(parent, style);
	}

}
