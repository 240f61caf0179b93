/*
 * Supplies the per-channel port editor: the framework calls createCompositeInternal with a parent
 * widget and style, and gets back a new PortChanComposite for the allocatable that was passed to
 * the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class PortChanCompositeSource extends AbstractCompositeSource {

	public PortChanCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new PortChanComposite(parent, style);
	}
}
