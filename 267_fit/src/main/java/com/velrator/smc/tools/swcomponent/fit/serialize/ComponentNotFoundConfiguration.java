package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.component.IDownloadConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.source.ComponentNotFoundConfigFileSource;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.ComponentNotFoundCompositeSource;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

/**
 * Configuration for tracking information when component not found
 *
 */
public class ComponentNotFoundConfiguration implements IFitConfiguration {

    /**
     * memento
     */
    private Memento configurationMemento;

    /**
     * memento
     */
    private Memento componentMemento;

    /**
     * file source
     */
    private IConfigurationFileSource fileSource;

    /**
     * FIT project
     */
    private ISMCProject project;

    /**
     * module information
     */
    private ComponentNotFoundModuleInfo moduleInfo;

    /**
     * reference information
     */
    private RefInfo refInfo;

    /**
     * constructor of ComponentNotFoundConfiguration
     *
     * @param componentMemento
     *                    componentMemento
     * @param configurationMemento
     *                    configurationMemento
     */
    public ComponentNotFoundConfiguration(Memento componentMemento, Memento configurationMemento) {
        // Both mementos are kept as given. Name, in-use flag and source are read from the
        // configuration memento; id, display name and version are read from the component memento.
        this.configurationMemento = configurationMemento;
        this.componentMemento = componentMemento;
    }

    /**
     * get the memento
     *
     * @return the memento
     */
    public Memento getMemento() {
        return configurationMemento;
    }

    /**
     * get the adapter
     *
     * @param adapter
     *            the class of the adapter
     * @return the adapter
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {

        // The file source is offered only while a project is set and the platform does not support
        // multiple configurations. Otherwise this request falls through the checks below and ends
        // with null.
        if (adapter == IConfigurationFileSource.class) {
            if (project != null && !PlatformInfoUtil.isMultipleConfigSupported(project)) {
                // Created on first request and reused, so repeated lookups get the same file
                // source instance.
                if (fileSource == null) {
                    fileSource = new ComponentNotFoundConfigFileSource(this);
                }
                return (T) fileSource;
            }
        }

        if (adapter == IConfigurationReporter.class) {
            // A new reporter is built on every call. Its section is titled with the configuration
            // name and holds only the "not loaded" text.
            return (T) new IConfigurationReporter() {

                @Override
                public SectionItem getSection() {

                    SectionItem configurationSection = new SectionItem(ComponentNotFoundConfiguration.this.getName());
                    configurationSection
                            .addStringTextItem((new StringText(String.format(Messages.ConfigNotLoaded,
                                    ComponentNotFoundConfiguration.this.getName()))));

                    return configurationSection;
                }
            };
        }

        if (adapter == ICompositeSource.class) {
            // Takes the project field as it is at this moment, which is null before initialize and
            // after deinitialize.
            return (T) new ComponentNotFoundCompositeSource(project);
        }

        if (adapter == IDownloadConfiguration.class) {
            // A new download configuration is built on every call. Its constructor reads the
            // project's family name right away.
            return (T) new ComponentNotFoundDownloadConfiguration(this);
        }

        // Any other adapter type yields null, as does the file source when the conditions above
        // fail.
        return null;
    }

    /**
     * get the name
     *
     * @return the name
     */
    @Override
    public String getName() {
        return configurationMemento.getString("name");
    }

    /**
     * get the id of the component
     *
     * @return the component id
     */
    public String getId() {
        // Returns the same value as getComponent: the component memento's id.
        return componentMemento.getId();
    }

    /**
     * set the name
     *
     * @param name
     *            the name
     */
    @Override
    public void setName(String name) {
        configurationMemento.putString("name", name);
    }

    /**
     * get the in use state
     *
     * @return the in use state
     */
    @Override
    public boolean getInuse() {
        // The flag is only read from the memento; nothing in this class writes it.
        return configurationMemento.getBoolean("inuse");
    }

    /**
     * set the in use state
     */
    @Override
    public void setInuse(boolean isInuse) {
    }

    /**
     * get the source
     *
     * @return the source
     */
    @Override
    public String getSource() {
        Memento sourceMemento = configurationMemento.getChild("source");
        // The source is the id of the "source" child of the configuration memento.
        return sourceMemento.getId();
    }

    /**
     * get the component
     *
     * @return the component
     */
    @Override
    public String getComponent() {
        return componentMemento.getId();
    }

    /**
     * get the project
     *
     * @return the project
     */
    @Override
    public ISMCProject getProject() {
        return project;
    }

    /**
     * init the configuration
     */
    @Override
    public void initialize(IComponentServiceEntry entry) {
        // The project is set here and cleared in deinitialize. getAdapter and getProject use
        // whatever value it holds at the time.
        project = entry.getProject();
    }

    /**
     * deInit the configuration
     */
    @Override
    public void deinitialize(IComponentServiceEntry entry) {
        project = null;
    }

    /**
     * return the dirty state
     *
     * @return the dirty state
     */
    @Override
    public boolean isDirty() {
        // Always reports clean. setDirty and the listener methods keep no state.
        return false;
    }

    /**
     * set the dirty state
     */
    @Override
    public void setDirty(boolean isDirty) {
    }

    /**
     * add dirty listener
     *
     * @param listener
     *            the dirty listener
     */
    @Override
    public void addDirtyListener(IDirtyable.IDirtyListener listener) {
    }

    /**
     * remove dirty listener
     *
     * @param listener
     *            the dirty listener
     */
    @Override
    public void removeDirtyListener(IDirtyable.IDirtyListener listener) {
    }

    /**
     * get the component name
     *
     * @return the component name
     */
    @Override
    public String getComponentName() {
        return componentMemento.getString("display");
    }

    /**
     * get the component version
     *
     * @return the component version
     */
    @Override
    public String getComponentVersion() {
        return componentMemento.getString("version");
    }

    /**
     * Get module information
     *
     * @return module information
     */
    @Override
    public ModuleInfo getModuleInfo() {
        // Created lazily and then kept, so a value set through setPinSettings lasts across calls.
        if (moduleInfo == null) {
            moduleInfo = new ComponentNotFoundModuleInfo();
        }
        return moduleInfo;
    }

    /**
     * @see IFitConfiguration#getRefInfo()
     */
    public RefInfo getRefInfo() {
        return refInfo;
    }

    /**
     * set reference information
     *
     * @param refInfo
     *            reference information to set
     */
    public void setRefInfo(RefInfo refInfo) {
        this.refInfo = refInfo;
    }

    /**
     * Module information when component not found
     *
     *
     */
    public class ComponentNotFoundModuleInfo extends ModuleInfo {

        /**
         * hasPinSettings
         */
        private boolean hasPinSettings = false;

        /**
         * @param hasPinSettings the hasPinSettings to set
         */
        public void setPinSettings(boolean hasPinSettings) {
            this.hasPinSettings = hasPinSettings;
        }

        /**
         * Reports false until setPinSettings is called on this instance.
         */
        @Override
        public boolean hasPinSettings() {
            return hasPinSettings;
        }
    }
}
