/*
 * Adapter that AbstractDTC returns for IConfiguraitonTagCustomize. It stores the allocatable and
 * builds a DTCTagCollectionCustomize over it on request.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class DTCConfiguraitonTagCustomize implements
		IConfiguraitonTagCustomize {

	private Allocatable allocatable;
    
    public DTCConfiguraitonTagCustomize(Allocatable alllocatalbe) {
        this.allocatable = alllocatalbe;
    }

    public ITagCollection getTagCollection() {
        // A new collection is built on each call; nothing is cached here.
        return new DTCTagCollectionCustomize(this.allocatable);
    }
    

}
