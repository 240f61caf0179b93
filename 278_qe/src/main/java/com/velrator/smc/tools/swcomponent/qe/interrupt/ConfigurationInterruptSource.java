package com.velrator.smc.tools.swcomponent.qe.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The interrupt source of a configuration.
 */
public class ConfigurationInterruptSource implements IConfigurationInterruptSource {
    /** The configuration of the configuration interrupt source. */
    private QEConfiguration configuration;
    
    /**
     * The constructor of the configuration interrupt source.
     * 
     * @param configuration the configuration of the configuration interrupt source
     */
    public ConfigurationInterruptSource(final QEConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public String getDisplay() {
        // Display and description are both the configuration name, so a rename changes both. Name
        // listeners are never notified, because the add and remove methods ignore them.
        return this.configuration.getName();
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public String getDescription() {
        return this.configuration.getName();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getInuse() {
        // This reads the configuration's flag at call time. In-use listeners are never notified,
        // because the add and remove methods ignore them.
        return this.configuration.getInuse();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override    
    public Collection<IInterruptBinding> getBindings() {
        // A new list is built on every call, so adding to or removing from the result leaves the
        // data model's bindings unchanged. The binding objects themselves are shared.
        Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();
        
        // The raw Collection cast skips generic checking. Every element of the model's bindings
        // must implement IInterruptBinding, or callers fail with ClassCastException when they read
        // it.
        results.addAll(
            (Collection<? extends IInterruptBinding>) (Collection) this.configuration.getModel().getIntBindings());
        
        return results;
    }

    
    /**
     * {@inheritDoc}
     */
    @Override    
    public void addNameListener(IInterruptSourceNameListener listener) {
        // Empty method for configuration interrupt source.
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public void removeNameListener(IInterruptSourceNameListener listener) {
        // Empty method for configuration interrupt source.
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public void addInuseListener(IInterruptSourceInuseListener listener) {
        // Empty method for configuration interrupt source.
    }

    /**
     * {@inheritDoc}
     */
    @Override    
    public void removeInuseListener(IInterruptSourceInuseListener listener) {
        // Empty method for configuration interrupt source.
    }
}
