/*
 * Hands the code generator a tag collection for one triangle PWM allocatable, wrapping the stored
 * allocatable in a new TrianglePWMTagCustomize on every getTagCollection call, so no collection
 * state lasts between calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class TrianglePWMConfiguraitonTagCustomize implements
        IConfiguraitonTagCustomize {

    private Allocatable allocatable;

    /**
     * Constructor for configurable setting in provider class.
     *
     * @param allocatalbe
     */
    public TrianglePWMConfiguraitonTagCustomize(Allocatable allocatalbe) {
        // Only the reference is kept, so changes to the allocatable show in every later
        // collection.
        allocatable = allocatalbe;
    }
    /**
     * get Tag Collection.
     *
     * @return TagCollection
     */
    @Override
    public ITagCollection getTagCollection() {
        return new TrianglePWMTagCustomize(allocatable);
    }

}
