/*
 * Raises an issue on an activation-source item when another enabled activation-source option of
 * the same allocatable has the same item active as the related option. attachTo collects the
 * options actsrc0 to actsrc23 and subscribes to their selection and enable changes, so that a
 * change on any of them triggers a new check. It also runs one check at once, so the issue state
 * is correct from the start.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectIssueChecker extends AbstractItemIssueChecker {
	/**
	 * Keeps insertion order so options are checked in the order actsrc0 to actsrc23; checkIssue
	 * uses only the keys.
	 */
	private Map<IOption, String> actSrcMap = new LinkedHashMap<IOption, String>();
	/**
	 * The option whose current selection is compared against all the others.
	 */
	private IOption relateOption;
	
	public SelectIssueChecker(IOption option) {
		relateOption = option;
	}
	
	@Override
	public void attachTo(IItem item) {
		super.attachTo(item);
		
		IOption option = item.getOption();
		IAllocatableOptionSource options = option
				.getPeers().getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		
		// Looks up exactly 24 options, actsrc0 to actsrc23, on the item's allocatable.
		for(int i=0;i<24;i++){
			actSrcMap.put(options.getOption("actsrc"+i), options
				.getOption("actsrc"+i).getSelection().getId());
		}
		for (IOption opt : actSrcMap.keySet()) {
			opt.addSelectionListener(event -> checkIssue());
			opt.addEnableListener(event -> checkIssue());
		}
		checkIssue();
	}

	private void checkIssue() {
		String selectitem = relateOption.getSelection().getId();
		String actStr ="";
		for (IOption opt : actSrcMap.keySet()) {			
			// The related option is skipped by comparing ids. Otherwise it would always match its
			// own selection and report a conflict with itself.
			if (opt.isActive(selectitem) && opt.getEnabled() && !relateOption.getId().equals(opt.getId())) {
				actStr= Messages.SameChannel_Conflict;
			}			
		}		
		// An empty text means no other option conflicts, so any earlier issue is cleared.
		if(actStr.isEmpty()){
			setIssue(null);
		} else {
			InvalidSelectionIssue issue = new InvalidSelectionIssue();
			issue.setMessage(actStr);
			issue.generateDescription(actStr);
			setIssue(issue);
		}
	}
}
