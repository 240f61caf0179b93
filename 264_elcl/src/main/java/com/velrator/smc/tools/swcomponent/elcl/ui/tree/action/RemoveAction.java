/*
 * Menu action that removes the selected configuration from the project once the user confirms. The
 * constructor looks up the project's component service entry once through the component service.
 * run reads the tree viewer's current selection and asks a yes/no question. On yes it removes the
 * configuration from that entry and clears the module area of the page.
 */
package com.velrator.smc.tools.swcomponent.elcl.ui.tree.action;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.ui.messages.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.wb.swt.ResourceManager;

public class RemoveAction extends Action {
    private ComponentPageService  componentPageService;

    /** i component service entry. */
    private IComponentServiceEntry iComponentServiceEntry;

    /**
     * Creates a new instance of the 'RemoveAction' class.
     * 
     * @param componentPageService - service for component page
     */
    public RemoveAction(final ComponentPageService componentPageService) {
        super(Messages.Remove, ResourceManager.getPluginImageDescriptor("com.velrator.smc.tools.swcomponent.elcl",
                "resource/icons/remove.png")); //$NON-NLS-1$
        this.componentPageService = componentPageService;

        // The entry is resolved once here, so it belongs to the project the page service had when
        // the menu was built.
        ServiceReader<IComponentService, IComponentServiceEntry> getComponentService =
                new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
                    @Override
                    protected IComponentServiceEntry operation(IComponentService services) {
                        return services.getServiceEntry(componentPageService.getIsmcProject());
                    }
                };
        iComponentServiceEntry = getComponentService.run();
    }

    @Override
    public void run() {
        removeComponentAndConfiguration();
    }

    /**
     * (remove the selected configuration after confirmation)
     */
    public void removeComponentAndConfiguration() {
        
        // An empty selection does nothing, and tree redraw is left as it was.
        if (componentPageService.getComponetPageTreeViewer().getSelection().isEmpty()) {
            return;
        }
        
        IStructuredSelection selection = (IStructuredSelection) componentPageService.getComponetPageTreeViewer().getSelection();

        // Redraw is switched off before the confirmation dialog; the cancel branch switches it
        // back on before returning.
        componentPageService.getComponetPageTreeViewer().getTree().setRedraw(false);
        // Only the first selected element is considered, and it is removed only if it is a
        // configuration. Any further selected elements are left alone.
        if (selection.iterator().next() instanceof IConfiguration) {

            IConfiguration configuration = (IConfiguration) selection.iterator().next();

            boolean isRemove =
                    MessageDialog.openQuestion(componentPageService.getCompositeModule().getShell(), Messages.Question,
                            Messages.QuestionRemove);

            if (isRemove) {
                iComponentServiceEntry.removeConfiguration(configuration);

                // After removal, the module area that showed the configuration's editor is
                // cleared.
                componentPageService.clearContent(componentPageService.getCompositeModule());

            } else {
                componentPageService.getComponetPageTreeViewer().getTree().setRedraw(true);
                return;
            }
        }
    }
}
