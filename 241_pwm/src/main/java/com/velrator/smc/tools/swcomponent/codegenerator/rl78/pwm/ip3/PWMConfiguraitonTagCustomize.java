/*
 * Factory that hands the code generator a PWMTagCustomize built over the stored allocatable. Each
 * getTagCollection call builds a new collection rather than returning a cached one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class PWMConfiguraitonTagCustomize implements IConfiguraitonTagCustomize{

    private Allocatable allocatable;
    
    public PWMConfiguraitonTagCustomize(Allocatable allocatalbe) {
        this.allocatable = allocatalbe;
    }
    @Override
    public ITagCollection getTagCollection() {
        return new PWMTagCustomize(allocatable);
    }
}
