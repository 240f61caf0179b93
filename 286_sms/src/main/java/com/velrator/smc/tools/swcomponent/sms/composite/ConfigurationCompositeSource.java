/*
 * Builds palette-and-diagram editor composites for one configuration and carries the palette width
 * and sash weights from a disposed composite to the next one it creates. createComposite builds
 * the composite, registers a dispose hook that saves its layout and detaches it from the
 * configuration, initializes it, then restores any saved layout.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.sms.component.SMSConfiguration;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

public class ConfigurationCompositeSource implements IConfigurationCompositeSource {

    private SMSConfiguration configuration;

    /**
     * Null until a composite created here has been disposed; only the most recent save is kept.
     */
    private CompositePreference preference;

    public ConfigurationCompositeSource(SMSConfiguration configuration) {
        this.configuration = configuration;
    }

    public IConfiguration getConfiguration() {
        return configuration;
    }

    public Composite createComposite(Composite parent, int style) {
        final CompositeWithPalette composite = createCompositeInternal(parent, style);

        composite.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                preference = composite.getPreference();
                composite.deinitialize();
            }
        });

        composite.initialize(configuration);

        // Skipped on first creation, so the constructor's font-based default sizes stay in place.
        if (preference != null) {
            composite.setPreference(preference);
        }

        return composite;
    }

    /**
     * Subclasses may override this to supply a specialised composite.
     */
    protected CompositeWithPalette createCompositeInternal(Composite parent, int style) {
        return new CompositeWithPalette(parent, style);
    }
}
