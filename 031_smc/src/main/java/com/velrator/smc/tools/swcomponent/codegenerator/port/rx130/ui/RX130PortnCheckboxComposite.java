/*
 * RX130 port-n checkbox panel that adds nothing to its parent class; the constructor only forwards
 * the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

@SuppressWarnings( { "restriction", "unused" } )
public class RX130PortnCheckboxComposite extends PortnCheckboxComposite
{
	public RX130PortnCheckboxComposite( Composite parent, int style )
	{
		super( parent, style );
	}
	
}
