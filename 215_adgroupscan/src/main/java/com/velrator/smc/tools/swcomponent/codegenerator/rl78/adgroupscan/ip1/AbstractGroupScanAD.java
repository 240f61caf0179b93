/*
 * Shared base for the group-scan A/D allocatables. It supplies the setting id and type string, and
 * after the standard option setup it attaches a start-trigger issue checker to every group B
 * trigger item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractGroupScanAD extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		// This id names the ip1 setting set, so every subclass uses it unless it overrides the
		// method.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1";
	}

	public String getType() {
		return "S12AD";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		/* inject IssueChecker for grpB startTriggerSource item */
		super.initializeOptionSource(optionSource);
		// The super call has to run first so the option and its items exist. Each item is cast to
		// Item, so the option may hold only Item instances.
		Option optStartTriggerGrpB = optionSource.getOption("startTriggerSourceGrpB");
		for(IItem triggerItem:optStartTriggerGrpB.getItems()){
			((Item) triggerItem).setIssueChecker(new StartTriggerGrpBItemIssueChecker());
		}
	}
}
