/*
 * Composite source that keeps the inherited setup but builds an RX13TCmppwmComposite as its panel.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx13t.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t.ui.RX23TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TCmppwmCompositeSource extends RX23TCmppwmCompositeSource
{
	public RX13TCmppwmCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * Called by the base source to create the actual panel; parent and style pass straight
	 * through.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX13TCmppwmComposite(parent, style);
	}
}
