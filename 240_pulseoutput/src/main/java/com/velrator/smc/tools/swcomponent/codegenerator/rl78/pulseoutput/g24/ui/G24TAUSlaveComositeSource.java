/*
 * Creates the slave-channel settings panel for this variant: the allocatable goes to the base
 * source, and the panel built is G24TAUSlaveComosite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TAUSlaveComositeSource extends SlaveCompositeSource{

	public G24TAUSlaveComositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Each call builds a new G24TAUSlaveComosite and passes the parent and style unchanged.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24TAUSlaveComosite(parent, style);
	}
	
	

}
