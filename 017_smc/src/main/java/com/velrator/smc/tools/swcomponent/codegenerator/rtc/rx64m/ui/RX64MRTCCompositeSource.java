/*
 * Composite source for the RX64M RTC. The allocatable is handed to RTCCompositeSource, and when
 * the base class calls createCompositeInternal, this class returns an RX64MRTCComposite built with
 * the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MRTCCompositeSource extends RTCCompositeSource {

	/**
	 * constructor
	 * 
	 * @param allocatalbe
	 *            the rtc allocatable
	 */
	public RX64MRTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX64MRTCComposite(parent, style);
	}
}
