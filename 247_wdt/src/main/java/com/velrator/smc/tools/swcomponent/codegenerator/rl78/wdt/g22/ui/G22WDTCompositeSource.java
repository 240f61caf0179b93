/*
 * Supplies the G22 watchdog settings panel, keeping all of WDTCompositeSource's behaviour and
 * changing only which composite class gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22WDTCompositeSource extends WDTCompositeSource
{

	public G22WDTCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}

	/**
	 * Returning G22WDTComposite here is the only G22-specific step when the parent source asks for
	 * a widget.
	 */
	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style )
	{
		return new G22WDTComposite( parent, style );
	}


}
