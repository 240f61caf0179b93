/*
 * Item-level composite source built on the ip2 PortCompositeSource. The allocatable goes straight
 * to the superclass, and createCompositeInternal returns an F25PortItemComposite for the given
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25PortItemCompositeSource extends PortCompositeSource {

	public F25PortItemCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new F25PortItemComposite(parent, style);
	}
}
