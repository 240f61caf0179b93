package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1.ui.PhaseCountingCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G24PhaseCountingCompositeSource is a software component composite source of
 * TRG for RL78/G24
 * 
 *
 */
public class G24PhaseCountingCompositeSource extends
		PhaseCountingCompositeSource {

	/**
	 * Phase Counting Component Source Constructor
	 * 
	 * @param allocatalbe
	 */
	public G24PhaseCountingCompositeSource(Allocatable allocatalbe) {
		// The allocatable is passed on as given; the parent class decides what is kept from it.
		super(allocatalbe);
	}

	/**
	 * Create G24PhaseCountingComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		// Returns the G24 composite, whose initializeUI can remove the TRGIOA/TRGIOB rows.
		return new G24PhaseCountingComposite(parent, style);
	}

}
