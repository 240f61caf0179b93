/*
 * Raises an InvalidSelectionIssue carrying the message given at construction whenever the peer
 * prescaler option's selected item is anything but fclk1, and clears the issue otherwise. attachTo
 * must run to find that option; it checks once straight away and then rechecks on every selection
 * change through a listener. If the item's peers have no such option, nothing is checked and no
 * listener is added.
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractStaticItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class StaticItemIssueChecker extends AbstractStaticItemIssueChecker
{
    private IOption option1;
    private String message;

    public StaticItemIssueChecker(String message, String checkVal)
    {
        this.message = message;
    }

    @Override
    protected IIssue createIssue()
    {
        InvalidSelectionIssue issue = new InvalidSelectionIssue();
        issue.setMessage(message);
        return issue;
    }

    @Override
    protected IIssue createIssue(ITrueOperation operation)
    {
        return null;
    }

    @Override
    public void attachTo(IItem item)
    {
        this.option1 = item.getOption().getPeers().getOption(IP1Constants.OPTION_PRESCALER);
        if (option1 != null)
        {
            checkIssue();
            option1.addSelectionListener(new IOptionSelectionListener()
            {
                @Override
                public void selectionChanged(OptionSelectionEvent event)
                {
                    checkIssue();
                }
            });
        }

    }

    private void checkIssue()
    {
        // Example: a selection of fclk4 builds a new InvalidSelectionIssue with the stored
        // message, while fclk1 clears any issue by setting null.
        if (((!option1.getSelection().getId().equals(IP1Constants.IITEM_FCLK0))))
        {
            IIssue issue = createIssue();
            setIssue(issue);
        }
        else
        {
            setIssue(null);
        }
    }
}
