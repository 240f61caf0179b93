/*
 * Reacts to the removal of one or more configurations by clearing the project's current
 * configuration, refreshing the component tree on the UI thread and moving the selection to a
 * neighbouring configuration under the removed one's parent. The synchronous UI pass records in
 * isConfigurationRemovable whether the newly selected configuration can be removed. An
 * asynchronous pass queued afterwards replays the tree's SwitchConfiguration selection listener
 * and uses that flag to enable the remove button.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers.dependent;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;
import com.velrator.smc.tools.swcomponent.ui.page.service.ProvideTreeViewerService;
import com.velrator.smc.tools.swcomponent.ui.page.service.SwitchConfiguration;
import com.velrator.smc.tools.swcomponent.ui.page.treehelpers.INodeParents;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.TypedListener;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

public class SynConfigurationRemovedEventHandler implements EventHandler {

    /**
     * Shared between the synchronous pass and the later asyncExec runnable; it starts true and
     * keeps the last value written, so it carries over from one event to the next.
     */
    private boolean isConfigurationRemovable = true;

    @Override
    public void handleEvent(final Event event) {

        final SynConfigurationRemovedEvent removeEvent = (SynConfigurationRemovedEvent) event;
        IPeripheralInformationService iPeripheralInformationService = ComponentUI.getInstance().getService(
                IPeripheralInformationService.class);
        final IPeripheralInformationServiceEntry periServiceEntry = iPeripheralInformationService
                .getServiceEntry(removeEvent.getProject());
        final Collection<IConfiguration> configurations = removeEvent.getConfiguration();
        // A null collection ends the handler before the current configuration is cleared and
        // before any UI work; an empty one still clears it, dirties the page and runs
        // refreshSwitchUI.
        if (configurations == null) {
            return;
        }

        final ISMCProject project = removeEvent.getProject();
        final ProvideTreeViewerService provideTreeViewerService = ComponentUI.getInstance().getService(
                ProvideTreeViewerService.class);
        /* Clear the current configuration before the tree is refreshed. */
        provideTreeViewerService.getComponentPageService(project).setCurrentConfigration(null);
        final Display display = Display.getDefault();
        display.syncExec(new Runnable() {
            public void run() {
                try {
                    provideTreeViewerService.getComponentPage(project).setDirty(true);
                    for (IConfiguration configuration : configurations) {
                        TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);
                        // This return leaves the whole runnable, so any remaining configurations
                        // are skipped and the page content is not cleared.
                        if (treeViewer == null || treeViewer.getTree().isDisposed() == true) {
                            return;
                        }
                        treeViewer.getTree().setRedraw(true);
                        treeViewer.refresh(true);
                        ToolItem removeBtn = provideTreeViewerService.getActionRemove(project);
                        // The button starts disabled here and is re-enabled only in
                        // refreshSwitchUI, using the flag set while the new selection is chosen.
                        removeBtn.setEnabled(false);
                        INodeParents treeContentProvider = (INodeParents) treeViewer.getContentProvider();
                        Object parent = treeContentProvider.getConfigurationParent(configuration);
                        // When the content provider knows no parent for the removed configuration,
                        // the children are taken from the peripheral the service entry returns for
                        // "Others".
                        if (parent == null) {
                            parent = periServiceEntry.getPeripheral("Others");
                        }
                        Object[] objects = ((ITreeContentProvider) treeContentProvider).getChildren(parent);
                        // With no siblings left, the current selection is kept if it is a
                        // configuration and its removable state is used; with nothing selected the
                        // flag becomes false.
                        if (objects.length == 0) {
                            TreeItem[] items = treeViewer.getTree().getSelection();
                            if (items.length != 0) {
                                Object data = items[0].getData();
                                if (data instanceof IConfiguration) {
                                    isConfigurationRemovable = ((IConfiguration) data).isRemovable();
                                    treeViewer.getTree().setSelection(items[0]);
                                }
                            } else {
                                isConfigurationRemovable = false;
                            }
                        }

                        // Sorts the array in place; the returned null is not used. Example: [cfgB,
                        // peripheralX, cfga] becomes [peripheralX, cfga, cfgB].
                        sortSelectionItem(objects);
                        Object nextNode = getNextFocuseItem(configuration, objects);
                        // No configuration sorts after the removed one, so the first configuration
                        // in sorted order that has a tree item is selected instead; for example,
                        // removing "zeta" with "alpha" and "gamma" left selects "alpha".
                        if (nextNode == null) {
                            for (Object obj : objects) {
                                if (obj instanceof IConfiguration) {
                                    TreeItem treeItem = provideTreeViewerService.getTreeItemByConfiguration(treeViewer
                                            .getTree().getItems(), obj);
                                    if (treeItem != null) {

                                        IConfiguration config = (IConfiguration) obj;

                                        isConfigurationRemovable = config.isRemovable();

                                        treeViewer.getTree().setSelection(treeItem);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // getNextFocuseItem has already stored this successor's removable
                            // state in the flag before the selection is made.
                            TreeItem treeItem = provideTreeViewerService.getTreeItemByConfiguration(treeViewer.getTree()
                                    .getItems(), nextNode);
                            if (treeItem != null) {
                                treeViewer.getTree().setSelection(treeItem);
                            }
                        }

                        ComponentPageService componentPageService = provideTreeViewerService
                                .getComponentPageService(project);
                        componentPageService.clearContent(componentPageService.getCompositeModule());
                    }
                } catch (Exception e) {
                    // Any failure stops the loop for the remaining configurations and is logged as
                    // a warning; refreshSwitchUI still runs afterward.
                    Logger.getGlobal().log(Level.WARNING, e.getMessage(), e);
                }
            }
        });

        refreshSwitchUI(project, provideTreeViewerService, display);
    }

    /**
     * Queues the switch step rather than running it: the viewer is looked up on the calling
     * thread, and the runnable runs later on the UI thread.
     */
    private void refreshSwitchUI(final ISMCProject project, final ProvideTreeViewerService provideTreeViewerService,
            Display display) {
        final TreeViewer treeViewer = provideTreeViewerService.getTreeViewer(project);

        if (treeViewer == null || treeViewer.getTree().isDisposed()) {
            return;
        }

        display.asyncExec(new Runnable() {

            @Override
            public void run() {

                // With no selection the switcher is not called and the remove button keeps the
                // disabled state set earlier.
                if (treeViewer.getTree().getSelectionCount() == 0) {
                    return;
                }

                Listener[] listeners = provideTreeViewerService.getTreeViewer(project).getTree()
                        .getListeners(SWT.Selection);
                // Selection listeners added through the typed SWT API are wrapped in
                // TypedListener; only those wrapping a SwitchConfiguration are invoked.
                for (Listener listener : listeners) {
                    if (listener instanceof TypedListener
                            && ((TypedListener) listener).getEventListener() instanceof SwitchConfiguration) {
                        SwitchConfiguration switcher = (SwitchConfiguration) ((TypedListener) listener)
                                .getEventListener();
                        // Invokes the switch handler directly with a null event, then applies the
                        // removable flag to the remove button.
                        switcher.widgetSelected(null);

                        provideTreeViewerService.getActionRemove(project).setEnabled(isConfigurationRemovable);
                    }
                }
            }
        });

    }

    /**
     * Orders configurations after all other nodes, and configurations among themselves by name
     * ignoring case; non-configuration nodes compare equal, and because Arrays.sort on objects is
     * stable they keep their relative order.
     */
    private Object sortSelectionItem(Object[] objects) {
        Comparator<Object> comparator = new Comparator<Object>() {

            @Override
            public int compare(Object arg0, Object arg1) {
                if (arg0 instanceof IConfiguration && arg1 instanceof IConfiguration) {
                    IConfiguration config1 = (IConfiguration) arg0;
                    IConfiguration config2 = (IConfiguration) arg1;
                    return config1.getName().compareToIgnoreCase(config2.getName());
                }
                if (arg0 instanceof IConfiguration) {
                    return 1;
                }
                if (arg1 instanceof IConfiguration) {
                    return -1;
                }
                return 0;
            }

        };
        Arrays.sort(objects, comparator);

        return null;
    }

    /**
     * Returns the first configuration in the sorted array whose name compares greater, ignoring
     * case, than the removed one, and stores its removable state; for example, removing "beta"
     * with "alpha" and "Gamma" left returns "Gamma". It returns null when no name is greater.
     */
    private Object getNextFocuseItem(IConfiguration configuration, Object[] objects) {

        for (Object nodeObject : objects) {
            if (nodeObject instanceof IConfiguration) {
                IConfiguration nextNode = (IConfiguration) nodeObject;
                if (nextNode.getName().compareToIgnoreCase(configuration.getName()) > 0) {
                    isConfigurationRemovable = nextNode.isRemovable();
                    return nodeObject;
                }
            }
        }

        return null;
    }
}
