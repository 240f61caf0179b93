/*
 * Supplies the editor area for a configuration whose component is not installed. It keeps the
 * configuration given at construction, and each request for a composite builds a new
 * ComponentUnistalledConfigurationComposite.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This is an implementation of {@link com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource} for ComponentUninstalledConfiguration.
 * 
 */
class ComponentUnistalledConfigurationCompositeSource implements IConfigurationCompositeSource {

    // //////////////////////////////////////////
    // Instance Members
    private ComponentUninstalledConfiguration configuration;

    // //////////////////////////////////////////
    // Constructors
    /**
     * The Constructor.
     * 
     * @param configuration
     *            configuration
     */
    public ComponentUnistalledConfigurationCompositeSource(
            ComponentUninstalledConfiguration configuration) {
        this.configuration = configuration;
    }

    // //////////////////////////////////////////
    // IConfigurationCompositeSource Methods
    @Override
    public Composite createComposite(Composite parent, int style) {
        ComponentUnistalledConfigurationComposite composite = new ComponentUnistalledConfigurationComposite(
                parent, style);
        // Attaching before returning means the caller gets a composite already bound to the stored
        // configuration. Repeated calls make separate composites, all bound to that same
        // configuration.
        composite.attachTo(this.configuration);
        return composite;
    }

}
