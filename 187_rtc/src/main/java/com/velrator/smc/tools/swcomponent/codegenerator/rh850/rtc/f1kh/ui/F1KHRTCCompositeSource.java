/*
 * Supplies the F1KH RTC settings page: the base composite source handles the component wiring, and
 * this subclass only picks which widget class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The class is used  package the detailed RTC UI widgets into composite source.
 */
public class F1KHRTCCompositeSource extends RTCCompositeSource {

	public F1KHRTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * Builds the F1KH composite under the given SWT parent with the caller's style bits.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F1KHRTCComposite(parent, style);
	}
}
