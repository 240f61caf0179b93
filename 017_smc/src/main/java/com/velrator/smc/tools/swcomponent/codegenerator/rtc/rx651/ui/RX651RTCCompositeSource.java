/*
 * Composite source for the RX651 RTC. The allocatable goes to RTCCompositeSource, and the
 * createCompositeInternal hook returns an RX651RTCComposite for the given SWT parent and style, so
 * the RX651 panel is the one shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651RTCCompositeSource extends RTCCompositeSource {


	/**
	 * constructor
	 * 
	 * @param allocatalbe
	 *            the rtc allocatable
	 */
	public RX651RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651RTCComposite(parent, style);
	}
}
