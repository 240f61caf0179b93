/*
 * Callback for listeners that are told when a configuration tag source's bindings change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

public interface IConfigurationTagSourceListener {
    
    public void tagBindingChanged(ConfigurationTagSourceEvent event);
    
}
