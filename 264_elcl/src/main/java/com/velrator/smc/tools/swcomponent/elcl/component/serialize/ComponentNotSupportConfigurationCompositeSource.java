/*
 * Creates the panel for an unsupported-component configuration. Each createComposite call builds a
 * new ComponentNotSupportConfigurationComposite under the given parent with the given style,
 * attaches the stored configuration to it, and returns it.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ComponentNotSupportConfigurationCompositeSource implements IConfigurationCompositeSource {

    private ComponentNotSupportConfiguration configuration;

    public ComponentNotSupportConfigurationCompositeSource(ComponentNotSupportConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Composite createComposite(Composite parent, int style) {
        ComponentNotSupportConfigurationComposite composite = new ComponentNotSupportConfigurationComposite(parent,
                style);
        composite.attachTo(this.configuration);
        return composite;
    }

}
