/*
 * SWT composite for the IIC master settings page; it adds nothing to IICmasterComposite and passes
 * parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24IICComposite extends IICmasterComposite
{

	public F23F24IICComposite( Composite parent, int style )
	{
		super( parent, style );
	}

}
