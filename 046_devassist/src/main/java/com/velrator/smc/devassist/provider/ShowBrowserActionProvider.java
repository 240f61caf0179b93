/*
 * Adds a double-click listener to the navigator viewer when the provider is initialised and routes
 * each double-click by the type of the first selected element. Configuration and function nodes
 * handle it themselves through doubleClickInternal, and any other developer-assistance node opens
 * the assist browser view.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.developerassistance.provider.IDeveloperAssistanceNode;
import com.velrator.smc.devassist.GUIManager;
import com.velrator.smc.devassist.nodes.IConfigurationNode;
import com.velrator.smc.devassist.nodes.IFunctionNode;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ShowBrowserActionProvider extends CommonActionProvider {
    @Override
    public void init(ICommonActionExtensionSite aSite) {
        super.init(aSite);
        aSite.getStructuredViewer().addDoubleClickListener(new DapNodeDoubleClickListener());
    }

    private class DapNodeDoubleClickListener implements IDoubleClickListener {
        public void doubleClick(DoubleClickEvent event) {
            ISelection selection = event.getSelection();
            if (selection instanceof IStructuredSelection) {
                // Only the first element of a multi-selection is used. An empty selection yields
                // null, which matches no branch, so nothing happens.
                Object firstSelection = ((IStructuredSelection) selection).getFirstElement();
                // The checks run in this order, so an element that is also one of the later types
                // is handled by the first branch it matches.
                if (firstSelection instanceof IConfigurationNode) {
                    ((IConfigurationNode) firstSelection).doubleClickInternal();
                } else if (firstSelection instanceof IFunctionNode) {
                    ((IFunctionNode) firstSelection).doubleClickInternal();
                } else if (firstSelection instanceof IDeveloperAssistanceNode) {
                    GUIManager.showAssistBrowserView(true);
                }
            }
        }
    }
}
