/*
 * Supplies the square-wave settings panel for a TAU allocatable on this device group. The panel it
 * builds is a G24SquareComposite, which disposes the Mode Setting group on every channel except 1
 * and 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source class for TAU(IP3)
 */
public class G24SquareCompositeSource extends AbstractCompositeSource
{
	/**
	  Constructor.
	 * @param parent      Parent Allocatable.
	 */
	public G24SquareCompositeSource(Allocatable parent)
	{
		super(parent);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// A new panel is built on every call, so each one checks its own allocatable's channel.
		return new G24SquareComposite(parent, style);
	}
}
