package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * MiniTool High-Low Measure UI Component for G23 and higher series.
 * This component should be related with "G23HighLowComposite".
 * 
 */
public class G23HighLowCompositeSource extends AbstractCompositeSource
{
	/**
	 * Constructor
	 * @param allocatable property container
	 */
	public G23HighLowCompositeSource(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**
	 * Create a customized "G23HighLowComposite"
	 * @param parent parent composite
	 * @param style style for new object
	 * 
	 * @return customized composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new composite; this is the only place the RxD2 variant is created.
		return new G23HighLowComposite(parent, style);
	}
}
