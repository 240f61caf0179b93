/*
 * Adapts a UART allocatable to the composite framework, so that the base class's factory hook
 * produces a UARTComposite for the requested parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * UART Composite Source
 */
public class UARTCompositeSource extends AbstractCompositeSource
{	
	/**
	 * Constructor
	 * @param allocatalbe
	 */
	public UARTCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style) 
	{
		// A new composite is built on each call, and parent and style are passed through
		// unchanged.
		return new UARTComposite(parent, style);
	}
}
