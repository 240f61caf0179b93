/*
 * Builds the right-click menu of the component tree for the first selected item. On each menu
 * request, it stores the page service and selection in fields, rebuilds every action for that
 * selection, and then sets whether each action is enabled. The menu layout depends on the case: a
 * MULTIPLE-type FitConfiguration gets the full menu; in a project that supports multiple
 * configurations, change resource and duplicate are left out; otherwise rename is also left out,
 * and a sample-project entry is added when an extension is registered. initializeActionItems and
 * getChangeableResources read the stored fields, so both fields must be set first.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree;

import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.PackageType;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.ISampleProject;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.ChangeResourceAction;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.ChangeVersionAction;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.DuplicateAction;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.RemoveAction;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.RenameAction;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.ResetDefaultAction;
import com.velrator.smc.tools.swcomponent.fit.ui.tree.actions.SampleProjectAction;
import com.velrator.smc.tools.swcomponent.fit.utility.ExtensionUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.ui.extension.TreeActionsProvider;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * <p style: 'font-family: Arial, sans-serif; font-size: 10pt'>
 * The TreeActionProvider is action provider for the right click on the tree for fit component.
 * This class is UI support and must not be referenced by any other module.
 * </p>
 */
public class TreeActionProvider extends TreeActionsProvider {
    /**
     * Change resource action.
     */
    private ChangeResourceAction changeResourceAction;

    /**
     * Duplicate action.
     */
    private DuplicateAction duplicateAction;

    /**
     * Reset default action.
     */
    private ResetDefaultAction resetDefaultAction;

    /**
     * Remove action.
     */
    private RemoveAction removeAction;

    /**
     * Sample project action.
     */
    private SampleProjectAction appNoteAction;

    /**
     * Change version action
     */
    private ChangeVersionAction changeVersionAction;

    /**
     * Selected configuration.
     */
    private Object selectedConfig;

    /**
     * Componet page service.
     */
    private ComponentPageService componentPageService; // NOPMD

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public void getAdapterMenuManager(MenuManager menuManager) {
        // Must be set before initializeActionItems, which passes it to each action and uses it for
        // the channel lookup.
        componentPageService = getComponentPageService();
        IStructuredSelection selection = (IStructuredSelection) componentPageService.getComponetPageTreeViewer()
                .getSelection();

        // Requires a non-empty selection, because next() on an empty iterator throws
        // NoSuchElementException; only the first selected item is used.
        selectedConfig = selection.iterator().next();
        // Actions are recreated for each menu, so their enabled states match the current
        // selection.
        initializeActionItems();

        if (selectedConfig instanceof FitConfiguration
                && PackageType.ConfigurationType.MULTIPLE.equals(((FitConfiguration) selectedConfig).getFitComponent()
                        .getConfigurationType())) {
            menuManager.add(changeResourceAction);
            menuManager.add(changeVersionAction);
            menuManager.add(new Separator());
            menuManager.add(removeAction);
            menuManager.add(duplicateAction);
            // Rename is created here with its default enabled state, not set up in
            // initializeActionItems.
            menuManager.add(new RenameAction(getComponentPageService()));
            menuManager.add(new Separator());
            menuManager.add(resetDefaultAction);
        } else if (PlatformInfoUtil.isMultipleConfigSupported(componentPageService.getIsmcProject())) {
            menuManager.add(changeVersionAction);
            menuManager.add(new Separator());
            menuManager.add(removeAction);
            menuManager.add(new RenameAction(getComponentPageService()));
            menuManager.add(new Separator());
            menuManager.add(resetDefaultAction);
        } else {
            menuManager.add(changeVersionAction);
            menuManager.add(new Separator());
            menuManager.add(removeAction);
            menuManager.add(resetDefaultAction);
            // The sample-project entry appears only when an extension is registered; setExtension
            // must come before the action is added.
            ISampleProject extension = ExtensionUtil.getRegisteredSampleProjectExtension();
            if (extension != null) {
                appNoteAction.setExtension(extension);
                menuManager.add(new Separator());
                menuManager.add(appNoteAction);
            }
        }
    }

