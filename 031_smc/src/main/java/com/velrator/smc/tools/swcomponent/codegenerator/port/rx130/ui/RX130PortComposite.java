/*
 * RX130 port panel that adds no behaviour to PortComposite; its constructor only forwards the
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( { "restriction", "unused" } )
public class RX130PortComposite extends PortComposite
{
	public RX130PortComposite( Composite parent, int style )
	{
		super( parent, style );
	}
	
}
