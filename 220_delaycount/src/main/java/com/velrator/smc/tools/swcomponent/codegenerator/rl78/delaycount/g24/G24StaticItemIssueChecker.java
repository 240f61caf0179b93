package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

/**
 * 
 * This class used to check if the "ELCInput" input source is selected
 * while the clock source is not "FCLK1".
 * 
 */
public class G24StaticItemIssueChecker extends AbstractStaticItemIssueChecker {

    /**
     * Define the field of the clock source option.
     */
    private IOption option1;

    /**
     * Define the field of the input source option.
     */
    private IOption option2;

    /**
     * A 'false' operation of an issue, doing nothing.
     * 
     * @param trueOperation
     *            the true operation
     * @return null the AbstractIssue instance
     */
    protected IIssue createIssue(ITrueOperation trueOperation) {
        // This overload never produces an issue. Only createIssue() without arguments builds one.
        return null;
    }

    /**
     * Create the invalid selection issue.
     * 
     * @return issue the AbstractIssue instance
     */
    protected IIssue createIssue() {
        G24InvalidSelectionIssue issue = new G24InvalidSelectionIssue();
        issue.setMessage(Messages.textELCError);
        return issue;
    }

    /**
     * Attach to item.
     * 
     * @param item
     *            the IItem instance
     */
    public void attachTo(IItem item) {
        // Both options are looked up among the peers of the item's own option, so "ClockSource"
        // and "InputSrc" must sit in that same source.
        option1 = item.getOption().getPeers().getOption("ClockSource");
        option2 = item.getOption().getPeers().getOption("InputSrc");
        if(option1 == null || option2 == null)
        {
            // If either option is missing, no check runs and no listener is added, so no issue is
            // ever set.
            return;
        }
        // check once now and again whenever either option changes.
        checkIssue();
        option1.addSelectionListener(new IOptionSelectionListener(){
            /**
             * Re-check the selection when the clock source changes.
             */
            public void selectionChanged(OptionSelectionEvent event) {
                checkIssue();
            }
        });
        
        option2.addSelectionListener(new IOptionSelectionListener(){
            /**
             * Re-check the selection when the input source changes.
             */
            public void selectionChanged(OptionSelectionEvent event) {
                checkIssue();
            }
        });
    }

    /**
     * Check if the "ELCInput" input source is selected while the clock
     * source is not "FCLK1".
     */
    private void checkIssue() {
        // An issue is raised only when "ELCInput" is chosen with any clock other than "FCLK1".
        if(!option1.getSelection().getId().equals("FCLK1") && option2.getSelection().getId().equals("ELCInput") )
        {
            IIssue issue = createIssue();
            setIssue(issue);
        }
        else
        {
            // Any other combination clears an earlier issue, so changing either choice removes the
            // error.
            setIssue(null);
        }
    }
}
