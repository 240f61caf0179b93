package com.velrator.smc.swc.cg.rx.ssmdsad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source creating the SSMDSADChanComposite.
 */
public class SSMDSADChanCompositeSource extends AbstractCompositeSource
{

	/**
	 * @param allocatable the allocatable.
	 */
	public SSMDSADChanCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * createCompositeInternal.
	 * @param parent the parent composite.
	 * @param style the SWT style.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new composite. The constructor only creates widgets, and option
		// bindings are made later in initializeOption and initializeUI.
		return new SSMDSADChanComposite(parent, style);
	}
}
