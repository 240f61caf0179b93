package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagCollection;

/**
 * Gives the RSPI configuration its tag collection: the RSPI's own tags with one child collection
 * per command.
 */
public class RSPIConfigTagCustomize implements IConfiguraitonTagCustomize {
    private Allocatable allocatable;

    public RSPIConfigTagCustomize(Allocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public ITagCollection getTagCollection() {
        // A new collection is built on each call, so it always shows the current commands.
        return new TagCollection(allocatable);
    }
}
