/*
 * Reports, as an Error-severity Interrupt problem, that one interrupt binding's function could not
 * be allocated. The description puts the function name, looked up in the interrupt information
 * entry, together with a label for the binding's source. Solutions come only from the binding's
 * ISolutionProvider adapter, when it has one.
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

public class InterruptAllocateConflictProblem implements IProblem {
	private IInterruptBinding targetBinding;
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	/**
	 * Built once per problem instance, so every getType() call returns this same object. Its code
	 * comes from ProblemConstants.CODE_INT_ALLOCATE.
	 */
	private IProblemType type = new IProblemType() {

		@Override
		public String getCode() {
			return ProblemConstants.CODE_INT_ALLOCATE;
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
			// Names the source by its description, while getDescription() labels it by its display
			// text.
			return targetBinding.getSource().getDescription();
		}
	};

	public InterruptAllocateConflictProblem(
			IInterruptInformationServiceEntry interruptInformationServiceEntry,
			IInterruptBinding targetBinding) {
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
	}

	@Override
	public IProblemType getType() {
		return type;
	}

	@Override
	public String getDescription() {
		// The entry must hold a function for the binding's function id, because getName() is
		// called on the result without a null check.
		IInterruptFunction ifun = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		StringBuilder result=new StringBuilder(ifun.getName());
		result.append(" "+Messages.PinAllocate_Usedby+" ");
		// Feature bindings add their feature name in parentheses. For example, display X with
		// feature F gives "X(F)".
		if (targetBinding instanceof FeatureInterruptBinding) {
			FeatureInterruptBinding featureIntbinding = (FeatureInterruptBinding) targetBinding;		
			result.append(targetBinding.getSource().getDisplay()
					+ "(" + featureIntbinding.getFeatureName() + ")");
		} else {
			result.append(targetBinding.getSource().getDisplay());
		}
		// The finished text is the function name, the used-by message, the label and the
		// not-allocate message, joined by single spaces.
		result.append(" "+Messages.Interrupt_Not_Allocate);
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
		return solutions;
	}

	private void getSoutions(IInterruptBinding binding,
			Collection<ISolution> solutions) {
		// With no provider, the returned list is simply empty.
		ISolutionProvider provider = binding
				.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}

}
