/*
 * Creates the panel for a not-installed configuration. Every createComposite call builds a new
 * ComponentUninstalledConfigurationComposite under the given parent with the given style, fills it
 * from the stored configuration through attachTo, and returns it.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class ComponentUninstalledConfigurationCompositeSource implements IConfigurationCompositeSource {

    private ComponentUninstalledConfiguration configuration;
    
    public ComponentUninstalledConfigurationCompositeSource(ComponentUninstalledConfiguration configuration) {
        this.configuration = configuration;
    }
    
    @Override
    public Composite createComposite(Composite parent, int style) {
        ComponentUninstalledConfigurationComposite composite = new ComponentUninstalledConfigurationComposite(parent, style);
        composite.attachTo(this.configuration);
        return composite;
    }

}
