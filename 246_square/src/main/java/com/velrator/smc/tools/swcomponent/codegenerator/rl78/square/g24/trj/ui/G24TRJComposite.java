package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.ui.AbstractTRJComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TRJ Composite class
 *
 */
public class G24TRJComposite extends AbstractTRJComposite
{
	/**
	 * Constructor
	 *
	 * @param parent parent composite
	 * @param style swt style
	 */
	public G24TRJComposite(Composite parent, int style)
	{
		// Adds no behaviour of its own; the layout and bindings all come from
		// AbstractTRJComposite.
		super(parent, style);
	}
}
