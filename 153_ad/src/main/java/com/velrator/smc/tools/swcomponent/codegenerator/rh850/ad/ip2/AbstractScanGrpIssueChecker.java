/*
 * Flags an invalid-selection issue on a scan group item unless at least one of the subclass's
 * control options is checked. On attach, the subclass fills ctrlOpts from the item's peer options,
 * a selection listener is added to each option, and the state is checked once. Any later selection
 * change on those options re-runs the check. With no control options, attach returns early: it
 * adds no listeners and does no first check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractScanGrpIssueChecker extends AbstractItemIssueChecker{
    /**
     * Filled by initialize. Because it is a set, an option added twice gets only one listener;
     * null entries are skipped wherever the set is read.
     */
    protected Set<IOption> ctrlOpts = new HashSet<IOption>();
    
    private IOptionSelectionListener scanGrpOptSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            checkIssue();
        }
    };
    
    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);
        initialize(item.getOption().getPeers());
        // Returning here skips the first check, so no issue is set at attach time when the set is
        // empty.
        if (ctrlOpts.isEmpty()) {
        	return;
        }
        
        for(IOption option : ctrlOpts) {
        	if (option == null) {
        		continue;
        	}
        	option.addSelectionListener(scanGrpOptSelectionListener);
        }

        // Evaluates the starting state once, since the listeners run only on later selection
        // changes.
        checkIssue();
    }

	private void checkIssue() {
		// no control options, clear issue.
        if (ctrlOpts.isEmpty()) {
        	setIssue(null);
            return;
        }
        
        for(IOption option : ctrlOpts) {
        	// One checked option is enough; for example, with two options where only the second is
        	// checked, the issue is cleared.
        	if(option != null && option.isActive("checked")) {
        		setIssue(null);
        		return;
        	}
        }
        
        // Reached only when every control option is null or unchecked.
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setSelection(MessagesIP2.grpScanGrpSelection, "");
        setIssue(issue);
	}
	
	protected abstract void initialize(IAllocatableOptionSource optionSource);
}
