package com.velrator.smc.service.communication;

import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

/**
 * The <code>IComponentModelService</code> gives other tools access to the component
 * configurations of one project. The "Component" tool hands it out through its adapter.
 */
public interface IComponentModelService
{
    /**
     * Determines if the component with the given id supports the project.
     * 
     * @param componentId
     *          the component id.
     * @return
     *          <code>false</code> for an unknown component.
     */
    boolean isSupport(String componentId);

    /**
     * Gets the id, version and full display name of a component.
     * 
     * @param componentId
     *          the component id.
     * @return
     *          <code>null</code> for an unknown component.
     */
    ComponentInfo getComponentInfo(String componentId);

    /**
     * Gets the newest component of the given source that matches the id and the display name.
     * 
     * @return
     *          <code>null</code> when the source has no such component.
     */
    ComponentInfo getLatestComponentInfo(String componentId, String displayName, String sourceId);

    /**
     * Determines if the project holds a configuration of the given name.
     */
    boolean hasConfiguration(String configurationName);

    /**
     * Creates a configuration from its memento.
     */
    void createConfiguration(Memento configurationMemento);

    /**
     * Creates one configuration for each memento.
     */
    void createConfigurations(Collection<Memento> configurationMementos);

    /**
     * Removes the configuration of the given name.
     */
    void removeConfiguration(String configurationName);

    /**
     * Removes the configurations of the given names.
     */
    void removeConfigurations(Collection<String> configurationNames);

    /**
     * Serializes the configuration of the given name in full.
     */
    Memento serializeConfigurations(String configurationName);

    /**
     * Id, version and full display name of a component.
     */
    public static class ComponentInfo
    {
        private String id;

        private String version;

        private String fullName;

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getVersion()
        {
            return version;
        }

        public void setVersion(String version)
        {
            this.version = version;
        }

        public String getFullName()
        {
            return fullName;
        }

        public void setFullName(String fullName)
        {
            this.fullName = fullName;
        }
    }
}
