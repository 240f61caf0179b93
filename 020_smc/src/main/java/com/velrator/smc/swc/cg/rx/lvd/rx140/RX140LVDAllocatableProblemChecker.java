package com.velrator.smc.swc.cg.rx.lvd.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

/** 
 * @brief This class provides all the information of problem check.
 */
public class RX140LVDAllocatableProblemChecker extends AbstractAllocatableProblemChecker
{

	/**<b>Description</b>
	 * Constructor
	 * @param allocatable - LVD model
	 */
	public RX140LVDAllocatableProblemChecker(Allocatable allocatable)
	{
		super(allocatable);
	}

	/**<b>Description</b>
	 * build the asynBinding check of LVD.
	 */
	@Override
	protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
	{
		// only check effective asynBinding.
		if (!asynBinding.getEffective())
		{
			return;
		}
		// Kept in two lists so that same-selection conflicts and cross-channel level conflicts are
		// reported as two separate problems.
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		Collection<IOption> compareOptions = new LinkedList<IOption>();

		// Candidates share this binding's key. The list includes this binding itself, which both
		// matchers skip by identity.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey()))
		{
			// get conflict asynBinding.
			if (matchAsynConflict(asynBinding, conflictBinding))
			{
				conflictOptions.add(conflictBinding.getOption());
			}

			// compare value or channel different conflict.
			if (matchCompareValue(asynBinding, conflictBinding))
			{
				compareOptions.add(conflictBinding.getOption());
			}
		}

		// build selection conflict problem 
 		if (!conflictOptions.isEmpty())
		{
			addProblem(new RX140LVDOptionSynConflictProblem(asynBinding.getOption(), conflictOptions));
		}

		// build compare value problem 
		if (!compareOptions.isEmpty())
		{
			addProblem(new RX140LVDOptionSynConflictProblem(asynBinding.getOption(), compareOptions));
		}
	}

	/**<b>Description</b>
	 * Checks whether the SynBinding has the Asynchronous conflict choice.
	 * @param asynBinding
	 * @param conflictBinding
	 * @return true if both bindings select the same item
	 */
	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
	{
		if (conflictBinding == asynBinding)
		{
			return false;
		}

		if (!conflictBinding.getEffective())
		{
			return false;
		}
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		if (!(selectionId.equals(conflictSelectionId)))
		{
			return false;
		}
		// checks the selected id conflict.
		if (!(selection instanceof IDynamicItem))
		{
			return true;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput);
	}

	/**<b>Description</b>
	 * compare voltage level different.
	 * @param asynBinding
	 * @param conflictBinding
	 * @return true if the compare voltage levels of different channels conflict
	 */
	private boolean matchCompareValue(IAsynBinding asynBinding, IAsynBinding conflictBinding)
	{
		if (conflictBinding == asynBinding)
		{
			return false;
		}

		if (!conflictBinding.getEffective())
		{
			return false;
		}
		IOption option = asynBinding.getOption();
		Allocatable allocatable = option.getAdapter(Allocatable.class);
		// get selected channel id
		String channo = allocatable.getChannel(ChannelLevel.Level0);
		// get compare value item.
		IItem selection = option.getSelection();

		IOption conflictOption = conflictBinding.getOption();
		Allocatable conflictAlloccatable = conflictOption.getAdapter(Allocatable.class);
		// get selected conflict channel id
		String conflictChanno = conflictAlloccatable.getChannel(ChannelLevel.Level0);
		// get selected conflict item
		IItem conflictSelection = conflictOption.getSelection();

		// only different channels with conflicting compare voltage levels are checked.
		if (channo.equals(conflictChanno) || checkLVD01LVL(option, conflictOption))
		{
			return false;
		}
		if (!(selection instanceof IDynamicItem))
		{
			return true;
		}

		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection).getInput();
		return optionInput.equals(conflitOptionInput);
	}

	/**<b>Description</b>
	 * checks the compare voltage level of LVD0 and LVD1. If the LVD0 compare voltage level is above that of LVD1, return false.
	 * @param option
	 * @param conflictOption
	 * @return false if LVD0 and LVD1 levels conflict, otherwise true
	 */
	private boolean checkLVD01LVL(IOption option, IOption conflictOption)
	{
		Allocatable allocatable = option.getAdapter(Allocatable.class);
		String channo = allocatable.getChannel(ChannelLevel.Level0);
		IItem selection = option.getSelection();
		long selectionVal = selection.getDefaultValue();

		Allocatable conflictAlloccatable = conflictOption.getAdapter(Allocatable.class);
		String conflictChanno = conflictAlloccatable.getChannel(ChannelLevel.Level0);

		IItem conflictSelection = conflictOption.getSelection();
		long conflictSelectionVal = conflictSelection.getDefaultValue();

		if ((channo.equals("1") && conflictChanno.equals("0")) && (conflictSelectionVal > selectionVal))
		{
			return false;
		}
		else if ((channo.equals("0") && conflictChanno.equals("1")) && (conflictSelectionVal <= selectionVal))
		{
			return false;
		}else{
			// Every pair that involves channel "2" lands here, so channel 2 never produces a
			// level-order conflict.
			return true;
		}
	}

}
