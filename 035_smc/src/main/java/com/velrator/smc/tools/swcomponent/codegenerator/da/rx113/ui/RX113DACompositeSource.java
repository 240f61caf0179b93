/*
 * Only forwards the allocatable to the RX231 composite source, so panel creation is inherited
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx231.ui.RX231DACompositeSource;

public class RX113DACompositeSource extends RX231DACompositeSource
{

	public RX113DACompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
}
