/*
 * Adapts an allocatable into a tag collection. The allocatable passed to the constructor is kept,
 * and each getTagCollection call wraps it in a new TagCustomize instead of reusing one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
    private Allocatable allocatable;
    
    public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    public ITagCollection getTagCollection() {
        return new TagCustomize(this.allocatable);
    }
}
