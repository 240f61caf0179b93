/*
 * Reports conflicts between asynchronous bindings for the extended complementary PWM component.
 * checkAsynProblem takes one effective binding and walks every binding the service entry holds
 * under the same key. It collects the options of those that matchAsynConflict accepts. If any were
 * found, it adds one OptionAsynConflictProblem that names the binding's own option and the
 * conflicting options. Most bindings conflict when both options select the same item id and, for
 * dynamic items, the same input text. Bindings with id TRDasynINTP0 or TRDasynELC go through the
 * cutoff-source test instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.g24.excompwm;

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

public class ExtComPWMProblemChecker extends AbstractAllocatableProblemChecker {

	public ExtComPWMProblemChecker(Allocatable allocatable) {
		super(allocatable);
	}

	protected void checkAsynProblem(ISynServiceEntry synEntry,
			IAsynBinding asynBinding) {
		// An ineffective binding is never checked, so it raises no problem even when other
		// bindings match it.
		if (!asynBinding.getEffective()) {
			return;
		}

		Collection<IOption> conflictOptions = new LinkedList<IOption>();
		// Only bindings sharing this binding's key are candidates; the list may include this
		// binding itself, which matchAsynConflict rejects.
		for (IAsynBinding conflictBinding : synEntry.getAsynBindings(asynBinding
				.getKey())) {
			if (this.matchAsynConflict(asynBinding, conflictBinding)) {
				conflictOptions.add(conflictBinding.getOption());
			}
		}

		// Nothing matched means no problem is added, so the checker's problem list is left
		// unchanged.
		if (conflictOptions.isEmpty()) {
			return;
		}

		this.addProblem(new OptionAsynConflictProblem(asynBinding.getOption(),
				conflictOptions));
	}

	/*
	 * Function to match conflict
	 */
	private boolean matchAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		// Reference identity, not equals, so a binding never conflicts with itself.
		if (conflictBinding == asynBinding) {
			return false;
		}

		if (!conflictBinding.getEffective()) {
			return false;
		}

		String bindingId = asynBinding.getId();
		if (bindingId.equals("TRDasynINTP0") || bindingId.equals("TRDasynELC")) {
			// INTP0 cutoff and ELC cutoff bindings are checked against the
			// cutoff sources
			return matchCutoffSourceAsynConflict(asynBinding, conflictBinding);
		}

		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Example: two options both selecting "clk2" pass this test, while "clk2" against "clk4"
		// returns false here.
		if (!selectionId.equals(conflictSelectionId)) {
			return false;
		}

		// For a non-dynamic item, equal selection ids alone make a conflict.
		if (!(selection instanceof IDynamicItem)) {
			return true;
		}

		// For a dynamic item the input text must also match exactly (case-sensitive
		// String.equals), so the same item with different inputs is no conflict.
		String optionInput = ((IDynamicItem) selection).getInput();
		String conflitOptionInput = ((IDynamicItem) conflictSelection)
				.getInput();
		return optionInput.equals(conflitOptionInput);
	}

	private boolean matchCutoffSourceAsynConflict(IAsynBinding asynBinding,
			IAsynBinding conflictBinding) {
		IOption option = asynBinding.getOption();
		IItem selection = option.getSelection();
		String selectionId = selection.getId();

		// A cutoff option counts only while its selection is "enable"; any other selection never
		// conflicts.
		if (!selectionId.equals("enable")) {
			return false;
		}

		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();
		String conflictSelectionId = conflictSelection.getId();

		// Only two pairs conflict: option INTP0Cutoff against a selection of intp0Input, or
		// ELC0Cutoff against eventELC; every other combination returns false.
		if ((option.getId().equals("INTP0Cutoff") && conflictSelectionId
				.equals("intp0Input"))
				|| (option.getId().equals("ELC0Cutoff") && conflictSelectionId
						.equals("eventELC")))
			return true;

		return false;
	}
}
