/*
 * Supplies the tag collection for a port configuration by wrapping the given allocatable in a new
 * PortTagCollectionCustomize on every getTagCollection call, so no collection is kept between
 * calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PortConfiguraitonTagCustomize implements IConfiguraitonTagCustomize
{
	protected Allocatable allocatable;

	public PortConfiguraitonTagCustomize(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}

	/**
	 * get tag collection container
	 * 
	 * @return tag collection of the port configuration
	 */
	@Override
	public ITagCollection getTagCollection()
	{
		return new PortTagCollectionCustomize(this.allocatable);
	}
}
