/*
 * Swaps the page's module area to the editor of an ELCL configuration. When the configuration
 * adapts to a composite source, the area's current children are disposed and the area is laid out.
 * The source then builds its composite into the area with style value 128, and the area is laid
 * out again. Any other configuration leaves the area as it was.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class SwitchConfigurator implements ISwitchConfiguratorProvider {

    /**
     * (ELCL switch configurator)
     * 
     * @param configuration
     * @param componentPageService
     */
    public void swithcConfiguraitorProvider(IConfiguration configuration, ComponentPageService componentPageService) {
        IConfigurationCompositeSource iCompositeSource = null;
        // Only ELCL configurations are asked for an adapter. For any other type, or when
        // getAdapter yields null, the source stays null and nothing below runs.
        if (configuration instanceof ELCLConfiguration) {
            iCompositeSource =
                    configuration.getAdapter(IConfigurationCompositeSource.class);
        }
        if (iCompositeSource != null) {
            clearContent(componentPageService.getCompositeModule());
            componentPageService.getCompositeModule().layout();
            iCompositeSource.createComposite(componentPageService.getCompositeModule(), 128);
            componentPageService.getCompositeModule().layout();
        }
    }

    /**
     * (clear content)
     * 
     * @param parent
     */
    public void clearContent(Composite parent) {
        // Every current child is disposed so that the new composite is the only content left in
        // the parent.
        for (Control c : parent.getChildren()) {
            c.dispose();
        }
    }
}
