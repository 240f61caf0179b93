/*
 * Supplies the per-pin panel: it reuses PortCompositeSource and overrides createCompositeInternal
 * so that each request for a widget with a given parent and style yields a U2APortItemComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2APortItemCompositeSource extends PortCompositeSource {

	public U2APortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new U2APortItemComposite(parent, style);
	} 
}
