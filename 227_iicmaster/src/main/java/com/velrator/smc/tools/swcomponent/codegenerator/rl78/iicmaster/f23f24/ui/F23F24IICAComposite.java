/*
 * SWT composite for the IICA master settings page; it adds nothing to IICAmasterComposite and
 * passes parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICAmasterComposite;

import org.eclipse.swt.widgets.Composite;

public class F23F24IICAComposite extends IICAmasterComposite
{

	public F23F24IICAComposite( Composite parent, int style )
	{
		super( parent, style );
	}

}
