/*
 * Hands out RX651PortComposite instances. Apart from the overridden createCompositeInternal
 * factory, behaviour and the allocatable given to the constructor are handled by
 * PortCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651PortCompositeSource extends PortCompositeSource {

	public RX651PortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651PortComposite(parent, style);
	}
}
