package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The U2CTAUJIntervaltimerComposite 
 * <br>
 * The IntervaltimerComposite of TAUJ
 * 
 *
 */
public class U2CTAUJIntervaltimerComposite
		extends IntervaltimerComposite {

	
	/**
	 * the composite's constructor
	 * @param parent the parent composite
	 * @param style the composite's style
	 */
	public U2CTAUJIntervaltimerComposite(Composite parent, int style) {
		
		// The parent and style go to IntervaltimerComposite unchanged. This class gives the TAUJ
		// panel its own type.
		super(parent, style);
		
		
	}

}
