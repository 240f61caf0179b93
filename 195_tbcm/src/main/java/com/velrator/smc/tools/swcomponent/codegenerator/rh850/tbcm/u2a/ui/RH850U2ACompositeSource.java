/*
 * RH850U2ACompositeSource plugs RH850U2AComposite into the base layout source. U2ATBCM creates
 * this source, and createCompositeInternal builds the page on the given SWT parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1.ui.TBCMLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class RH850U2ACompositeSource extends TBCMLayoutSource {

	public RH850U2ACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		return new RH850U2AComposite(parent, style);
	}
	
}
