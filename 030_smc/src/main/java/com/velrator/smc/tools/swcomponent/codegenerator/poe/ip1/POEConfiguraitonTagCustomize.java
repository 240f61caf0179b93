/*
 * Adapter that gives a POE tag collection for the allocatable it was built with.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class POEConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
    private Allocatable allocatable;
    
    public POEConfiguraitonTagCustomize(Allocatable allocatalbe) {
         this.allocatable = allocatalbe;
    }
    
    /**
     * Builds a new collection on every call, so nothing is cached between calls.
     */
    public ITagCollection getTagCollection() {
        return new POETagCollectionCustomize(allocatable);
    }
}
