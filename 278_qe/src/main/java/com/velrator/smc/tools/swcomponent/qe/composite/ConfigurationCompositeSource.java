package com.velrator.smc.tools.swcomponent.qe.composite;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The composite source of a configuration.
 */
public class ConfigurationCompositeSource implements IConfigurationCompositeSource {
    /** The configuration of the configuration composite source. */
    @SuppressWarnings("unused")
    private QEConfiguration configuration;
    
    /**
     * The constructor of configuration composite source.
     * 
     * @param configuration the configuration of the configuration composite source
     */
    public ConfigurationCompositeSource(final QEConfiguration configuration) {
        this.configuration = configuration;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Composite createComposite(Composite parent, int style) {
        // The composite starts empty. FillLayout makes any child added later fill the whole area
        // given by the parent.
        Composite composite = new Composite(parent, style);
        composite.setLayout(new FillLayout());
        
        return composite;
    }
}
