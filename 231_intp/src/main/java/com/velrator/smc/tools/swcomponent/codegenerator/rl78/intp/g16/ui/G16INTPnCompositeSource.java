/*
 * Supplies the settings panel for one interrupt channel by overriding the composite factory, so
 * the inherited source hands out a G16INTPnComposite built on the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16INTPnCompositeSource extends INTPnCompositeSource {

	public G16INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G16INTPnComposite(parent, style);
	}
}
