/*
 * Factory that SAP5RTC.initializeComposite returns. It makes the shared RTC composite source build
 * the device-specific SAP5RTCComposite panel.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui.RTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5RTCCompositeSource extends RTCCompositeSource {

	public SAP5RTCCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Overriding this hook is the only change from the parent source.
		return new SAP5RTCComposite(parent, style);
	}
}
