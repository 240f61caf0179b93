package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * Issue checker for Internal Reference Voltage select options in Single Scan AD Converter
 * component
 *
 */
public class InterRefVoltageSelectIssueChecker extends AbstractItemIssueChecker {

    private static final String ANI_STR = "ANI";

    private static final int START_NUM = 0;

    /**
     * START_NUM and END_NUM are both inclusive, so 31 ids are looked up, from ANI0 to ANI30.
     */
    private static final int END_NUM = 30;

    // options affected by the internal reference voltage select option.
    private List<IOption> relatedOptions = new LinkedList<IOption>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachTo(IItem item) {

        super.attachTo(item);

        // find related option from the peer options.
        IAllocatableOptionSource optionSource = item
                .getOption().getPeers().getAllocatable().getAdapter(
                        IAllocatableOptionSource.class);

        for (int i = START_NUM; i <= END_NUM; i++) {
            IOption option = optionSource.getOption(ANI_STR + i);
            // A channel with no option is skipped, so relatedOptions holds only the channels that
            // exist.
            if (option != null) {
                relatedOptions.add(option);
            }
        }

        // register this item to the related option.
        for (IOption option : relatedOptions) {
            // A change to any channel re-runs the check. The issue therefore follows a channel
            // being checked or cleared, not only changes to this option.
            option.addSelectionListener((OptionSelectionEvent event) -> {
                // check Item Issue.
                checkIssue();
            });
        }

        item.getOption().addSelectionListener((OptionSelectionEvent event) -> {
            // check Item Issue.
            checkIssue();
        });

        // check Item Issue.
        checkIssue();
    }

    /**
     * Check issue
     * 
     */
    private void checkIssue() {

        IOption optInterRefVoltage = getItem().getOption();

        // only checked if the item is selected.
        if (!optInterRefVoltage.getSelection().getId()
                .equals(getItem().getId())) {
            // When another item of this option is selected, any earlier issue is cleared.
            setIssue(null);
            return;
        }

        // If one of related option were selected
        // set invalid issue.
        InvalidSelectionIssue issue = null;
        for (IOption option : relatedOptions) {
            // A disabled channel never raises the issue, even if its selection is checked.
            if (option.getEnabled()) {
                if (option.getSelection().getId().equals(IP1Constants.ITM_CHECKED)) {
                    issue = new InvalidSelectionIssue();
                    issue.setSelection(option.getName(), option.getSelection()
                            .getName());

                    // The first checked channel in ANI order is the one named in the issue.
                    setIssue(issue);
                    break;
                }
            }
        }

        // With no checked channel, issue is still null here, and this clears any earlier issue.
        setIssue(issue);
    }
}
