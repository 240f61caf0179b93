/*
 * Source for per-pin panels: it extends PortCompositeSource, keeps that class's handling of the
 * allocatable, and overrides createCompositeInternal so that each composite it builds is an
 * RX651PortItemComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651PortItemCompositeSource extends PortCompositeSource {

	public RX651PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX651PortItemComposite(parent, style);
	}
}
