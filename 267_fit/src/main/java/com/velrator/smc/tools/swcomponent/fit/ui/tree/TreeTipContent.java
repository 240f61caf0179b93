/*
 * Builds the tooltip text shown for a configuration in the component tree. A configuration that
 * failed to load gets a "not loaded" message with its id. Otherwise the text depends on three
 * things: whether the configuration is supported, whether ModuleRegistry reports a higher version
 * for the project, and whether sample projects exist. A supported configuration at the highest
 * version with no samples shows its component and resource names. Other supported configurations
 * get notices about a newer version, samples or a minimum r_bsp version, and unsupported ones get
 * a device-support message.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.serialize.ComponentNotFoundConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.ExtensionUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;

import java.text.MessageFormat;
import java.util.Iterator;

/**
 * Tooltip message definition for ITreeTipProvider interface.
 * 
 * @see com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider
 * 
 */
public class TreeTipContent implements ITreeTipProvider {
	/**
	 * Family names compared with PlatformInfoUtil.getFamilyName; each is paired below with the
	 * lowest r_bsp version that avoids the minimum-version notice.
	 */
	private static final String RX = "RX";
	private static final String RL78 = "RL78";
	private static final String BSP_MIN_VERSION = "7.52";
	private static final String BSP_RL78_MIN_VERSION = "1.30";
	private static final String RISCV = "ASSP_RISCV";
	private static final String BSP_RISCV_MIN_VERSION = "1.00";

	/**
	 * Get the tool tip message.
	 */
	@Override
	public String getTreeViewTip(IConfiguration configuration) {

		// This check comes before the cast below, because every other configuration is treated as
		// a FitConfiguration.
		if (configuration instanceof ComponentNotFoundConfiguration) {
			ComponentNotFoundConfiguration configNotSupport = (ComponentNotFoundConfiguration) configuration;
			return String.format(Messages.ConfigNotLoaded,
					configNotSupport.getId());
		}

		FitConfiguration config = (FitConfiguration) configuration;
		String peripheral = "-";
		// The resource shown is the channel when the module lists it among its channel numbers,
		// else the name of the first peripheral in the resource info, else "-"; for example,
		// channel "1" with channel numbers ["0","1"] gives "1".
		String channel = config.getChannel();
		if ((channel != null)
				&& (config.getModuleInfo() != null)
				&& (config.getModuleInfo().getChannelNumbers()
						.contains(channel))) {
			peripheral = channel;
		} else {

			// get peripheral name from modInfo
			ModuleInfo modInfo = config.getModuleInfo();
			if ((modInfo != null) && (modInfo.getResourceInfo() != null)
					&& (modInfo.getResourceInfo().getPeripheralInfo() != null)) {
				Iterator<PeripheralInfo> iterator = modInfo.getResourceInfo()
						.getPeripheralInfo().iterator();
				if (iterator.hasNext()) {
					PeripheralInfo periInfo = iterator.next();
					peripheral = periInfo.getName();
				}
			}
		}

		String componentName = config.getFitComponent().getDisplay();
		String componentVersion = config.getFitComponent().getVersion();
		String highestVersion = ModuleRegistry.getInstance()
				.getHighestSupportedVersion(config.getProject(), componentName,
						componentVersion);

		String tips;

		if (config.isSupport()) {
			boolean hasSampleProject = (ExtensionUtil
					.getRegisteredSampleProjectExtension() != null)
					&& !config.getFitComponent().getDocuments().isEmpty();
			// A supported configuration that has samples takes the notice path even at the highest
			// version.
			boolean isHighestVersion = componentVersion.equals(highestVersion);
			if (isHighestVersion && !hasSampleProject) {
				tips = Messages.TreeTipContent_Component + componentName + "\n" //$NON-NLS-1$ 
						+ Messages.TreeTipContent_Resource + peripheral;
			} else {
				tips = "";//$NON-NLS-1$ 

				String highestVersionComponent = componentName + "[" //$NON-NLS-1$ 
						+ highestVersion + "]"; //$NON-NLS-1$ 
				// For component "r_bsp" at "7.40" with highest "7.52", this formats the
				// new-version message with "r_bsp" and "r_bsp[7.52]", then adds a blank line
				// before any sample-project notice.
				tips = isHighestVersion ? tips : MessageFormat.format(
						Messages.TreeTipContent_NewVersionAvaiable,
						componentName, highestVersionComponent)
						+ "\n\n"; //$NON-NLS-1$ 

				tips = hasSampleProject ? tips
						+ Messages.TreeTipContent_SampleProjectsAvailable
						: tips;

				String familyName = PlatformInfoUtil.getFamilyName(configuration
						.getProject());
				// When a listed family's r_bsp version compares lower than its minimum, the whole
				// tip built so far is replaced, so the version and sample notices are dropped; for
				// example, RX at "7.40" shows only the message for "7.52". Other families keep the
				// tip unchanged.
				if (componentName.equals("r_bsp")) { //$NON-NLS-1$ 
					if (RX.equals(familyName)
							&& (VersionUtil.compare(componentVersion,
									BSP_MIN_VERSION) < 0)) {
						tips = MessageFormat.format(
								Messages.TreeTipContent_MinVersionAvaiable,
								BSP_MIN_VERSION);
					} else if (RL78.equals(familyName)
							&& (VersionUtil.compare(componentVersion,
									BSP_RL78_MIN_VERSION) < 0)) {
						tips = MessageFormat.format(
								Messages.TreeTipContent_MinVersionAvaiable,
								BSP_RL78_MIN_VERSION);
					} else if (RISCV.equals(familyName)
							&& (VersionUtil.compare(componentVersion,
									BSP_RISCV_MIN_VERSION) < 0)) {
						tips = MessageFormat.format(
								Messages.TreeTipContent_MinVersionAvaiable,
								BSP_RISCV_MIN_VERSION);
					}

				}

			}
		} else {
			boolean hasNewVersionSupport = ModuleRegistry.getInstance()
					.hasNewVersionSupport(config.getProject(),
							config.getFitComponent().getDisplay());
			// When a newer version would support the device, the message names the component twice
			// and gives the highest supported version; otherwise it names only the component.
			if (hasNewVersionSupport) {
				tips = MessageFormat.format(
						Messages.TreeTipContent_UnsupportedDevice1,
						componentName, componentName, highestVersion);
			} else {
				tips = MessageFormat.format(
						Messages.TreeTipContent_UnsupportedDevice,
						componentName);
			}
		}
		return tips;
	}
}
