/*
 * Supplies the BUSES tag collection for one allocatable. Each call to getTagCollection returns a
 * new BUSESTagCollectionCustomize wrapped around the allocatable given to the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * 
 * The class that the configuration class for BUSES configuration tag.
 * 
 */
public class BUSESConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

    private Allocatable allocatable;

    /**
     * The constructor.
     */
    public BUSESConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    /*
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize#getTagCollection()
     */
    @Override
    public ITagCollection getTagCollection() {
        // A new wrapper is made on every call. It reads the allocatable each time it is asked, so
        // no tag state is kept here between calls.
        return new BUSESTagCollectionCustomize(this.allocatable);
    }

}
