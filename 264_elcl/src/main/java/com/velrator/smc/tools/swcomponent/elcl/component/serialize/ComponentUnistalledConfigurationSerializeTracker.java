/*
 * Rebuilds a configuration from a saved memento by wrapping that memento in a
 * ComponentUninstalledConfiguration. The base tracker holds the memento, and createConfiguration
 * reads it back through getMemento.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentUnistalledConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker {
    public ComponentUnistalledConfigurationSerializeTracker(final Memento configurationMemento) {
        super(configurationMemento);
    }

    /**
     * Each call builds a new configuration object around the same stored memento.
     */
    @Override
    public IConfiguration createConfiguration() {
        return new ComponentUninstalledConfiguration(getMemento());
    }
}
