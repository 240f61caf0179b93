/*
 * Marks an item invalid when a conflicting option has the same item id active. The parameter names
 * the option that owns the item, the conflicting option and the item. The condition is effective
 * while the conflicting option is disabled or does not have that item active. Each change of that
 * result sets or clears an InvalidSelectionIssue on the item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InvalidSelectionIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class THScanGrpSelectCondition extends AbstractComplexCondition
{
	/**
	 * Last result reported. Because it starts at true, the first evaluation touches the issue only
	 * if it comes out false.
	 */
	private boolean effectiveBack = true;
	private static final String KEY_VALUE_SPLIT = "##";
	private String optId;
	private String conflictOptId;
	private String itmId;
	private IOption option;
	private IAllocatableOptionSource optSource;

	private final static int PARAMETER_LENGTH = 3;
	private final static int OPT_ID_INDEX = 0;
	private final static int CONFLICT_OPT_ID_INDEX = 1;
	private final static int ITM_ID = 2;

	protected void parseParameter(String parameter)
	{
		// Expects optId##conflictOptId##itmId, for example a##b##c. Any other part count leaves
		// all three fields null, so attachTo returns early and calculateEffective yields false.
		String[] attributes = parameter.trim().split(KEY_VALUE_SPLIT);
		if(attributes.length != PARAMETER_LENGTH)
		{
			return;
		}

		optId = attributes[OPT_ID_INDEX];
		conflictOptId = attributes[CONFLICT_OPT_ID_INDEX];
		itmId = attributes[ITM_ID];
	}

	public void attachTo(Allocatable allocatable)
	{
		if(conflictOptId == null)
		{
			return;
		}

		if(optSource == null)
		{
			optSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		}

		// calculateEffective reads this.option, so it can run only after this lookup has stored
		// the conflicting option.
		this.option = optSource.getOption(this.conflictOptId);
		this.option.addSelectionListener(new IOptionSelectionListener()
		{
			public void selectionChanged(OptionSelectionEvent event)
			{
				setEffective(calculateEffective());
			}
		});

		this.option.addEnableListener(new IOptionEnableListener()
		{
			public void enableChanged(OptionEnableEvent event)
			{
				setEffective(calculateEffective());
			}
		});
		super.attachTo(allocatable);
	}

	protected boolean calculateEffective()
	{

		if(optId == null || itmId == null)
		{
			return false;
		}

		boolean effective = !this.option.getEnabled() || !this.option.isActive(this.itmId);

		// An unchanged result skips the issue update, so the checker is called only when the
		// result flips between true and false.
		if(effective == this.effectiveBack)
		{
			return effective;
		}
		this.effectiveBack = effective;
		IIssue issue = effective ? null : new InvalidSelectionIssue();

		IItem item = optSource.getOption(optId).getItem(itmId);
		IItemIssueChecker checker = item.getAdapter(IItemIssueChecker.class);
		if(checker != null)
		{
			checker.setIssue(issue);
		}

		return effective;
	}
}
