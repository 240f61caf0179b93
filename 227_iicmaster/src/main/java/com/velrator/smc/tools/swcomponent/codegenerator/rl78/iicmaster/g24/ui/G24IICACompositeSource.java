/*
 * Composite source for the IICA master that keeps the ip2 base source and changes only the panel
 * it builds. createCompositeInternal returns a G24IICAComposite, which adds the pin-count
 * input-mode handling.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.ui.IICAmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24IICACompositeSource extends IICAmasterCompositeSource
{

	public G24IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new G24IICAComposite(parent, style);
	}
}
