/*
 * Supplies the settings panel for the G24 RTC: G24RTC.initializeComposite creates this source with
 * itself as the allocatable, and createCompositeInternal returns a G24RTCComposite, which disposes
 * the 1Hz output checkbox when the package has fewer than 30 pins.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * Composite source for RTC of G24
 *
 */
public class G24RTCCompositeSource extends RTCCompositeSource {

	/**
	 * Constructor.
	 * 
	 * @param allocatalbe
	 */
	public G24RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/*
	 * Creates the G24 RTC composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G24RTCComposite(parent, style);
	}

}
