/*
 * Gives the tree a placeholder node whose text, built in toString, explains why no settings are
 * shown. For an unsupported component, the text names it and, when newer support is registered for
 * it, also names the highest supported version. Otherwise, a fixed message is returned. The text
 * is rebuilt from the configuration and the registry on each call.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.panel;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;

import java.text.MessageFormat;

/**
 * <p style: 'font-family: Arial, sans-serif; font-size: 10pt'>
 * Provides the Info to notify that the component is not supported.
 * </p>
 */
public class NoInfoModule extends BaseNodeModel {
    /**
     * FitConfiguration.
     */
    private FitConfiguration fitConfig;

    /**
     * Constructor.
     * @param configuration
     *          component configuration.
     */
    public NoInfoModule(FitConfiguration configuration) {
        // Read on every toString call, so the text follows the configuration's current support
        // state.
        this.fitConfig = configuration;
    }

    /**
     * <!-- javadoc inherited -->
     */
    @Override
    public String toString() {
        if (!fitConfig.isSupport()) {
            String componentName = fitConfig.getFitComponent().getDisplay();
            String componentVersion = fitConfig.getFitComponent().getVersion();

            // Looked up by display name and current version; used only in the newer-version
            // message.
            String highestVersion = ModuleRegistry.getInstance()
                    .getHighestSupportedVersion(fitConfig.getProject(), componentName, componentVersion);

            // The check uses only the project and display name, not the current version.
            boolean hasNewVersion = ModuleRegistry.getInstance()
                    .hasNewVersionSupport(fitConfig.getProject(), fitConfig.getFitComponent().getDisplay());
            if (hasNewVersion) {
                // The name fills both the first and second placeholders, and the highest version
                // fills the third.
                return MessageFormat.format(Messages.TreeTipContent_UnsupportedDevice1, componentName, componentName,
                        highestVersion);
            } else {
                return MessageFormat.format(Messages.TreeTipContent_UnsupportedDevice, componentName);
            }
        } else {
            // A supported configuration gets the generic no-information message.
            return Messages.NoInfoModule_0;
        }
    }
}
