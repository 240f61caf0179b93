/*
 * Panel source for RX651 that passes the allocatable to the RX64M source and adds nothing, so the
 * panel built is RX64MCACComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.ui.RX64MCACCompositeSource;

public class RX651CACCompositeSource extends RX64MCACCompositeSource
{
	public RX651CACCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
}
