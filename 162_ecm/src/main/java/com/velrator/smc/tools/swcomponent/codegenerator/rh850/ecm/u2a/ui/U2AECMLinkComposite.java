/*
 * U2A variant of the ECM link panel that adds nothing to the inherited behavior. Its constructor
 * only passes parent and style to the base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMLinkComposite;

import org.eclipse.swt.widgets.Composite;

public class U2AECMLinkComposite extends ECMLinkComposite

{

	public U2AECMLinkComposite(Composite parent, int style)
	{
		super(parent, style);
		
	}


}
