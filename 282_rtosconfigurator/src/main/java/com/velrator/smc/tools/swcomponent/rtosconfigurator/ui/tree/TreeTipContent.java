/*
 * Builds the tooltip text shown for a configuration in the component tree. An unsupported
 * component gets a message with its name. An RTOS configuration gets, in this order of preference,
 * its package's module info text, a notice that a newer version of its RTOS type exists, or its
 * current package version. Any other configuration gets an empty string.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.ComponentNotSupportedConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;
import com.velrator.smc.tools.swcomponent.ui.extension.ITreeTipProvider;

import java.text.MessageFormat;
import java.util.Collection;

public class TreeTipContent implements ITreeTipProvider {

	@Override
	public String getTreeViewTip(final IConfiguration configuration) {
		if (configuration instanceof ComponentNotSupportedConfiguration) {
			ComponentNotSupportedConfiguration configNotSupport = (ComponentNotSupportedConfiguration) configuration;
			return String.format(Messages.msg_tooltip_not_suuported_component, configNotSupport.getName());
		} else if (configuration instanceof RTOSConfiguration) {
			RTOSConfiguration rtosConf = (RTOSConfiguration) configuration;
			// Each link of the chain is null-checked, so a configuration whose component, RTOS
			// info, package or module info is absent falls through to the version-based tips
			// instead of failing.
			final boolean hasModuleInfo = rtosConf.getRtosComponent() != null
					&& rtosConf.getRtosComponent().getRTOSInfo() != null
					&& rtosConf.getRtosComponent().getRTOSInfo().getPackage() != null
					&& rtosConf.getRtosComponent().getRTOSInfo().getPackage().getModuleInfo() != null;

			if (hasModuleInfo) {
				return rtosConf.getRtosComponent().getRTOSInfo().getPackage().getModuleInfo();
			} else {
				// Amazon FreeRTOS configurations skip the newer-version check and get the
				// package-version tip.
				if (!RTOSType.AMAZONFREERTOS.equals(rtosConf.getRtosType())) {
					// A FreeRTOS LTS configuration with an "object" allocator, in a project that
					// also holds an unsupported-component configuration, counts as an imported LTS
					// project and also gets only the package-version tip.
					final boolean isImportLtsProject = rtosConf.getRtosType().equals(RTOSType.FREERTOSLTS)
							&& rtosConf.getAllocatable().getAllocator().getType().equals("object") //$NON-NLS-1$
							&& RTOSConfigDataUtility.getAllRtosConfigurations(rtosConf.getProject()).stream()
									.anyMatch(ComponentNotSupportedConfiguration.class::isInstance);
					if (!isImportLtsProject) {
						Collection<RTOS> rtoses = ModelUtility.getRTOSList(rtosConf.getRtosType().toString());
						final String latestRtosVersion = ModelUtility.getLatestRtosVersion(rtoses,
								rtosConf.getRtosType().toString());
						// An empty result means no latest version was found for this type, so no
						// newer-version notice is given.
						if (!latestRtosVersion.isEmpty()) {
							// Only string equality is tested, so any difference from the latest
							// (current "10.4.3" against latest "10.4.6") produces the notice.
							final boolean isHigestVersion = rtosConf.getRtosVersion().equals(latestRtosVersion);
							if (!isHigestVersion) {
								return MessageFormat.format(Messages.msgTreeTip_NewVersionAvailable, rtosConf.getRtosType().toString(), latestRtosVersion);
							}
						}
					}
				}
				// Reached for Amazon FreeRTOS, imported LTS projects, an unknown latest version,
				// or a configuration already on the latest version.
				return MessageFormat.format(Messages.msg_tooltip_package_ver, rtosConf.getRtosVersion());
			}
		}
		return ""; //$NON-NLS-1$
	}
}
