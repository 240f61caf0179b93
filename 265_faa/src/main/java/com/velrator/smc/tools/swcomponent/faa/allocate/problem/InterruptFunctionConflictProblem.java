/*
 * Reports, as an Error-severity Interrupt problem, that a target interrupt binding's function
 * clashes with a set of other bindings. getDescription() binds Configuration_InterruptConflict for
 * the target, then appends one Configuration_InterruptConflict_1 fragment for each conflicting
 * binding. getSolutions() gathers ISolutionProvider solutions from the target first, then from
 * each conflict in iteration order.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeatureInterruptBinding;

import java.util.Collection;
import java.util.LinkedList;

public class InterruptFunctionConflictProblem implements IProblem {
	/**
	 * Stored by reference as passed in. Its iteration order sets the order of the fragments in the
	 * description and of the solutions.
	 */
	private Collection<IInterruptBinding> conflictBindings;
	private IInterruptBinding targetBinding;
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	private IProblemType type = new IProblemType() {

		@Override
		public String getCode() {
			return ProblemConstants.CODE_INT_FUNCTION;
		}

		@Override
		public IProblemType.Type getType() {
			return IProblemType.Type.Interrupt;
		}

		@Override
		public Severity getSeverity() {
			return Severity.Error;
		}

		@Override
		public String getName() {
			return "Interrupt Confliction";
		}
	};
	private IProblemSource source = new IProblemSource() {

		@Override
		public void navigate() {
		}

		@Override
		public String getName() {
			// Names the source by its display text, whereas InterruptAllocateConflictProblem uses
			// the source's description.
			return targetBinding.getSource().getDisplay();
		}
	};

	public InterruptFunctionConflictProblem(
			IInterruptInformationServiceEntry interruptInformationServiceEntry,
			IInterruptBinding targetBinding,
			Collection<IInterruptBinding> conflictBindings) {
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	@Override
	public IProblemType getType() {
		return type;
	}

	@Override
	public String getDescription() {
		IInterruptFunction ifun = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		// Slot 0 holds the function name and slot 1 the source label. Messages.bind substitutes
		// them for the {0} and {1} placeholders of the template.
		String[] parameters = new String[2];
		parameters[0] = ifun.getName();

		// A feature binding is labelled "display(feature)", for example "X(F)". Any other binding
		// uses its display text alone.
		if (targetBinding instanceof FeatureInterruptBinding) {
			FeatureInterruptBinding adapter = (FeatureInterruptBinding) targetBinding;
			parameters[1] = targetBinding.getSource().getDisplay()
					+ "(" + adapter.getFeatureName() + ")";
		} else {
			parameters[1] = targetBinding.getSource().getDisplay();
		}

		StringBuffer result = new StringBuffer(
				Messages.bind(Messages.Configuration_InterruptConflict,
						parameters));
		for (IInterruptBinding binding : conflictBindings) {
			String[] parameters_sub = new String[2];
			// Every entry names the conflicting binding's own function.
			parameters_sub[0] = interruptInformationServiceEntry.getFunction(binding.getFunctionId()).getName();

			if (binding instanceof FeatureInterruptBinding) {
				FeatureInterruptBinding adapter = (FeatureInterruptBinding) binding;
				parameters_sub[1] = adapter.getSource().getDisplay()
						+ "(" + adapter.getFeatureName() + ")";
			} else {
				parameters_sub[1] = binding.getSource().getDisplay();
			}
			result.append(Messages.bind(
					Messages.Configuration_InterruptConflict_1, parameters_sub));
		}
		// Replaces the last character of the built text with a period. When conflictBindings is
		// empty, this cuts the last character of the target's own bound message.
		result.setLength(result.length() - 1);
		result.append(".");
		return result.toString();
	}

	@Override
	public IProblemSource getSource() {
		return source;
	}

	@Override
	public Collection<ISolution> getSolutions() {
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		// The target's solutions come first, followed by each conflict's. The list does no
		// de-duplication, so repeated solutions are all kept.
		for (IInterruptBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}

	private void getSoutions(IInterruptBinding binding,
			Collection<ISolution> solutions) {
		ISolutionProvider provider = binding
				.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
