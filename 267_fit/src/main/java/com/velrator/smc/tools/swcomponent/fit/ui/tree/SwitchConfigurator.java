package com.velrator.smc.tools.swcomponent.fit.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.ui.extension.ISwitchConfiguratorProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * <p style: 'font-family: Arial, sans-serif; font-size: 10pt'>
 * Create switch configurator when tree item is selected.
 * This class is UI support and must not be referenced by any other module.
 * </p>
 */
public class SwitchConfigurator implements ISwitchConfiguratorProvider {
    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public void swithcConfiguraitorProvider(IConfiguration configuration, ComponentPageService componentPageService) {
        // A configuration with no ICompositeSource adapter leaves the page untouched, so the
        // previous content stays visible.
        ICompositeSource iCompositeSource = configuration.getAdapter(ICompositeSource.class);
        if (iCompositeSource != null) {
            // The old controls are disposed before the new composite is built, so the new one ends
            // up as the only content. The layout call afterwards sizes the new children.
            clearContent(componentPageService.getCompositeModule());
            iCompositeSource.createComposite(configuration, componentPageService, 128);
            componentPageService.getCompositeModule().layout();
        }
    }

    /**
     * Clear content.
     * @param composite
     *          Parent composite.
     */
    private void clearContent(Composite composite) {
        for (Control control : composite.getChildren()) {
            control.dispose();
        }
        // Packing after disposal shrinks the empty parent before the new children are added.
        composite.pack();
    }
}
