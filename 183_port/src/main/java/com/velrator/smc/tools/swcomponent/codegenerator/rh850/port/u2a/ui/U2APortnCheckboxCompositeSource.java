/*
 * Supplies the port-enable checkbox panel: the inherited source logic calls
 * createCompositeInternal with a parent and style, and this override answers with a
 * U2APortnCheckboxComposite rather than the base panel type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortnCheckboxCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2APortnCheckboxCompositeSource extends PortnCheckboxCompositeSource {

	public U2APortnCheckboxCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new U2APortnCheckboxComposite(parent, style);
	} 
}
