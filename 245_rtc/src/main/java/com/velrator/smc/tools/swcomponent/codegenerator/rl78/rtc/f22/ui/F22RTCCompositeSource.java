package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F22RTCCompositeSource provides a {@link AbstractComposite} of
 * RTC.
 */
public class F22RTCCompositeSource extends RTCCompositeSource {

	/**
	 * Instantiates a new rtc composite source.
	 * 
	 * @param allocatalbe
	 *            the allocatalbe
	 */
	public F22RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Factory hook that returns the F22 composite, so F22 devices get the pin-count note instead
	 * of the plain RTC composite.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F22RTCComposite(parent, style);
	}
}
