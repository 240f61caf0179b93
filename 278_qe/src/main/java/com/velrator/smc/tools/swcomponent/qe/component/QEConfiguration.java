package com.velrator.smc.tools.swcomponent.qe.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.qe.code.ConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.qe.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.interrupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.qe.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.qe.peripheral.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.qe.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.qe.problem.ConfigurationProblemChecker;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
* The configuration of QE component.
*/
public class QEConfiguration implements IConfiguration {
    /** The id of the configuration. */
    private String id;
    
    /** The configuration name. */
    private String name;
    
    /** Whether the configuration is in use. */
    private boolean inuse; 
    
    /** The data model of the configuration. */
    private DataModel dataModel;
    
    /** The project where the configuration belongs. */
    private ISMCProject project;
    
    /** The context of the configuration. */
    private IComponentContext context;
    
    /** The configuration interrupt source. */
    private IConfigurationInterruptSource interruptSource;

    /** The configuration pin source. */
    private IConfigurationPinSource pinSource;
    
    /** The configuration peripheral source. */
    private IConfigurationPeripheralSource peripheralSource;

    /** The configuration composite source. */
    private IConfigurationCompositeSource compositeSource;

    /** The configuration file source. */
    private IConfigurationFileSource fileSource;

    /** The configuration checker of problem. */
    private IConfigurationProblemChecker problemChecker;

    /** The configuration checker of issue. */
    private IConfigurationIssueChecker issueChecker;    
    
    /** The flag whether the configuration is dirty. */
    private boolean dirty;
    
    /** The dirty listener collection. */
    private Set<IDirtyable.IDirtyListener> dirtyListeners;
    
    /**
     * The constructor of QE configuration.
     * 
     * @param context the context of the QE configuration
     * @param name the name of the QE configuration
     * @param inuse indicates whether this configuration is in use
     * @param dataModel the data model of the QE configuration
     */
    public QEConfiguration(
        final AbstractComponentContext context, 
        final String name, 
        final boolean inuse, 
        final DataModel dataModel) {
        
        // Each configuration built this way gets a fresh random UUID string as its id. Use the
        // id-taking constructor to keep an existing id, for example when restoring a saved
        // configuration.
        this(UUID.randomUUID().toString(), context, name, inuse, dataModel);
    }
    
    /**
     * The constructor of QE configuration.
     * 
     * @param id the unique id of this configuration
     * @param context the context of the QE configuration
     * @param name the name of the QE configuration
     * @param inuse indicates whether this configuration is in use
     * @param dataModel the data model of the QE configuration
     */
    public QEConfiguration(
        final String id, 
        final AbstractComponentContext context, 
        final String name, 
        final boolean inuse, 
        final DataModel dataModel) {
        
        // All fields are set before the context is called below, because the context receives this
        // object and the sources it creates may read the id, name or model. The project stays null
        // until initialize runs.
        this.id = id;
        this.context = context;
        this.name = name;
        this.inuse = inuse;
        this.dataModel = dataModel;
        
        // The composite and code sources come from the context. getAdapter falls back to its own
        // defaults for these two only if the context returned null.
        this.setCompositeSource(context.createCompositeSource(this));
        this.setCodeSource(context.createCodeSource(this));
    }
    
