package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Hands out a TKBSynchChildComposite for the allocatable, as TKBSynchChildCompositeSource does.
 */
public class TKBSynchronCompositeSource extends AbstractCompositeSource{

	public TKBSynchronCompositeSource(Allocatable allocatable){
		super(allocatable);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {

		return new TKBSynchChildComposite(parent, style);
	}

}
