/*
 * Keeps an invalid-selection issue on the item while the peer ClockSource option does not have
 * FCLK1 active, and clears it once FCLK1 is active. attachTo looks up the ClockSource and InputSrc
 * peers, evaluates once, then re-evaluates whenever either selection changes; the InputSrc
 * selection itself is never read, it only triggers the check.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1;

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
	private IOption option2;
	private String message;

	public StaticItemIssueChecker(String message)
	{
		this.message = message;
	}

	@Override
	protected IIssue createIssue()
	{
		InvalidSelectionIssue issue = new InvalidSelectionIssue();
		issue.setMessage(this.message);
		return issue;
	}

	@Override
	public void attachTo(IItem item)
	{
		option1 = item.getOption().getPeers().getOption("ClockSource");
		option2 = item.getOption().getPeers().getOption("InputSrc");

		// If either peer option is missing, no issue is set and no listeners are added, so
		// checkIssue never runs with a null option1.
		if( option1 != null && option2 != null )
		{
			// Evaluates right away so the issue matches the current selection before any change
			// event arrives.
			this.checkIssue();
			option1.addSelectionListener(new IOptionSelectionListener(){
				public void selectionChanged(OptionSelectionEvent event)
				{
					checkIssue();
				}
			});
			option2.addSelectionListener(new IOptionSelectionListener(){
				public void selectionChanged(OptionSelectionEvent event)
				{
					checkIssue();
				}
			});
		}
	}

	private void checkIssue()
	{
		if( option1.isActive("FCLK1") )
		{
			setIssue(null);
		}
		else
		{
			IIssue issue = createIssue();
			setIssue(issue);
		}
	}

	@Override
	protected IIssue createIssue(ITrueOperation trueOperation)
	{
		return null;
	}
}
