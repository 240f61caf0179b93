package com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.programmablegain.ip1.ui.PGACompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * G24PGACompositeSource class.
 * <p>
 * Programmable Gain Amplifier parameters dialog source class.
 * </p>
 */
public class G24PGACompositeSource extends PGACompositeSource{
	/**
	 * Constructor.
	 * @param allocatalbe allocatable
	 */
	public G24PGACompositeSource(Allocatable allocatalbe) {
		// The allocatable is passed through unchanged to PGACompositeSource.
		super(allocatalbe);
	}
	
	
	/**
	 * Create programmableGain composite.
	 * @param parent parent composite
	 * @param style composite style
	 * @return G24PGAComposite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new composite under the given parent, using the G24 type instead of
		// the IP1 one.
		return new G24PGAComposite(parent, style);
	}	

}
