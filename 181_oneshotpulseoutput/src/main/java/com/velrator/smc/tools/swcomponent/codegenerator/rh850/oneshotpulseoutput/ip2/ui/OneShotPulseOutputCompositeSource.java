/*
 * Supplies the one-shot pulse output settings panel for its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class OneShotPulseOutputCompositeSource extends AbstractCompositeSource
{
	public OneShotPulseOutputCompositeSource( Allocatable allocatable )
	{
		super( allocatable );
	}
	
	/**
	 * Each call builds a new OneShotPulseOutputComposite under the given parent with the given
	 * style.
	 */
	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style )
	{
		return new OneShotPulseOutputComposite(parent, style);
	}
}
