/*
 * Applies the asynchronous-binding conflict rules to the extended complementary PWM allocatable;
 * the logic matches ComPWMProblemChecker. checkAsynProblem checks each effective binding against
 * the bindings that share its key. Every option that clashes is collected into a single
 * OptionAsynConflictProblem. The TRDasynINTP0 and TRDasynELC bindings follow the cutoff-source
 * rule, and all other bindings are compared by selected item id and dynamic input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionAsynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IAsynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class ExtComPWMProblemChecker extends AbstractAllocatableProblemChecker
{
	public ExtComPWMProblemChecker(Allocatable allocatable)
	{
		super(allocatable);
	}

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding)
	{
		// A binding that is not effective is never reported, so none of its partners are checked.
		if (!asynBinding.getEffective())
		{
			return;
		}
		// The options of every match are gathered here, so one problem names all of them at once.
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey()))
		{
			if (matchAsynConflict(asynBinding, conflictBinding))
			{
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		// If there are no matches, nothing is added to the problem list.
		if (conflictOptions.isEmpty())
		{
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
	{
		// This excludes the binding itself, because it would always match its own selection.
		if (conflictBinding == asynBinding)
		{
			return false;
		}
		// Partners that are not effective cannot clash.
		if (!conflictBinding.getEffective())
		{
			return false;
		}
		String bindingId = asynBinding.getId();
		// Cutoff-source bindings are settled only by matchCutoffSourceAsynConflict and never reach
		// the id comparison below.
		if(bindingId.equals("TRDasynINTP0") 
				|| bindingId.equals("TRDasynELC"))
		{
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}		
		IOption option = asynBinding.getOption(); 
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		/*
		 * get the conflict setting
		 */
		IOption conflictOption = conflictBinding.getOption(); 
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		/*
		 * check the conflict setting if they are conflict
		 */
		if (!selectionId.equals(conflictSelectionId))
		{
			// Different selected item ids never conflict.
			return false;
		}
		/*
		 * if they are not a dynamic item, they should be conflict
		 */
		if (!(selection instanceof IDynamicItem))
		{
			// For items that are not dynamic, equal ids alone are enough to conflict.
			return true;
		}
		/*
		 * check the dynamic input's value
		 */
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		// For dynamic items, the inputs must also match; for example, "5" against "5" is a
		// conflict, but "5" against "6" is not.
		return optionInput.equals(conflitOptionInput);
	}
	
	/**
	 * The cutoff source asynchronous service is conflict with an INTP0 or ELC cutoff source setting.
	 */
	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding)
	{
		IOption option = asynBinding.getOption(); 
		IItem selection = option.getSelection();
		String selectionId = selection.getId();
		// The cutoff source must be set to "enable" before any conflict is possible.
		if (!selectionId.equals("enable")) 
		{
			return false;
		}
		IOption conflictOption = conflictBinding.getOption(); 
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// Example: ELC0Cutoff set to "enable" against a partner that selects "eventELC" gives
		// true; INTP0Cutoff clashes only with "intp0Input".
		if (option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input")
				|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC"))) 
		{
			return true;
		}
		return false;
	}
}
