/*
 * Adapter that G16INTP hands out for IConfiguraitonTagCustomize. It keeps the allocatable it was
 * built with and wraps it in a TagCustomize, which gathers the tag bindings of that allocatable
 * and its children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

/**
 * The configuration tag customize class.
 * 
 */
public class ConfiguraitonTagCustomize implements IConfiguraitonTagCustomize {
    private Allocatable allocatable;


    /**
     * Constructor
     * 
     * @param allocatalbe
     *            the allocatable object
     */
    public ConfiguraitonTagCustomize(Allocatable allocatalbe) {
        allocatable = allocatalbe;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize
     * #getTagCollection()
     */
    public ITagCollection getTagCollection() {
        // Each call builds a fresh TagCustomize, and that object reads the allocatable's children
        // only when its methods are called.
        return new TagCustomize(allocatable);
    }
}
