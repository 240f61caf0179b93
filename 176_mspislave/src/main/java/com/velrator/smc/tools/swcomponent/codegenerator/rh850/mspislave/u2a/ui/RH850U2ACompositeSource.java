package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Composite source for GUI.
 */
public class RH850U2ACompositeSource extends MspiSlaveLayoutSource {

	/**
	 * The Constructor.
	 * 
	 * @param allocatable the allocatable
	 */
	public RH850U2ACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Creates the composite internal.
	 *
	 * @param parent the parent
	 * @param style the style
	 * @return the abstract composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// This override is what gives the layout the U2A drive strength group and RAM range in
		// place of the base composite.
		return new RH850U2AComposite(parent, style);
	}
}
