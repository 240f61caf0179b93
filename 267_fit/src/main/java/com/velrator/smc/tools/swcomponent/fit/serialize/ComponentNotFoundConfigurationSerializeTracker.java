package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.serialize.AbstractConfigurationUnserializeTracker;
import com.velrator.smc.tools.swcomponent.serialize.ConfigurationMementoUtility;

/**
 * This class assists to track unsuccessful unserialization Implementation of
 * the interface ISerializeTracker
 * 
 * 
 */
public class ComponentNotFoundConfigurationSerializeTracker extends
        AbstractConfigurationUnserializeTracker {

    /**
     * Memento
     */
    private Memento configurationMemento;

    /**
     * The memento for component
     */
    private Memento componentMemento;

    /**
     * Component not found configuration serialize track
     * 
     * @param componentMemento
     *            the componentMemento to set
     * @param configurationMemento
     *            the configurationMemento to set
     */
    public ComponentNotFoundConfigurationSerializeTracker(Memento componentMemento,
            Memento configurationMemento) {
        // This constructor takes the component memento as given. The other one reads it from the
        // "component" child of the configuration memento.
        super(configurationMemento);
        this.configurationMemento = configurationMemento;
        this.componentMemento = componentMemento;
    }

    /**
     * Constructor
     * 
     * @param configurationMemento
     *            the configurationMemento to set
     */
    public ComponentNotFoundConfigurationSerializeTracker(Memento configurationMemento) {
        super(configurationMemento);
        this.configurationMemento = configurationMemento;
        // Taken from the "component" child of the configuration memento.
        componentMemento = configurationMemento
                .getChild("component");
    }

    /**
     * Create the model for the task
     * 
     * @return The object Task creates
     */
    @Override
    public IConfiguration createConfiguration() {
        // Creating the placeholder also sends the "not loaded" message. printTrack sends the same
        // message, so calling both reports it twice.
        printUnsuccess();
        return new ComponentNotFoundConfiguration(componentMemento, configurationMemento);
    }

    /**
     * Get memento root node
     * 
     * @return memento root
     */
    @Override
    public Memento getMemento() {
        return configurationMemento;
    }

    /**
     * Print migration message to Console and message view
     */
    @Override
    public void printTrack() {
        printUnsuccess();
    }

    /**
     * Send the message to console and message view
     */
    private void printUnsuccess() {

        String configName = configurationMemento
                .getString("name");
        String message = String.format(Messages.ConfigNotLoaded, configName);
        IMessageService messageService = Activator.getInstance().getService(
                IMessageService.class);
        // The sent text is the message ID, then ": ", then the formatted text with the
        // configuration name.
        messageService
                .sendMessage(Messages.ConfigNotLoadedID + ": " + message);
    }

    /**
     * Get the state of the unserialization.
     * 
     * @return boolean true: success false: not support
     */
    @Override
    public boolean getSucess() {
        // The outcome is fixed to NOT_INSTALLED, whatever the memento contains.
        return SupportType.NOT_INSTALLED.getSupported();
    }

    /**
     * Get the status migration information
     * 
     * @return The status information
     */
    @Override
    public String getStatus() {
        return SupportType.NOT_INSTALLED.getMigrationMessage();
    }

    /**
     * get the configuration Name
     * 
     * @return The configuration name
     */
    @Override
    public String getConfigurationName() {
        return configurationMemento.getString("name");
    }

    @Override
    public String getMementoVersion() {
        return ConfigurationMementoUtility.getComponentVersion(configurationMemento);
    }
}
