package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F23F24RTCCompositeSource provides a {@link AbstractComposite} of
 * RTC.
 */
public class F23F24RTCCompositeSource extends RTCCompositeSource {

	/**
	 * Instantiates a new rtc composite source.
	 * 
	 * @param allocatalbe
	 *            the allocatalbe
	 */
	public F23F24RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook that returns the F23/F24 composite, so those devices get the 32-pin note
	 * instead of the plain RTC composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24RTCComposite(parent, style);
	}
}
