/*
 * Maps an allocatable to its settings panel. The constructor hands the allocatable to the base
 * class, and createCompositeInternal builds the panel with the parent and style it is given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the input signal width judgment settings page for one allocatable.
 */
public class InputSignalWidthJudgmentCompositeSource extends AbstractCompositeSource {

	public InputSignalWidthJudgmentCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Subclasses that do not override this method, such as the U2C TAUD source, get this panel
		// unchanged.
		return new InputSignalWidthJudgmentComposite(parent, style);
	}

}
