/*
 * Scans an FAA configuration's allocatable and records error issues through the inherited
 * addIssue, starting from checkeInternal. It first flags a feature type conflict, then walks every
 * feature service of each library service in order. Each feature yields at most one issue: a
 * failed shared memory step while the feature is used, or, for ModuleInfo sources, the first
 * property whose action type is Error.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.issue;

import com.velrator.smc.tools.swcomponent.faa.allocate.FAALibraryService;
import com.velrator.smc.tools.swcomponent.faa.allocate.FeatureService;
import com.velrator.smc.tools.swcomponent.faa.component.FAAConfiguration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ActionType;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.IModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {
	private FAAConfiguration configuration;

	public ConfigurationIssueChecker(FAAConfiguration configuration) {
		super(configuration);
		this.configuration = configuration;
	}

	@Override
	protected void checkeInternal() {
		checkConfigurationIssues();
	}

	private void checkConfigurationIssues() {
		// With no allocatable there is nothing to check, so no issues are added.
		if (configuration.getAllocatable() == null) {
			return;
		}

		if (configuration.getAllocatable().hasFeatureTypeConflict()) {
			addIssue(new ConfigurationInputIssue());
		}

		for (FAALibraryService featureModule : configuration.getAllocatable().getFaaLibraryServices()) {
			for (FeatureService feature : featureModule.getFeatureServices()) {
				checkModuleInfo(feature.getModuleInfo(), feature);
			}
		}
	}

	private void checkModuleInfo(IModuleInfo moduleInfoSource, FeatureService featureService) {
		if (moduleInfoSource instanceof ModuleInfo) {
			ModuleInfo info = (ModuleInfo) moduleInfoSource;
			// A used feature gets one issue if any property is an error or the shared memory failed
			if (!featureService.getShareMemorySuccess() && featureService.isUsed()) {
				addIssue(new ConfigurationInputIssue());
				return;
			}
			for (Property property : info.getConfiguration().getAllProperties()) {
				// When the configuration holds no properties, this loop adds nothing.
				if ((!property.getActionType().equals(ActionType.Error) && featureService.getShareMemorySuccess())
						|| !featureService.isUsed()) {
					// After the early return, a used feature only gets here with shared memory
					// succeeded, so this skips every property except one marked Error; an unused
					// feature skips all of them.
					continue;
				}
				addIssue(new ConfigurationInputIssue());
				// One Error property is enough, and the break keeps it to one issue per feature.
				break;
			}
		} else {
			// Non-ModuleInfo sources have no properties to inspect, so only the shared memory
			// result counts.
			if (!featureService.getShareMemorySuccess() && featureService.isUsed()) {
				addIssue(new ConfigurationInputIssue());
			}
		}
	}
}
