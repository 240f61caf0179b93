package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The U2CTAUDIntervaltimerCompositeSource 
 * <br>
 * The IntervaltimerCompositeSource of TAUD
 * 
 *
 */
public class U2CTAUDIntervaltimerCompositeSource
		extends IntervaltimerCompositeSource {

	/**
	 * the composite source's constructor
	 * @param allocatalbe the allocatalbe it belongs to
	 */
	public U2CTAUDIntervaltimerCompositeSource(
			Allocatable allocatalbe) {
		
		// The allocatable goes to the base source unchanged. U2CTAUDIntervaltimer creates this
		// source from initializeComposite and passes itself.
		super(allocatalbe);
		
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new composite under the given parent, with the given SWT style bits.
		return new U2CTAUDIntervaltimerComposite(parent, style);
	}


}
