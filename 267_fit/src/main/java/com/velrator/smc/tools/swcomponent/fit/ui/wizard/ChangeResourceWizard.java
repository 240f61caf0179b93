/*
 * Runs a two-page wizard that first selects a resource for an existing FIT configuration and then
 * chooses how its settings are treated. On finish the chosen item is written to the configuration
 * as its channel. The configuration is then either reset to defaults or has only its resource info
 * reset and its grid resource options refreshed. Finally the grid composite adapted from the
 * configuration, if any, is redrawn.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.page.ResourceSelectionWizardPage;
import com.velrator.smc.tools.swcomponent.fit.ui.wizard.page.SettingSelectionWizardPage;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard to change FIT module resources. This wizard sets specified resource to old
 * configuration for overwriting changes finish.
 * 
 */
public class ChangeResourceWizard extends Wizard {
    private final static String WIZARD_TITLE = Messages.ChangeResource_Title;
    private SettingSelectionWizardPage settingSelectionWizardPage;
    private ResourceSelectionWizardPage resourceSelectionWizardPage;
    private FitConfiguration configuration;

    public ChangeResourceWizard(FitConfiguration configuration, List<String> componentResources) {
        super();
        setNeedsProgressMonitor(true);
        setWindowTitle(WIZARD_TITLE);
        this.configuration = configuration;
        resourceSelectionWizardPage = new ResourceSelectionWizardPage(WIZARD_TITLE, configuration, componentResources);
        settingSelectionWizardPage = new SettingSelectionWizardPage(WIZARD_TITLE, configuration);
    }

    @Override
    /**
     * Sets specified resource to old configuration for overwriting changes in finish.
     */
    public boolean performFinish() {
        // The channel is applied before both branches, so it is set whichever setting choice was
        // made.
        configuration.setChannel(resourceSelectionWizardPage.getSelectedItem());

        if (settingSelectionWizardPage.isDefaultSetting()) {
            configuration.resetDefault();
        } else {
            // In the non-default branch only the resource info is reset, and it is skipped when
            // the configuration has none.
            ResourceInfo refInfo = configuration.getResourceInfo();
            if (refInfo != null) {
                refInfo.resetDefaults();
            }
            configuration.getGridWrapper().refreshResourceOptions();
            // This branch marks the configuration dirty explicitly after refreshing the grid
            // resource options.
            configuration.setDirty(true);
        }

        // The adapter is null when no grid composite is attached, and then no UI refresh happens.
        GridComposite compositeSource = configuration.getAdapter(GridComposite.class);
        if (compositeSource != null) {
            compositeSource.updateComposite();
        }

        return true;
    }

    /**
     * Enables finish button only in last page of wizard.
     */
    public boolean canFinish() {
        // Finish is blocked only when the resource page is shown and config info exists; with null
        // config info, finish is allowed on either page.
        if (!getContainer().getCurrentPage().equals(settingSelectionWizardPage) && configuration.getConfigInfo() != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void addPages() {
        addPage(resourceSelectionWizardPage);
        addPage(settingSelectionWizardPage);
    }
}
