/*
 * Lets an allocatable supply its own tag collection for a configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

public interface IConfiguraitonTagCustomize {
    
    ITagCollection getTagCollection();
    
}
