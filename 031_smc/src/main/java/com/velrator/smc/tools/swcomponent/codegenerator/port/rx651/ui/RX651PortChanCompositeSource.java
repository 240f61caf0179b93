/*
 * Factory for the RX651 channel panel: it keeps the inherited source logic and overrides only
 * createCompositeInternal, so each composite requested from this source is an
 * RX651PortChanComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651PortChanCompositeSource extends PortChanCompositeSource {

	public RX651PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651PortChanComposite(parent, style);
	}
}
