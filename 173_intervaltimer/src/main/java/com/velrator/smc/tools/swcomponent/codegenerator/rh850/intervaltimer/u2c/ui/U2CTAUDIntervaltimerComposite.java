package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2.ui.IntervaltimerComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The U2CTAUDIntervaltimerComposite 
 * <br>
 * The IntervaltimerComposite of TAUD
 * 
 *
 */
public class U2CTAUDIntervaltimerComposite
		extends IntervaltimerComposite {

	
	/**
	 * the composite's constructor
	 * @param parent the parent composite
	 * @param style the composite's style
	 */
	public U2CTAUDIntervaltimerComposite(Composite parent, int style) {
		
		// The parent and style go to IntervaltimerComposite unchanged. This class gives the TAUD
		// panel its own type.
		super(parent, style);
		
		
	}

}
