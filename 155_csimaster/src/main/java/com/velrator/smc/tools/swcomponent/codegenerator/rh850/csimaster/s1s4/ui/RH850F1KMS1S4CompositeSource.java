package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.CsiMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

/**
 * source composite for the CSI Module
 *
 */
public class RH850F1KMS1S4CompositeSource extends CsiMasterLayoutSource {
	
	/* constructor */
	/**
	 * parameterized constructor.
	 * @param allocatable The allocatable component.
	 */
	public RH850F1KMS1S4CompositeSource(Allocatable allocatable) {
		// The allocatable is handled entirely by CsiMasterLayoutSource.
		super(allocatable);
	}

	/* methods */
	
	/**
	 * creates the design composite for the CSI Module.
	 * @param parent The parent composite.
	 * @param style Style of the composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
				int style) {
		
		// Each call builds a new S1S4 composite under the given parent and style, so the base
		// source shows this variant's type.
		return new RH850F1KMS1S4Composite(parent, style);
	}
}
