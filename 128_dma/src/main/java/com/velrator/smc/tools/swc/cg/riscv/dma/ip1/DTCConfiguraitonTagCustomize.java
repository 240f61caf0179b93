/*
 * Adapter that AbstractDTC returns for IConfiguraitonTagCustomize. Each call to getTagCollection
 * wraps the stored allocatable in a new DTCTagCollectionCustomize.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class DTCConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

    private Allocatable allocatable;

    public DTCConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    public ITagCollection getTagCollection() {
        // A new collection is built on every call; nothing is cached between calls.
        return new DTCTagCollectionCustomize(allocatable);
    }
}
