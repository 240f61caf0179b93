package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.ui.AbstractSOMSComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds nothing beyond a constructor, so all behaviour comes from AbstractSOMSComposite.
 */
public class U2ASOMSComposite extends AbstractSOMSComposite
{

	/**
	 * Constructor
	 * @param parent the parent
	 * @param style the style
	 */
	public U2ASOMSComposite( final Composite parent, final int style )
	{
		super( parent, style );
	}

}
