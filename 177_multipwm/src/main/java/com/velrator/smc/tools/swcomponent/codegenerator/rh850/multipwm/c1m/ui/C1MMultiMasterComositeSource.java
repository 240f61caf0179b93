/*
 * Supplies the master composite for an allocatable. It keeps MasterCompositeSource's handling of
 * the allocatable, and its factory hook builds a C1MMultiMasterComosite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.MasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MMultiMasterComositeSource extends MasterCompositeSource{

	public C1MMultiMasterComositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) 
	{
		return new C1MMultiMasterComosite(parent, style);
	}

}
