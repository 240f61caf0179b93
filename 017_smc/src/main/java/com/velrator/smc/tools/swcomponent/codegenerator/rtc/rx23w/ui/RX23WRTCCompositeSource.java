/*
 * Supplies the RX23W RTC panel through the RTC2CompositeSource base, changing only which composite
 * gets created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx23w.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2.ui.RTC2CompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23WRTCCompositeSource extends RTC2CompositeSource {

	public RX23WRTCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Always returns a new RX23WRTCComposite built with the given parent and style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23WRTCComposite(parent, style);
	}
}
