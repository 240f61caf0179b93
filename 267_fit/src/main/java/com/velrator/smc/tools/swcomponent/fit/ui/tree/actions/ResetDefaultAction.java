/*
 * Restores default values on the FitConfiguration selected in the component tree and, when a
 * GridComposite is available for it, updates that panel.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An action to reset default values for the selected configuration.
 * 
 *
 */
public class ResetDefaultAction extends Action {
    private ComponentPageService componentPageService;

    /**
     * Constructor.
     * @param componentPageService Service for component management use case.
     */
    public ResetDefaultAction(ComponentPageService componentPageService) {
        super(Messages.ResetDefault);
        this.componentPageService = componentPageService;
    }

    @Override
    public void run() {
        resetConfigurationDefaults();
	}
    
    /**
     * Reset default values for selected configuration.
     */
    private void resetConfigurationDefaults() {
        // An empty selection, or a first element that is not a FitConfiguration, does nothing.
        if (componentPageService.getComponetPageTreeViewer().getSelection().isEmpty()) {
            return;
        }
        IStructuredSelection selection =
            (IStructuredSelection) componentPageService.getComponetPageTreeViewer().getSelection();
        if (selection.iterator().next() instanceof FitConfiguration) {
            FitConfiguration configuration =
                (FitConfiguration) selection.iterator().next();
            // The model is reset before the panel update, so the composite is refreshed from the
            // default values.
            configuration.resetDefault();

            GridComposite compositeSource = configuration.getAdapter(GridComposite.class);
            // When the adapter lookup yields null, only the model is reset.
            if(compositeSource != null) {
                compositeSource.updateComposite();
            }
        }
        
    }
}
