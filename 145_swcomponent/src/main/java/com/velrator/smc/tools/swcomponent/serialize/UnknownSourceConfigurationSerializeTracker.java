/*
 * Handles a saved configuration whose component is not installed. The constructor records an error
 * right away and getStatus reports the same fixed message. createConfiguration wraps the stored
 * memento in an UnknownSourceConfiguration, so the saved data is kept.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

/**
 * UnknownSourceConfiguration tracker.
 *
 */
public class UnknownSourceConfigurationSerializeTracker extends AbstractConfigurationUnserializeTracker {

    /**
     * Constructor.
     * @param project ISMCProject.
     * @param configurationMemento memento.
     */
    public UnknownSourceConfigurationSerializeTracker(final ISMCProject project,
            final Memento configurationMemento) {
        super(configurationMemento);
        // Added in the constructor so the error is already recorded before any other method is
        // called on the tracker.
        addError("Component is not installed");
    }

    @Override
    public IConfiguration createConfiguration() {
        return new UnknownSourceConfiguration(getMemento());
    }

    @Override
    public String getStatus() {
        return "Component is not installed";
    }

}
