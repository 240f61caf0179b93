/*
 * Reports configuration problems for a DMAC allocatable. checkSynProblem compares an effective
 * primary trigger binding with the effective secondary ones of the same syn entry, or the reverse.
 * It adds a single OptionSynConflictProblem listing every clashing option. checkInterrupts walks
 * each effective interrupt binding, looks up its function in the project's interrupt information,
 * and reports an allocation conflict when the function has no allocation. Otherwise it collects
 * other effective bindings on functions sharing that allocation, unless sharing is allowed, and
 * reports a function conflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.InterruptAllocateConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.InterruptFunctionConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ISynServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

public class DmacAllocatableProblemChecker extends AbstractAllocatableProblemChecker {
	/**
	 * Kept here so the service-reader callbacks can reach the configuration's project.
	 */
	private Allocatable allocatable;

	public DmacAllocatableProblemChecker(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}

	@Override
	protected void checkSynProblem(ISynServiceEntry synEntry, ISynBinding synBinding) {
		// An ineffective binding never reports a problem.
		if (!synBinding.getEffective()) {
			return;
		}
		Collection<IOption> cnflictOptions = new LinkedList<IOption>();
		// current binding is primary tirgger
		if (synBinding.getKey().equals("synPriTriggerSource")) {
			for (ISynBinding conflictBinding : synEntry.getSynBindings("synSecTriggerSource")) {
				if (matchSynConflict(synBinding, conflictBinding)) {
					cnflictOptions.add(conflictBinding.getOption());
				}
			}
		}

		// current binding is secondary tirgger
		if (synBinding.getKey().equals("synSecTriggerSource")) {
			for (ISynBinding conflictBinding : synEntry.getSynBindings("synPriTriggerSource")) {
				if (matchSynConflict(synBinding, conflictBinding)) {
					cnflictOptions.add(conflictBinding.getOption());
				}
			}
		}
		// A problem is added only when at least one clash was found. Keys other than the two
		// trigger keys collect nothing and return here.
		if (cnflictOptions.isEmpty()) {
			return;
		}
		addProblem(new OptionSynConflictProblem(synBinding.getOption(), cnflictOptions));
		return;
	}

	private boolean matchSynConflict(ISynBinding synBinding, ISynBinding conflictBinding) {
		// Identity comparison stops a binding from clashing with itself.
		if (synBinding == conflictBinding)
			return false;
		if (!conflictBinding.getEffective())
			return false;

		IOption option = synBinding.getOption();
		IItem selection = option.getSelection();
		// Both options must have a selection, since getValue is called without a null check.
		long selectionVal = selection.getValue();
		IOption conflictOption = conflictBinding.getOption();
		IItem conflictSelection = conflictOption.getSelection();

		long conflictSelectionVal = conflictSelection.getValue();
		// Equal selection values clash. If the values differ and the selection is dynamic, a clash
		// is reported only when the input texts match. The other selection is then cast to
		// IDynamicItem as well.
		if (selectionVal == conflictSelectionVal) {
			return true;
		} else if (selection instanceof IDynamicItem) {
			String optionInput = ((IDynamicItem) selection).getInput();
			String confilctOptionInput = ((IDynamicItem) conflictSelection).getInput();
			return optionInput.equals(confilctOptionInput);
		}
		return false;
	}

	@Override
	protected void checkInterrupts() {
		// Get InterruptInformationService
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(allocatable.getConfiguration().getProject());
			}
		};
		// Both service entries are read for the allocatable's project before the bindings are
		// walked.
		IInterruptInformationServiceEntry interruptInformationServiceEntry = getInterruptInfoService.run();

		// Get InterruptService
		ServiceReader<IInterruptService, IInterruptServiceEntry> getInterruptService = new ServiceReader<IInterruptService, IInterruptServiceEntry>(
				IInterruptService.class) {
			@Override
			protected IInterruptServiceEntry operation(IInterruptService service) {
				return service.getServiceEntry(allocatable.getConfiguration().getProject());
			}
		};
		IInterruptServiceEntry interruptServiceEntry = getInterruptService.run();

		IAllocatableInterruptSource bindingSource = allocatable
				.getAdapter(IAllocatableInterruptSource.class);
		if (bindingSource == null) {
			return;
		}
		for (IInterruptBinding targetBinding : bindingSource.getBindings()) {
			if (!targetBinding.getEffective()) continue;
			String functionId = targetBinding.getFunctionId();
			// Each effective binding's function id must resolve to a function, because the result
			// is used without a null check.
			IInterruptFunction targetFunction = interruptInformationServiceEntry.getFunction(functionId);

			// problem 1 : interrupt allocation conflict
			if (targetFunction.getAllocate() == null) {
				// continue skips the function-conflict check for this binding, so each binding
				// gets at most one of the two problems.
				addProblem(new InterruptAllocateConflictProblem(interruptInformationServiceEntry, targetBinding));
				continue;
			}

			// Gathers every function allocated to the same allocation id, which can include the
			// target function itself.
			Collection<IInterruptFunction> conflictFunctions = interruptInformationServiceEntry
					.getAllocatedFunctions(targetFunction.getAllocate().getId());

			// problem 2 : function conflict
			Collection<IInterruptBinding> conflictBindings = new LinkedList<IInterruptBinding>();
			for (IInterruptFunction function : conflictFunctions) {
				// function share check
				if (shareFeatureCheck(targetFunction, function)) {
					continue;
				}
				Collection<IInterruptBinding> bindings = interruptServiceEntry.getEffectiveBindings(function.getId());
				for (IInterruptBinding binding : bindings) {
					// The target's own binding is skipped by identity, so its own function causes
					// no self-conflict.
					if (binding == targetBinding) {
						continue;
					}
					// interrupt share feature check
					if (shareFeatureCheck(targetBinding, binding)) {
						continue;
					}
					conflictBindings.add(binding);
				}
			}
			// One problem per target binding lists all its conflicting bindings.
			if (!conflictBindings.isEmpty())
				addProblem(new InterruptFunctionConflictProblem(interruptInformationServiceEntry, targetBinding,
						conflictBindings));
		}
	}

	private boolean shareFeatureCheck(IInterruptFunction targetFunction, IInterruptFunction function) {

		// Sharing between functions is decided by the target function's isShare for the other
		// function's id.
		return targetFunction.isShare(function.getId());
	}

	private boolean shareFeatureCheck(IInterruptBinding targetBinding, IInterruptBinding conflictBinding) {
		// Only InterruptBinding instances can share. The target is then cast unchecked, so it must
		// also be an InterruptBinding.
		if (!(conflictBinding instanceof InterruptBinding)) {
			return false;
		}
		InterruptBinding targetPin = (InterruptBinding) targetBinding;
		InterruptBinding conflictPin = (InterruptBinding) conflictBinding;
		// conflict handler check
		if (!targetPin.getShare()) {
			return false;
		}
		if (!conflictPin.getShare()) {
			return false;
		}
		// Both bindings must allow sharing. For function DMA_INTDMAERR that is enough; for any
		// other function the binding ids must also match. With function "DMA_X" and ids "INTA" and
		// "INTB", this returns false and the binding counts as a conflict.
		if (!targetPin.getFunctionId().equals("DMA_INTDMAERR")) {
			if (!targetPin.getId().equals(conflictPin.getId()))
				return false;
		}
		return true;
	}
}
