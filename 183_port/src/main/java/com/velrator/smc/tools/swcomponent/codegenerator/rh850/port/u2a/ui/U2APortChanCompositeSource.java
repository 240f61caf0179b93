/*
 * Supplies the port-channel panel: the inherited source logic calls createCompositeInternal with a
 * parent and style, and this override answers with a U2APortChanComposite instead of the base
 * panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2APortChanCompositeSource extends PortChanCompositeSource {

	public U2APortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new U2APortChanComposite(parent, style);
	}

}
