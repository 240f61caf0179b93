/*
 * Defines the conflict rules for asynchronous bindings of the complementary PWM allocatable. For
 * each effective binding, checkAsynProblem checks the other bindings stored under the same key in
 * the service entry, using matchAsynConflict. It then records one OptionAsynConflictProblem that
 * lists every clashing option. Bindings with the ids TRDasynINTP0 and TRDasynELC are judged only
 * by the cutoff-source rule. All other bindings conflict when they select the same item id and,
 * for dynamic items, also have the same input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f25.compwm;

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

public class ComPWMProblemChecker extends AbstractAllocatableProblemChecker
{
	public ComPWMProblemChecker(Allocatable allocatable)
	{
		super(allocatable);
	}

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding)
	{
		if (!asynBinding.getEffective())
		{
			return;
		}
		// Gathers every clashing option first, so a single problem reports all of them together.
		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey()))
		{
			if (matchAsynConflict(asynBinding, conflictBinding))
			{
				conflictOptions.add(conflictBinding.getOption());
			}
		}
		// If nothing clashes, no problem is added; an empty conflict list is never reported.
		if (conflictOptions.isEmpty())
		{
			return;
		}
		addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), conflictOptions));
	}

	private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
	{
		// The key lookup may include the binding itself, which would always match its own
		// selection, so identity is ruled out first.
		if (conflictBinding == asynBinding)
		{
			return false;
		}
		if (!conflictBinding.getEffective())
		{
			return false;
		}
		String bindingId = asynBinding.getId();
		// These two ids skip the generic selection comparison below; only the cutoff rule decides
		// for them, after the identity and effectiveness filters above.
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
			return false;
		}
		/*
		 * if they are not a dynamic item, they should be conflict
		 */
		if (!(selection instanceof IDynamicItem))
		{
			// Plain items conflict on id alone; for example, two options that both select item "a"
			// give true.
			return true;
		}
		/*
		 * check the dynamic input's value
		 */
		String optionInput = ((IDynamicItem)selection).getInput();
		String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
		// Dynamic items also need equal inputs: inputs "10" and "10" conflict, but "10" and "20"
		// do not.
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
		// A cutoff source that is not set to "enable" never conflicts with anything.
		if (!selectionId.equals("enable")) 
		{
			return false;
		}
		IOption conflictOption = conflictBinding.getOption(); 
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();
		
		// Example: option INTP0Cutoff set to "enable", checked against a binding whose option
		// selects "intp0Input", gives true. Checked against "eventELC", it gives false, because
		// that selection only clashes with ELC0Cutoff.
		if (option.getId().equals("INTP0Cutoff") && conflictSelectionId.equals("intp0Input")
				|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId.equals("eventELC"))) 
		{
			return true;
		}
		return false;
	}
}
