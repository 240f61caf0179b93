/*
 * Builds the RX23EA settings panel. The constructor passes the allocatable to the base source, and
 * each request makes an RX23EALPCComposite, which keeps the RX24T layout.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Customized UI for Low Power Settings.
 * 
 */
public class RX23EALPCCompositeSource extends AbstractCompositeSource
{
	public RX23EALPCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX23EALPCComposite(parent, style);
	}
}
