package com.velrator.smc.swc.cg.rx.poe.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class RX26T POEG Composite Source
 */
public class RX26TPOEGCompositeSource extends AbstractCompositeSource
{
	/**
	 * Instantiates a new RX26T POEG composite source.
	 *
	 * @param allocatalbe the allocatalbe of RX26T POEG
	 */
	public RX26TPOEGCompositeSource(Allocatable allocatalbe)
	{
		// The allocatable is held by the base class.
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		// Each call builds a new composite, so the FXML is loaded again each time.
		return new RX26TPOEGComposite(parent, style);
	}

}
