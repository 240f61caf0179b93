/*
 * After the user confirms, removes the configuration selected in the component tree from the
 * project's configurations, then clears the module area of the page. The service entry it removes
 * from is resolved once, in the constructor, for the page's project.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wb.swt.ResourceManager;

/**
 * An action represent remove configuration from tree view and configuration list of current project.
 * 
 *
 */
public class RemoveAction extends Action {
    private ComponentPageService componentPageService;
    private IComponentServiceEntry iComponentServiceEntry;
    private IComponentService iComponentService;
    
    /**
     * Constructor.
     * @param componentPageService Service for component management use case.
     */
    public RemoveAction(ComponentPageService componentPageService) {
        super(Messages.Remove,
        ResourceManager.getPluginImageDescriptor(
            "com.velrator.smc.tools.swcomponent.fit", "icons/remove.gif")); //$NON-NLS-1$ $NON-NLS-2$
        iComponentService = Activator.getInstance().getService(IComponentService.class);
        this.componentPageService = componentPageService;
        // The entry is bound to the project the page reports at construction, and it is not looked
        // up again when the action runs.
        this.iComponentServiceEntry =
            iComponentService.getServiceEntry(componentPageService
                .getIsmcProject());
    }

    @Override
    public void run() {
        removeComponentAndConfiguration();
	}
    
    /**
     * Remove selected configuration if users agree.
     */
    private void removeComponentAndConfiguration() {
        // An empty selection returns before any cast or dialog.
        if (componentPageService.getComponetPageTreeViewer().getSelection().isEmpty()) {
            return;
        }
        IStructuredSelection selection =
            (IStructuredSelection) componentPageService.getComponetPageTreeViewer().getSelection();
            // Only the first selected element is considered, and an element that is not a
            // configuration is ignored without a message.
            if (selection.iterator().next() instanceof IConfiguration) {
            IConfiguration iConfiguration =
                (IConfiguration) selection.iterator().next();
            // Removal and clearing happen only if the user answers yes; declining leaves both the
            // entry and the page untouched.
            if (MessageDialog
                .openQuestion(componentPageService
                    .getCompositeModule().getShell(),
                    Messages.RemoveAction_Question,
                    Messages.RemoveAction_QuestionRemove)) {
                    iComponentServiceEntry
                        .removeConfiguration(iConfiguration);
                    componentPageService
                    .clearContent(componentPageService
                        .getCompositeModule());
                }
            }
            
    }
}
