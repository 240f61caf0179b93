/*
 * Finds resource conflicts between asynchronous bindings for the F23/F24 PWM mode. For each
 * effective binding, every other effective binding under the same key is tested, and the options
 * of all matches are gathered into one conflict problem. The ELC and INTP0 cutoff bindings are
 * matched by a rule specific to cutoff sources. All other bindings conflict when they select the
 * same item, and for dynamic items also the same input text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.pwm;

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

public class PWMAllocatableProblemChecker extends AbstractAllocatableProblemChecker{

	public PWMAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}
	  protected void checkAsynProblem(ISynServiceEntry synEntry, IAsynBinding asynBinding)
	  {
	    // A binding that is not in effect can neither report a conflict nor be reported.
	    if (!asynBinding.getEffective()) {
	      return;
	    }
	    Collection<IOption> conflictOptions = new LinkedList<IOption>();

	    // Only bindings registered under the same key are compared; the list can include this
	    // binding, which matchAsynConflict skips.
	    for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding.getKey()))
	    {
	      if (matchAsynConflict(asynBinding, conflictBinding)) {
	        conflictOptions.add(conflictBinding.getOption());
	      }
	    }
	    if (conflictOptions.isEmpty()) {
	      return;
	    }
	    // One problem is added per binding, however many options conflict with it.
	    addProblem(new OptionAsynConflictProblem(asynBinding.getOption(), 
	      conflictOptions));
	  }

	  private boolean matchAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding)
	  {
	    if (conflictBinding == asynBinding) {
	      return false;
	    }
	    if (!conflictBinding.getEffective()) {
	      return false;
	    }

	    String bindingId = asynBinding.getId();
	    // Cutoff bindings do not compare selections with each other. They check whether their own
	    // cutoff is enabled while the other side selects the matching source.
	    if ((bindingId.equals("TRDasynINTP0")) || (bindingId.equals("TRDasynELC"))) {
	      return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
	    }
	    IOption option = asynBinding.getOption();

	    IItem selection = option.getSelection();
	    String selectionId = selection.getId();

	    IOption conflictOption = conflictBinding.getOption();

	    IItem conflictSelection = conflictOption.getSelection();
	    String conflictSelectionId = conflictSelection.getId();

	    if (!selectionId.equals(conflictSelectionId)) {
	      return false;
	    }

	    // When the two ids match, the conflicting selection is cast as well, so it is assumed to
	    // be an IDynamicItem too. Otherwise the cast throws ClassCastException.
	    if (!(selection instanceof IDynamicItem)) {
	      return true;
	    }

	    String optionInput = ((IDynamicItem)selection).getInput();

	    String conflitOptionInput = ((IDynamicItem)conflictSelection).getInput();
	    return optionInput.equals(conflitOptionInput);
	  }

	  private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding, IAsynBinding conflictBinding) {
	    IOption option = asynBinding.getOption();

	    IItem selection = option.getSelection();
	    String selectionId = selection.getId();

	    // A cutoff that is not set to "enable" never conflicts.
	    if (!selectionId.equals("enable")) {
	      return false;
	    }

	    IOption conflictOption = conflictBinding.getOption();

	    IItem conflictSelection = conflictOption.getSelection();
	    String conflictSelectionId = conflictSelection.getId();

	    // Example: INTP0Cutoff set to "enable" conflicts with any effective option that selects
	    // "intp0Input"; ELC0Cutoff pairs with "eventELC" in the same way.
	    if ((option.getId().equals("INTP0Cutoff")) && (conflictSelectionId.equals("intp0Input")))
	    {
	      return true;
	    }

	    if ((option.getId().equals("ELC0Cutoff")) && (conflictSelectionId.equals("eventELC")))
	    {
	      return true;
	    }

	    return false;
	  }
}
