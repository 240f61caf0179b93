/*
 * Supplies the settings panel of the U2B TAUD width measurement channel. It keeps everything from
 * OiofwidthCompositeSource except the composite it creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui.OiofwidthCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the U2B TAUD channel; it builds U2BTAUDOiofwidthComposite.
 */
public class U2BTAUDOiofwidthCompositeSource extends OiofwidthCompositeSource {

	public U2BTAUDOiofwidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Every call returns a new U2BTAUDOiofwidthComposite built on the given parent and style.
		return new U2BTAUDOiofwidthComposite(parent, style);
	}
}
