/*
 * Keeps the inherited source behaviour for the given Allocatable and overrides only the factory
 * step, so createCompositeInternal returns a new G23PortChanComposite for the parent and style
 * passed in.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortChanCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23PortChanCompositeSource extends PortChanCompositeSource {

	public G23PortChanCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23PortChanComposite(parent,style);
	}
	
}
