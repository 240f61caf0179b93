/*
 * Reports an invalid-selection issue on an item unless at least one of a set of control options is
 * checked. Subclasses fill ctrlOpts in initialize from the item's peer options during attachTo.
 * One shared listener is then added to each option, so any selection change reruns checkIssue, and
 * checkIssue also runs once right after attaching.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractScanGrpIssueChecker extends AbstractItemIssueChecker
{
    /**
     * Filled by initialize; because it is a set, an option added twice gets only one listener.
     */
    protected Set<IOption> ctrlOpts = new HashSet<IOption>();
    
    private IOptionSelectionListener scanGrpOptSelectionListener = new IOptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            // This reruns the whole check on any selection change of any control option, whichever
            // option fired.
            checkIssue();
        }
    };
    
    @Override
    public void attachTo(IItem item)
    {
        super.attachTo(item);
        
        initialize(item.getOption().getPeers());
        
        // With no control options, no listener is added and no check runs here, so the issue is
        // left as it was.
        if (ctrlOpts.isEmpty())
        {
            return;
        }
        
        for (IOption option : ctrlOpts)
        {
            if (option == null)
            {
                continue;
            }
            
            option.addSelectionListener(scanGrpOptSelectionListener);
        }
        
        checkIssue();
    }

    private void checkIssue()
    {
        // An empty set means there is nothing to require, so any issue is cleared.
        if (ctrlOpts.isEmpty())
        {
            setIssue(null);
            return;
        }
        
        for (IOption option : ctrlOpts)
        {
            if (option == null)
            {
                continue;
            }
            
            // One checked option is enough; for example, with two options where only the second is
            // checked, the issue is cleared.
            if (option.isActive("checked"))
            {
                //no issue
                setIssue(null);
                return;
            }
        }
        
        //have issue, return it.
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        // The issue carries the scan group selection message with an empty value.
        issue.setSelection(MessagesIP5.grpScanGrpSelection, "");
        setIssue(issue);
    }
    
    protected abstract void initialize(IAllocatableOptionSource optionSource);
}
