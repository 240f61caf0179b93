/*
 * Supplies the channel composite for this family. The constructor passes the allocatable straight
 * to the inherited source. The override of createCompositeInternal returns an F25PortChanComposite
 * for the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PortChanCompositeSource extends PortChanCompositeSource {

	public F25PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25PortChanComposite(parent, style);
	}
}
