/*
 * Raises an invalid-selection error on an item when the counting clock is anything other than
 * FCLK1 while the input source equals the item id given at construction. attachTo looks up both
 * options among the item's peers and evaluates once. It then re-evaluates on every selection
 * change of either option, replacing or clearing the issue each time.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker {
    private IOption option1;
    private IOption option2;
    private String message;
    private String item;

    /**
     * message becomes the issue text; item is the input source id that triggers the check, and
     * attachTo's parameter of the same name hides it there.
     */
    public StaticItemIssueChecker(String message, String item) {
        this.message = message;
        this.item = item ;
    }

    @Override
    protected IIssue createIssue() {
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setMessage(message);
        return issue;
    }

    public void attachTo(IItem item) {
        option1 = item.getOption().getPeers().getOption(IP1Constants.OPTION_COUNTING_CLOCK);
        option2 = item.getOption().getPeers().getOption(IP1Constants.OPTION_INPUT);
        // If either option is absent, the checker neither evaluates nor listens, so the item never
        // gets an issue from it.
        if ((option1 == null) ||(option2 == null)) {
            return;
        }

        checkIssue();

        option1.addSelectionListener(new IOptionSelectionListener() {

            @Override
            public void selectionChanged(OptionSelectionEvent event) {
                checkIssue();
            }
        });

        option2.addSelectionListener(new IOptionSelectionListener() {

            @Override
            public void selectionChanged(OptionSelectionEvent event) {
                checkIssue();
            }
        });

    }

    @Override
    protected IIssue createIssue(ITrueOperation trueOperation) {
    	/*There is no need to create an issue. */
        return null;
    }
    
    private void checkIssue() {
    	// Example: with item RxD2, counting clock FCLK2 and input RxD2 set the issue; counting
    	// clock FCLK1 or any other input clears it.
    	if (!option1.getSelection().getId().equals(IP1Constants.ITEM_FCLK0) && option2.getSelection().getId().equals(item)) {
            IIssue issue = createIssue();
            setIssue(issue);
        } else {
        	setIssue(null);
        }
    }

}