    /**
     * {@inheritDoc}
     */
    public String getId() {
        return this.id;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getName() {
        return this.name;
    }

    /**
     * {@inheritDoc}
     */
    public void setName(final String name) {
        this.name = name;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean getInuse() {
        return this.inuse;
    }

    /**
     * {@inheritDoc}
     */
    public void setInuse(final boolean inuse) {
        this.inuse = inuse;
    }
    
    /**
     * {@inheritDoc}
     */
    public ISMCProject getProject() {
        // This is null until initialize has been called.
        return this.project;
    }
    
    /**
     * Gets the data model of the configuration.
     * 
     * @return the data model of the configuration
     */
    public DataModel getModel() {
        return this.dataModel;
    }
    
    /**
     * Sets the composite source of the configuration.
     * 
     * @param compositeSource the composite source of the configuration
     */
    public void setCompositeSource(final IConfigurationCompositeSource compositeSource) {
        this.compositeSource = compositeSource;
    }
    
    /**
     * Sets the code source of the QE configuration.
     * 
     * @param codeSource the file source of the QE configuration
     */
    public void setCodeSource(final IConfigurationFileSource codeSource) {
        // The code source is stored as the file source, so getAdapter returns it for
        // IConfigurationFileSource.
        this.fileSource = codeSource;
    }
    
    /**
     * {@inheritDoc}
     */
    public void initialize(final IComponentServiceEntry entry) {
        // deinitialize does not clear the project, so it keeps the last entry's project.
        this.project = entry.getProject();
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void deinitialize(final IComponentServiceEntry entry) {
        // Empty method.
    }


    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(final Class<T> adapter) {
        // Classes are compared with ==, so only these exact interface classes match. Subinterfaces
        // or implementation classes fall through to null. Each adapter is created on first request
        // and cached, so later calls return the same instance.
        if (adapter == IConfigurationInterruptSource.class) {
            if (null == this.interruptSource) {
                this.interruptSource = new ConfigurationInterruptSource(this);
            }
            
            return adapter.cast(this.interruptSource);
        } else if (adapter == IConfigurationPinSource.class) {
            if (null == this.pinSource) {
                this.pinSource = new ConfigurationPinSource(this);
            }
            
            return adapter.cast(this.pinSource);
        } else if (adapter == IConfigurationPeripheralSource.class) {
            if (null == this.peripheralSource) {
                this.peripheralSource = new ConfigurationPeripheralSource(this);
            }
            
            // The unchecked cast holds because the adapter is exactly
            // IConfigurationPeripheralSource.class here, so T is that interface.
            return (T) this.peripheralSource;
        } else if (adapter == IConfigurationProblemChecker.class) {
            if (null == this.problemChecker) {
                this.problemChecker = new ConfigurationProblemChecker(this);
            }
            
            return adapter.cast(this.problemChecker);
        } else if (adapter == IConfigurationIssueChecker.class) {
            if (null == this.issueChecker) {
                this.issueChecker = new ConfigurationIssueChecker(this);
            }
            
            return adapter.cast(this.issueChecker);
        } else if (adapter == IConfigurationFileSource.class) {
            if (null == this.fileSource) {
                this.fileSource = new ConfigurationCodeSource(this);
            }
            
            return adapter.cast(this.fileSource);
        } else if (adapter == IConfigurationCompositeSource.class) {
            if (null == this.compositeSource) {
                this.compositeSource = new ConfigurationCompositeSource(this);
            }
            
            return adapter.cast(this.compositeSource);
        } 

        // Any other adapter type yields null.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getSource() {
        // Both source and component id come from the context's component, so the context must have
        // a component when these are called.
        return this.context.getComponent().getSource();
    }

    /**
     * {@inheritDoc}
     */
    public String getComponent() {
        return this.context.getComponent().getId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDirty(boolean dirty) {
        // Setting the same value returns early, so listeners hear only about real transitions
        // between clean and dirty.
        if (this.dirty == dirty) {
            return;
        }
        
        this.dirty = dirty;
        
        // A null set means no listener was ever added. The flag still changes, but nobody is told.
        // Listeners are notified in HashSet order, and a listener must not add or remove listeners
        // inside dirtyChanged while this loop runs.
        if (null != this.dirtyListeners) {
            for (IDirtyable.IDirtyListener listener : this.dirtyListeners) {
                listener.dirtyChanged();
            }
            return;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addDirtyListener(IDirtyable.IDirtyListener listener) {
        if (null == this.dirtyListeners) {
            // The set is created on first registration. Registering the same listener twice stores
            // it once, so it is notified once.
            this.dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
        }
        
        this.dirtyListeners.add(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeDirtyListener(IDirtyable.IDirtyListener listener) {
        // Removing before any listener was added does nothing.
        if (null == this.dirtyListeners) {
            return;
        }
        
        this.dirtyListeners.remove(listener);
    }
}
