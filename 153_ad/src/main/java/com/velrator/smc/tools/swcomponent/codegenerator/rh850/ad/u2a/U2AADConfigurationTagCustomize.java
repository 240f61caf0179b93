/*
 * Supplies the tag collection for a U2A AD configuration: it keeps the allocatable passed at
 * construction, and each getTagCollection call returns a new U2ATagCollectionCustomize over it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class U2AADConfigurationTagCustomize implements IConfiguraitonTagCustomize{
	
	private Allocatable allocatable;

	public U2AADConfigurationTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public ITagCollection getTagCollection() {

		return new U2ATagCollectionCustomize(allocatable);
	}

}
