/*
 * Supplies the RX130 settings panel: the allocatable goes to the inherited source, and
 * createCompositeInternal builds an RX130RIICComposite on the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.RIICCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX130RIICCompositeSource extends RIICCompositeSource
{
	public RX130RIICCompositeSource(Allocatable allocatalbe)
	{
        super(allocatalbe);
    }
	
	@Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
		return new RX130RIICComposite(parent, style);
    }
}
