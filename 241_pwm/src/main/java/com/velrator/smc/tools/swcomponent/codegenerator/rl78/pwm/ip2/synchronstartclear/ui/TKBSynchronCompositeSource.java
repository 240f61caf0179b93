/*
 * Gives the tabbed composite to callers; each createCompositeInternal call builds a new
 * TKBSynchronComposite for the given parent and style, and its tabs then find the TKB0 to TKB2
 * children through getAllocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Hands out the tabbed TKBSynchronComposite for the allocatable.
 */
public class TKBSynchronCompositeSource extends AbstractCompositeSource{

	public TKBSynchronCompositeSource(Allocatable allocatable){
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new TKBSynchronComposite(parent, style);
	}

}
