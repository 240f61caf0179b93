/*
 * Factory that gives the framework an IICAslaveLayout: the Allocatable goes to
 * AbstractCompositeSource, and createCompositeInternal returns a new layout for the given parent
 * and style on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class IICAslaveLayoutSource extends AbstractCompositeSource{

	public IICAslaveLayoutSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new IICAslaveLayout(parent, style);
	}

}
