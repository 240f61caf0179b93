/*
 * Supplies the top-level port panel: when the inherited source logic asks createCompositeInternal
 * for a widget with a parent and style, this override builds a U2APortComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2APortCompositeSource  extends PortCompositeSource {

	public U2APortCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new U2APortComposite(parent, style);
	} 
}
