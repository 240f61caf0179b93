package com.velrator.smc.tools.swcomponent.ui.page.service;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.ui.page.communication.IComponentUIService;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.TreeItem;

public class ComponentUIService implements IComponentUIService {
    
    private TreeViewer treeViewer;
    
    private ComponentPageService componentPageService;
    
    /**
     * Creates the service on top of the given component page service.
     */
    public ComponentUIService(ComponentPageService componentPageService) {
        this.componentPageService = componentPageService;
    }

    /**
     * Used for UI communication with other smc bundles. Shows the
     * configuration with the given name in the component tree.
     * 
     * @param configurationName
     *            - the name of the configuration to show
     */
    @Override
    public void showComponent(String configurationName) {
        // Fetched on every call. If the page has no viewer yet, the request is ignored.
        treeViewer = componentPageService.getComponetPageTreeViewer();
        if (treeViewer != null){
            setElementFocus(configurationName);
        }
    }

    /**
     * Selects the configuration with the given name in the tree, switches
     * the page to it and gives the tree the focus.
     * 
     * @param configurationName - the name of the configuration to select
     */
    public void setElementFocus(String configurationName) {
       IConfiguration config = componentPageService.getComponentServiceEntry().getConfiguration(configurationName);
       // An unknown configuration name does nothing.
       if (config == null)
           return;
       // Expanding everything first makes the tree items exist, so the item search below can reach
       // nested nodes.
       treeViewer.expandAll();
       getTreeItem(treeViewer.getTree().getItems(), config);
       componentPageService.switchConfiguration(config);
       componentPageService.refreshScrollerBar();
       treeViewer.getTree().showSelection();
       treeViewer.getTree().setFocus();
    }

    /**
     * Depth-first search that selects the item whose data is this exact configuration instance.
     */
    private void getTreeItem(TreeItem[] treeItem, IConfiguration config) {
        if (treeItem.length == 0) {
            return;
        }
        for (TreeItem tI : treeItem) {
            if (tI.getData() == config) {
                treeViewer.getTree().select(tI);
                break;
            } else {
                getTreeItem(tI.getItems(), config);
            }
        }
    }
    
    /**
     * Used for displaying the Add Component Dialog in ComponentPage
     */
    @Override
    public void showAddComponentDialog() {
        // Opens the same wizard as AddTreeNodeService, but with a larger page size of 600 by 650.
        CreateAddComponentWizardService componentWizardService = new CreateAddComponentWizardService(componentPageService, 2);
        WizardDialog dialog = componentWizardService.getWizardDialog();
        dialog.setHelpAvailable(true);
        dialog.setMinimumPageSize(0, 300);
        dialog.setPageSize(600, 650);
        dialog.open();
    }

}
