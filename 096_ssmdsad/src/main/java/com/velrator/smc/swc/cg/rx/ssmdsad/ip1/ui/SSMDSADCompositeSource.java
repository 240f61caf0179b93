/*
 * Supplies the settings panel for the generic SSM DSAD component. The base composite source is
 * built around an allocatable, and this class creates an SSMDSADComposite in the given parent with
 * the given style.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SSMDSADCompositeSource extends AbstractCompositeSource{

	/**
	 * constructor
	 * @param allocatalbe
	 */
	public SSMDSADCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		
		return new SSMDSADComposite(parent, style);
	}

}
