/*
 * Renames the selected configuration: it asks for a new name in a RenameDialog and passes that
 * name to the tree viewer's cell modifier.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree.actions;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.dialog.RenameDialog;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;

/**
 * An action represents the change of Configuration name.
 * 
 *
 */
public class RenameAction extends Action {
    private ComponentPageService componentPageService;

    /**
     * Constructor.
     * @param componentPageService Service enables display component page.
     */
    public RenameAction(ComponentPageService componentPageService) {
        super(Messages.Rename);
        this.componentPageService = componentPageService;
    }

    @Override
    public void run() {
        // With nothing selected, no dialog opens.
        if (componentPageService.getComponetPageTreeViewer().getSelection().isEmpty()) {
            return;
        }
        RenameDialog renameDialog =
            new RenameDialog(componentPageService);
        if (renameDialog.open() == Window.OK) {
            ICellModifier cellModifier = componentPageService.getComponetPageTreeViewer().getCellModifier();
            String newName = renameDialog.getNewName();
            // The selection is read again after the dialog closes, and only its first element is
            // renamed.
            IStructuredSelection selection = (IStructuredSelection) componentPageService.getComponetPageTreeViewer().getSelection();
            
            Object selectionObject = selection.iterator().next();
            if (selectionObject instanceof IConfiguration) {
                IConfiguration configuration =
                    (IConfiguration) selection.iterator().next();
                // Passing the change through the cell modifier with the "name" property uses the
                // same path as an in-place edit in the tree; an element that is not a
                // configuration is left unchanged.
                cellModifier.modify(configuration, "name", newName);  //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }
}
