/*
 * Overrides createCompositeInternal so the panel built for the component is an RX113RTCComposite
 * with the given parent and style. All other behaviour comes from RTC2CompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.RTC2CompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX113RTCCompositeSource extends RTC2CompositeSource {

	public RX113RTCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		RX113RTCComposite rtc = new RX113RTCComposite(parent, style);
		return rtc;
	}
}
