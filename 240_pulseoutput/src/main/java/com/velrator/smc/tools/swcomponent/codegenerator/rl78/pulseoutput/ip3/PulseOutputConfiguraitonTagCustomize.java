package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * The Class PulseOutputConfiguraitonTagCustomize.
 */
public class PulseOutputConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
    
    /** The allocatable. */
    private Allocatable allocatable;
    
    /**
     * Instantiates a new pulse output configuraiton tag customize.
     * 
     * @param allocatalbe the allocatalbe
     */
    public PulseOutputConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }
    
    /**
     * Gets the tag collection.
     * 
     * @return the tag collection
     */
    public ITagCollection getTagCollection() {
        // Each call returns a new collection that wraps the same allocatable.
        return new PulseOutputTagCustomize(this.allocatable);
    }

}
