/*
 * Builds the RX231 D/A settings panel. createCompositeInternal returns an RX231DAComposite for the
 * given SWT parent and style, and the DA1B source base receives the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.ui.DA1BCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231DACompositeSource extends DA1BCompositeSource {

	public RX231DACompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX231DAComposite(parent, style);
	}

}
