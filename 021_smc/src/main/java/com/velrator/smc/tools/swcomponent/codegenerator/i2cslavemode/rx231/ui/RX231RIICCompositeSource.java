/*
 * Supplies the RX231 settings panel: construction passes the allocatable up unchanged, and
 * createCompositeInternal returns an RX231RIICComposite instead of the RX130 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui.RX130RIICCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231RIICCompositeSource extends RX130RIICCompositeSource
{
	public RX231RIICCompositeSource(Allocatable allocatalbe)
	{
        super(allocatalbe);
    }
	
	@Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style)
    {
		return new RX231RIICComposite(parent, style);
    }
}
