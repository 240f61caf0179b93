/*
 * Provides the configuration view: it creates a palette composite, fills it from the ELCL
 * configuration and keeps its preference across recreations. When a composite is disposed, its
 * preference is saved before it is torn down. The next composite created restores that preference
 * after its deferred initialization.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {
    private ELCLConfiguration configuration;
    /**
     * Stays null until the first composite is disposed, and then carries that composite's view
     * preference into the next composite this source creates.
     */
    private CompositePreference preference;

    public ConfigurationCompositeSource(final ELCLConfiguration configuration) {
        this.configuration = configuration;
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * The preference is read before deinitialize so it is captured while the composite still holds
     * it. Initialization goes through asyncExec, so it runs on the UI thread after the current
     * event work instead of inside this call. The saved preference is applied only after
     * initialize.
     */
    @Override
    public Composite createComposite(Composite parent, int style) {
        final CompositeWithPalette composite = createCompositeInternal(parent, style);
        composite.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                preference = composite.getPreference();
                composite.deinitialize();
            }
        });

        composite.getDisplay().asyncExec(new Runnable() {
            @Override
            public void run() {
                composite.initialize(configuration);

                if (preference != null) {
                    composite.setPreference(preference);
                }
            }
        });

        return composite;
    }

    /**
     * Factory hook that subclasses can override to supply a different CompositeWithPalette.
     */
    protected CompositeWithPalette createCompositeInternal(Composite parent, int style) {
        return new CompositeWithPalette(parent, style);
    }
}
