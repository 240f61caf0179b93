/*
 * Supplies the tag collection used to generate output for one pulse allocatable. It keeps the
 * allocatable given at construction and wraps it in a new PulseOutputTagCustomize on every
 * request.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PulseOutputConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
	private Allocatable allocatable;

    public PulseOutputConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }

    public ITagCollection getTagCollection() {
        // A fresh collection is built on each call and shares only the stored allocatable.
        return new PulseOutputTagCustomize(allocatable);
    }
}
