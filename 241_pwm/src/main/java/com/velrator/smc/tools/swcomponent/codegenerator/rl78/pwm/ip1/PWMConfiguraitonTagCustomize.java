/*
 * Adapts an Allocatable to IConfiguraitonTagCustomize by handing out a PWMTagCustomize over it, so
 * tag lookups for this PWM configuration see both its own bindings and its children's.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
    private Allocatable allocatable;

    public PWMConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    public ITagCollection getTagCollection() {
        ITagCollection tagCollection = new PWMTagCustomize(allocatable);
        return tagCollection;
    }
}
