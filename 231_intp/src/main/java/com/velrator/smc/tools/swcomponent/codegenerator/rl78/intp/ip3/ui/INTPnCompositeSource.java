/*
 * Supplies INTPnComposite as the panel for an allocatable. The constructor hands the allocatable
 * to the base class, and createCompositeInternal returns a new INTPnComposite for the given parent
 * and SWT style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPnCompositeSource extends AbstractCompositeSource {

	public INTPnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {

		return new INTPnComposite(parent, style);

	}
	
}
