/*
 * Composite source for the RX671 RTC. Like the other devices it derives from RTCCompositeSource,
 * and its createCompositeInternal hook returns an RX671RTCComposite, which is built on
 * RTC2Composite, for the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX671RTCCompositeSource extends RTCCompositeSource {


	/**
	 * constructor
	 * 
	 * @param allocatalbe
	 *            the rtc allocatable
	 */
	public RX671RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX671RTCComposite(parent, style);
	}
}
