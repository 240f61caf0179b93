/*
 * Contract that pairs a Configuration with the tag collection describing its tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

public interface IConfigurationTagSource {
    
    Configuration getConfiguration();
    
    ITagCollection getTagCollection();
    
}
