/*
 * Supplies the settings composite for an allocatable: the base source is built with the
 * allocatable, and its factory hook returns a new RTCComposite on the given SWT parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RTCCompositeSource extends AbstractCompositeSource {

	public RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RTCComposite(parent, style);
	}
}
