/*
 * Supplies RH850U2AComposite as the panel for an allocatable. The constructor passes the
 * allocatable to MspiMasterLayoutSource, and the override of createCompositeInternal decides which
 * composite class is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class RH850U2ACompositeSource extends MspiMasterLayoutSource {

	public RH850U2ACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// A new composite is created on each call, using the parent and style it is given.
		return new RH850U2AComposite(parent, style);
	}
}
