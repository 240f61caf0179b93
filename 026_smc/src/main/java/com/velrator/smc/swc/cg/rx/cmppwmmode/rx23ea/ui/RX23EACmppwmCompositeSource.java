package com.velrator.smc.swc.cg.rx.cmppwmmode.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source that builds the RX23EA compare-PWM panel for an allocatable.
 */
public class RX23EACmppwmCompositeSource extends AbstractCompositeSource
{
	/**
	 * Constructor.
	 *
	 * @param allocatalbe	[IN]	The allocatable object.
	 */
	public RX23EACmppwmCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * Create the composite layout
	 *
	 * @param  parent	[IN]	The parent composite.
	 * @param  style	[IN]	The style of composite.
	 *
	 * @return The composite.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new panel. Subclasses override this to supply their own panel class.
		return new RX23EACmppwmComposite(parent, style);
	}
}
