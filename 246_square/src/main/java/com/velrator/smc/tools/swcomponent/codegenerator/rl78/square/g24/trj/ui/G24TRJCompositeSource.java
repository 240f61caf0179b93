/*
 * Supplies the settings panel for a TRJ allocatable on this device group. It overrides the
 * panel-creation hook of AbstractCompositeSource so that the panel built is a G24TRJComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source class for TRJ
 */
public class G24TRJCompositeSource extends AbstractCompositeSource
{
	/**
	  Constructor.
	 * @param parent      Parent Allocatable.
	 */
	public G24TRJCompositeSource(Allocatable parent)
	{
		// The parent allocatable is handed to the base class unchanged, and this class keeps no
		// state of its own.
		super(parent);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style)
	{
		// Each call builds a new panel under the given SWT parent with the given style bits, and
		// all of its UI comes from AbstractTRJComposite.
		return new G24TRJComposite(parent, style);
	}
}
