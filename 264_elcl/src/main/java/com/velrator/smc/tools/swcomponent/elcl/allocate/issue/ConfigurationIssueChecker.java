/*
 * Decides whether an ELCL configuration gets an input issue. It gathers the input, output and
 * logic device models from the DiagramService adapted from the configuration's allocatable. It
 * adds a single ConfigurationInputIssue as soon as any model has a non-empty issue-checker map.
 * checkeInternal is the hook overridden from AbstractConfigurationIssueChecker that leads to this
 * check.
 */
package com.velrator.smc.tools.swcomponent.elcl.allocate.issue;

import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.issue.AbstractConfigurationIssueChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigurationIssueChecker extends AbstractConfigurationIssueChecker {

    /**
     * The configuration is kept with its ELCL type so getAllocatable is reachable in the check.
     */
    private ELCLConfiguration configuration;
    
    public ConfigurationIssueChecker(ELCLConfiguration configuraiton) {
        super(configuraiton);
        this.configuration = configuraiton;
    }

    @Override
    protected void checkeInternal() {
        checkConfigurationIssues();

    }

    /**
     * Check issues
     */
    private void checkConfigurationIssues() {
		// Without an allocatable there is no diagram to inspect, so no issue is added.
		if (configuration.getAllocatable() == null){
			return;
		}

		// The adapter must return a DiagramService, because the lists below are read from it
		// without a null check.
		DiagramService diagramService = configuration.getAllocatable()
				.getAdapter(DiagramService.class);
		// The order of models only decides where the loop stops early. Any flagged model gives the
		// same outcome.
		List<LogicDeviceModel> allDeviceModels = new ArrayList<LogicDeviceModel>();
		allDeviceModels.addAll(diagramService.getInputDiagramModelsList());
		allDeviceModels.addAll(diagramService.getOutputDiagramModelsList());
		allDeviceModels.addAll(diagramService.getLogicDeviceModelsList());

		boolean hasIssue = false;
		for (LogicDeviceModel model : allDeviceModels) {
			HashMap<String, IssueCheckerService> issueCheckerServicesHashMap = model
					.getIssueCheckerServicesHashMap();
			// only has IssueCheckService, add Issue
			if (!issueCheckerServicesHashMap.values().isEmpty()) {
				// Any entry counts, whatever it holds. For example, with models A (empty map), B
				// (one entry) and C, the loop stops at B and C is never examined.
				hasIssue = true;
				break;
			}
		}

		if (hasIssue) {
			// At most one issue is added per check, however many models have entries.
			addIssue(new ConfigurationInputIssue());
		}
	}

}
