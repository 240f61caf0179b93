/*
 * Supplies the G23 watchdog settings panel, inheriting all of WDTCompositeSource and overriding
 * only the factory method.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23WDTCompositeSource extends WDTCompositeSource
{

	public G23WDTCompositeSource( Allocatable allocatalbe )
	{
		super( allocatalbe );
	}

	/**
	 * The single G23-specific choice is this one: build a G23WDTComposite whenever the parent
	 * source needs the widget.
	 */
	@Override
	protected AbstractComposite createCompositeInternal( Composite parent, int style )
	{
		return new G23WDTComposite( parent, style );
	}

}
