/*
 * Restores an RX231 ELC configuration through the shared ELC deserializer. Each saved child link
 * is created through RX231ELC.addChildLink, so children come back as RX231ELCLink objects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX231ELCDeserializer extends AbstractELCDeserializer
{
	public RX231ELCDeserializer(Allocatable allocatable)
	{
		super(allocatable);
		
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable,
			String childChannel, String tabType)
	{

		RX231ELC.addChildLink(parentAllocatable, childChannel, tabType);

	}
}
