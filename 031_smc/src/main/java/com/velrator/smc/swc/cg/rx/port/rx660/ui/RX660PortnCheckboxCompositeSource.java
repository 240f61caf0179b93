/*
 * Factory that the composite framework calls to create an RX660PortnCheckboxComposite, the
 * port-wide enable checkbox, for a given allocatable.
 */
package com.velrator.smc.swc.cg.rx.port.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX660PortnCheckboxCompositeSource extends AbstractCompositeSource
{
	public RX660PortnCheckboxCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new RX660PortnCheckboxComposite(parent, style);
	}
}
