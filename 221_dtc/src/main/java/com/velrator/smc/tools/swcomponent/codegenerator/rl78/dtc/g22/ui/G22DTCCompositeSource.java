package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * CompositeSource G22 DTC's option settings.  
 */
public class G22DTCCompositeSource extends DTCCompositeSource
{

	/**
	 * constructor
	 * 
	 * @param allocatalbe
	 */
	public G22DTCCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * createCompositeInternal
	 * @param parent
	 * @param style
	 * @return the ui component
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Overrides the factory so the option UI built for this source is a G22DTCComposite
		// instead of the base DTC composite.
		return new G22DTCComposite(parent, style);
	}
}