    /**
     * Initialize action items.
     */
    private void initializeActionItems() {
        // Computed first, because the change-resource action takes the list and its enabled state
        // depends on whether the list is empty.
        List<String> resources = getChangeableResources(selectedConfig);

        changeResourceAction = new ChangeResourceAction(componentPageService, resources);
        duplicateAction = new DuplicateAction(componentPageService);
        resetDefaultAction = new ResetDefaultAction(componentPageService);
        appNoteAction = new SampleProjectAction(selectedConfig);

        // Only supported FitConfigurations keep actions enabled case by case; everything else
        // takes the else branch.
        if (selectedConfig instanceof FitConfiguration && ((FitConfiguration) selectedConfig).isSupport()) {
            FitConfiguration fitConfig = (FitConfiguration) selectedConfig;
            // When there is no setting item, disable executing change resouce and reset default.
            if (hasNoConfigurableItem(fitConfig)) {
                // With neither properties nor peripherals, neither changing the resource nor
                // resetting has anything to act on.
                changeResourceAction.setEnabled(false);
                resetDefaultAction.setEnabled(false);
            } else if (resources.isEmpty()) {
                // Some items exist but no other channel is available, for example, supported
                // channels [0] with current channel 0 leaves an empty list.
                changeResourceAction.setEnabled(false);
            }

            // Without documents, the sample-project action has nothing to open.
            if (fitConfig.getFitComponent().getDocuments().isEmpty()) {
                appNoteAction.setEnabled(false);
            }
        } else {
            // Remove and change version are not set here; they are decided below for every
            // selection.
            changeResourceAction.setEnabled(false);
            duplicateAction.setEnabled(false);
            resetDefaultAction.setEnabled(false);
            appNoteAction.setEnabled(false);
        }

        // Created after the branch; only FitConfigurations have their enabled state set from
        // isRemovable.
        removeAction = new RemoveAction(componentPageService);
        if (selectedConfig instanceof FitConfiguration) {
            removeAction.setEnabled(((FitConfiguration)selectedConfig).isRemovable());
        }

        Map<String, RefInfo> selectableVersions = VersionUtil.getSelectableVersion(selectedConfig);
        // An empty version map disables the action, so there is no choice to offer.
        changeVersionAction = new ChangeVersionAction(componentPageService, selectableVersions);
        if (selectableVersions.isEmpty()) {
            changeVersionAction.setEnabled(false);
        }
    }

    /**
     * Whether a fit configuration has no configurable item or not.
     * @param fitConfig
     *          fit configuration.
     * @return Whether a fit configuration has no configurable item or not.
     */
    private boolean hasNoConfigurableItem(IFitConfiguration fitConfig) {
        // A missing ModuleInfo counts as having nothing to configure.
        if (fitConfig.getModuleInfo() == null) {
            return true;
        } else {
            ModuleInfo moduleInfo = fitConfig.getModuleInfo();
            // A null config info or an empty property list counts as no configuration items.
            boolean hasNoConfigItem = (moduleInfo.getConfigInfo() == null
                    || moduleInfo.getConfigInfo().getPropertyList().isEmpty());
            boolean hasNoResourceItem = (moduleInfo.getResourceInfo() == null
                    || moduleInfo.getResourceInfo().getPeripheralInfo().isEmpty());
            // True only when both kinds are lacking; either properties or peripherals alone keep
            // the configuration configurable.
            if (hasNoConfigItem && hasNoResourceItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get changeable resources.
     * @param configuration
     *          Configuration
     * @return Changeable resources.
     */
    private List<String> getChangeableResources(Object configuration) {
        List<String> resources = new ArrayList<String>();
        // Non-FitConfiguration selections get an empty list, which disables the change-resource
        // action.
        if (!(configuration instanceof FitConfiguration)) {
            return resources;
        }

        FitConfiguration fitConfig = (FitConfiguration) configuration;
        resources = fitConfig.getFitComponent().getSupportedChannels(componentPageService.getIsmcProject(),
                fitConfig.getModuleInfo());
        if (!resources.isEmpty()) {
            // Removes the current channel so only other targets remain: supported [0, 1, 2] with
            // current channel 1 gives [0, 2].
            resources.remove(fitConfig.getChannel());
        }
        return resources;
    }
}
