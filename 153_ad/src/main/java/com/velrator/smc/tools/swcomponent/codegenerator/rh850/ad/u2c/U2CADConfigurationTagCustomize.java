/*
 * Supplies the tag collection for an A/D allocatable: the constructor keeps the allocatable, and
 * each getTagCollection call wraps it in a new U2CTagCollectionCustomize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class U2CADConfigurationTagCustomize implements IConfiguraitonTagCustomize
{
	private Allocatable allocatable;
	public U2CADConfigurationTagCustomize(Allocatable allocatable)
	{
		this.allocatable = allocatable;
	}
	public ITagCollection getTagCollection()
	{
		return new U2CTagCollectionCustomize(allocatable);
	}

}
