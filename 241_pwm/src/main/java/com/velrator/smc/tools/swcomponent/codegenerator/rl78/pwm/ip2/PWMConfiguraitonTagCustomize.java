/*
 * A factory that hands the code generator a tag collection for one allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * @see IConfiguraitonTagCustomize
 */
public class PWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {

    /**
     * The allocatable passed on to every collection this factory creates.
     */
    private Allocatable allocatable;

    public PWMConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    /**
     * @see IConfiguraitonTagCustomize #getTagCollection()
     */
    @Override
    public ITagCollection getTagCollection() {
        // Each call builds a new PWMTagCustomize over the same allocatable, so no collection state
        // carries over between calls.
        return new PWMTagCustomize(allocatable);
    }
}
