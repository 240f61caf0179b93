package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The U2CTAUJIntervaltimerCompositeSource 
 * <br>
 * The IntervaltimerCompositeSource of TAUJ
 * 
 *
 */
public class U2CTAUJIntervaltimerCompositeSource
		extends IntervaltimerCompositeSource {

	/**
	 * the composite source's constructor
	 * @param allocatalbe the allocatalbe it belongs to
	 */
	public U2CTAUJIntervaltimerCompositeSource(
			Allocatable allocatalbe) {
		
		// The allocatable goes to the base source unchanged. U2CTAUJIntervaltimer creates this
		// source from initializeComposite and passes itself as the owner.
		super(allocatalbe);
		
	}
	
	/**
	 * Returns the composite.
	 * 
	 * @param parent the parent
	 * @param style the style
	 * @return the composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2CTAUDIntervaltimerComposite(parent, style);
	}

}
