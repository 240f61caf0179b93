/*
 * Passes the allocatable to the base source and builds a new IICAslaveLayout whenever the base
 * source asks for a composite, handing it the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICAslaveLayoutSource extends AbstractCompositeSource {
	public IICAslaveLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IICAslaveLayout(parent, style);
	}
}
