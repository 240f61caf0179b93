/*
 * Supplies the child composite: passes the allocatable to the base source, and each
 * createCompositeInternal call builds a new TKBSynchChildComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TKBSynchChildCompositeSource extends AbstractCompositeSource{

	public TKBSynchChildCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new TKBSynchChildComposite(parent, style);
	}

}
