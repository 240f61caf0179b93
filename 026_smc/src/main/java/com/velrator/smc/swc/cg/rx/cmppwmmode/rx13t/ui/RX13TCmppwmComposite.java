/*
 * Panel for this device that reuses the inherited layout unchanged, except that the pinDiff step
 * does nothing.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx13t.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t.ui.RX23TCmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TCmppwmComposite extends RX23TCmppwmComposite
{

	public RX13TCmppwmComposite( Composite parent, int style )
	{
		super( parent, style );
	}

	@Override
	protected void pinDiff()
	{
		// Do nothing
	}
}
