/*
 * Keeps the inherited ECM composite source behavior and changes only the panel it creates. Every
 * composite built for a parent is therefore a U2AECMComposite, which picks its layout from the
 * "opeetc2" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui.ECMCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2AECMCompositeSource extends ECMCompositeSource
{
	public U2AECMCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new U2AECMComposite(parent, style);
	}


}
