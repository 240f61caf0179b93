/*
 * Exposes a Configuration as a tag source whose tag collection comes from the configuration's
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;

public class ConfigurationTagSource implements IConfigurationTagSource {
    
    private Configuration configuration;
    
    public ConfigurationTagSource(Configuration configuration) {
        this.configuration = configuration;
    }
    
    @Override
    public Configuration getConfiguration() {
        return this.configuration;
    }
    
    @Override
    public ITagCollection getTagCollection() {
        // If the allocatable adapts to IConfiguraitonTagCustomize, that adapter supplies the
        // collection. Otherwise a new TagCollection wrapping the allocatable is built on every
        // call, so two calls never return the same object.
        IConfiguraitonTagCustomize customize = this.getAllocatalbe().getAdapter(
            IConfiguraitonTagCustomize.class);
        
        if (customize != null) {
            return customize.getTagCollection();
        }
        
        return new TagCollection(this.configuration.getAllocatable());
    }
    
    public Allocatable getAllocatalbe() {
        return this.configuration.getAllocatable();
    }
    
}
