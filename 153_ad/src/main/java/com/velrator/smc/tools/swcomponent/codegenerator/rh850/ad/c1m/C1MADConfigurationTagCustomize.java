/*
 * Supplies the tag collection for an allocatable by wrapping it in a new C1MTagCollectionCustomize
 * on every getTagCollection call. The allocatable passed to the constructor is kept and shared by
 * all the collections it returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class C1MADConfigurationTagCustomize implements IConfiguraitonTagCustomize {
	
	private Allocatable allocatable;

	public C1MADConfigurationTagCustomize(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public ITagCollection getTagCollection() {

		return new C1MTagCollectionCustomize(allocatable);
	}
}
