/*
 * Gives the G22 chip its own panel type, which behaves exactly like the shared WDTComposite and
 * passes parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class G22WDTComposite extends WDTComposite
{
	public G22WDTComposite( Composite parent, int style )
	{
		super( parent, style );
	}
}
