/*
 * Gives the G23 chip its own panel type, which behaves exactly like the shared WDTComposite and
 * passes parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTComposite;

import org.eclipse.swt.widgets.Composite;

public class G23WDTComposite extends WDTComposite
{

	public G23WDTComposite( Composite parent, int style )
	{
		super( parent, style );
	}
}
