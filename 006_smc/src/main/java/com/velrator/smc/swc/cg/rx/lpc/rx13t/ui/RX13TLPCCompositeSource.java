/*
 * Builds the RX13T settings panel. The constructor passes the allocatable to the base source, and
 * each panel request creates a new RX13TLPCComposite.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Customized UI for Low Power Settings.
 * 
 */
public class RX13TLPCCompositeSource extends AbstractCompositeSource
{
	public RX13TLPCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call makes a fresh composite, passing parent and style straight through.
		return new RX13TLPCComposite(parent, style);
	}
}
