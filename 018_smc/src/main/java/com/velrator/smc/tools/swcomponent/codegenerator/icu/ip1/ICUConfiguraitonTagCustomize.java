/*
 * Supplies the ICU's tag collection: each getTagCollection call returns a new
 * ICUTagCollectionCustomize over the constructor's allocatable, merging its own and its children's
 * bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class ICUConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	private Allocatable allocatable;
	public ICUConfiguraitonTagCustomize(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	@Override
	public ITagCollection getTagCollection() {
		
		return new ICUTagCollectionCustomize(allocatable);
	}

}
