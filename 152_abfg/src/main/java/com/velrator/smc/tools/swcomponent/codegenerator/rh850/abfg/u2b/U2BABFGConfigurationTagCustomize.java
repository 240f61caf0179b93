/*
 * Hands out tag collections for one ABFG unit. U2BABFG creates this object once per unit, and
 * every getTagCollection call builds a new U2BTagCollectionCustomize over the stored allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class U2BABFGConfigurationTagCustomize implements IConfiguraitonTagCustomize {

	private Allocatable allocatable;
	public U2BABFGConfigurationTagCustomize(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	
	@Override
	public ITagCollection getTagCollection() {
		return new U2BTagCollectionCustomize(allocatable);
	}

}
