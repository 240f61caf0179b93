/*
 * Factory for the comparator panel: it passes the allocatable to the base class, and
 * createCompositeInternal returns a new COMPComposite for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class COMPCompositeSource extends AbstractCompositeSource {

	public COMPCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new COMPComposite(parent,style);
	}

}
