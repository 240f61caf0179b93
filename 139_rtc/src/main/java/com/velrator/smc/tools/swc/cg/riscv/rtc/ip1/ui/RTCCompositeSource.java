/*
 * Supplies the RTC settings page: the allocatable is handed to the base source, and each request
 * builds a new RTCComposite for the given parent.
 */
package com.velrator.smc.tools.swc.cg.riscv.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RTCCompositeSource extends AbstractCompositeSource {
	public RTCCompositeSource(Allocatable allocatalbe){
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// The style is passed through unchanged.
		return new RTCComposite(parent, style);
	}
}
