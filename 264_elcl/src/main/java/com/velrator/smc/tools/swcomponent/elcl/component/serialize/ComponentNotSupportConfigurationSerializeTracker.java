/*
 * Tracks a configuration memento whose component is not supported. createConfiguration wraps the
 * tracker's memento in a new ComponentNotSupportConfiguration on every call, and getStatus always
 * reports the fixed not-supported message.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;

public class ComponentNotSupportConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker {

    public ComponentNotSupportConfigurationSerializeTracker(Memento configurationMemento) {
        super(configurationMemento);
    }

    @Override
    public IConfiguration createConfiguration() {
        return new ComponentNotSupportConfiguration(getMemento());
    }

    @Override
    public String getStatus() {
        return Messages.ComponentNotSupportConfigurationSerializeTracker_ComponentNotSupport;
    }

}
