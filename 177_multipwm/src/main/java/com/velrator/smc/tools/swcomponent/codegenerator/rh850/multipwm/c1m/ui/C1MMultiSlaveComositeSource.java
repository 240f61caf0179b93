/*
 * Supplies the slave composite for an allocatable. It keeps SlaveCompositeSource's handling of the
 * allocatable, and its factory hook builds a C1MMultiSlaveComosite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.SlaveCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MMultiSlaveComositeSource extends SlaveCompositeSource{

	public C1MMultiSlaveComositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) 
	{
		return new C1MMultiSlaveComosite(parent, style);
	}

}
