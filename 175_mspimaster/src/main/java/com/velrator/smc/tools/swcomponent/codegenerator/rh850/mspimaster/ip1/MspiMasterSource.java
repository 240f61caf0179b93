/*
 * Supplies the settings screen for an MSPI master allocatable: the constructor passes the
 * allocatable to the base class, and createCompositeInternal builds a new MspiMasterLayout on the
 * given parent, with the given style, on each call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.ui.MspiMasterLayout;

import org.eclipse.swt.widgets.Composite;

public class MspiMasterSource extends AbstractCompositeSource {

	public MspiMasterSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new MspiMasterLayout(parent, style); 
	}
}
