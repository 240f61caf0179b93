/*
 * Factory that creates a PortItemComposite for an allocatable. The constructor hands the
 * allocatable to the base class, and createCompositeInternal builds the widget, passing the parent
 * and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortItemCompositeSource extends AbstractCompositeSource {

	public PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new PortItemComposite(parent,style);
	}	

}
