/*
 * Describes an error where an interrupt binding clashes with other bindings. It holds the target
 * binding, the bindings it conflicts with, and the interrupt information entry used to look up
 * function names. The fixed type reports an interrupt-category error. The description lists every
 * binding's function and source, and solutions are pooled from each binding's adapter, target
 * first. All of these read the fields set in the constructor.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.sms.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class InterruptFunctionConflictProblem implements IProblem{
	
	/**
	 * Bindings that clash with targetBinding. Both getDescription and getSolutions walk them in
	 * the collection's own iteration order, so that order decides both the text and the solution
	 * order.
	 */
	private Collection<IInterruptBinding> conflictBindings;
	private IInterruptBinding targetBinding;
	
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	
	public InterruptFunctionConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry, IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings) {
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	private IProblemType type = new IProblemType() {

		public String getCode() {
			return ProblemConstants.CODE_INT_FUNCTION;
		}

		public Type getType() {
			return Type.Interrupt;
		}

		public Severity getSeverity() {
			return Severity.Error;
		}

		public String getName() {
			return ProblemConstants.NAME_INT_FUNCTION;
		}
		
	};
	
	public IProblemType getType() {
		return type;
	}

	public String getDescription() {
		// Every line names the function and source display of its own binding.
		IInterruptFunction pinFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		
		// The first message names the target's function and source. The function is looked up by
		// its id in the interrupt information entry.
		StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_InterruptConflict, new String[]{pinFunction.getName(), targetBinding.getSource().getDisplay()}));
		
		for (IInterruptBinding conflictBinding:conflictBindings) {
			result.append(Messages.bind(Messages.Configuration_InterruptConflict_1, new String[]{interruptInformationServiceEntry.getFunction(conflictBinding.getFunctionId()).getName(), conflictBinding.getSource().getDisplay()}));
		}
		
		// Drops the last character of the joined messages and ends the text with a period instead.
		// With no conflict bindings, that character comes from the first message.
		result.setLength(result.length() - 1);
		
		result.append(".");
		
		return result.toString();
	}

	private IProblemSource source = new IProblemSource() {
		
		// Reports the target binding's display text. navigate does nothing, so the problem offers
		// no jump to its source.
		public String getName() {
			return targetBinding.getSource().getDisplay();
		}

		public void navigate() {
			
		}
	};
	
	public IProblemSource getSource() {
		return source;
	}
	
	public Collection<ISolution> getSolutions() {

		// A LinkedList keeps solutions in the order added: the target's first, then each conflict
		// binding's. Duplicates across bindings are kept.
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
		getSoutions(targetBinding, solutions);
		
		for (IInterruptBinding conflictBinding:conflictBindings) {
			
			getSoutions(conflictBinding, solutions);
			
		}
		
		return solutions;
	}
	
	private void getSoutions(IInterruptBinding pinBinding, Collection<ISolution> solutions) {
		// A binding that cannot adapt to a solution provider contributes nothing, so no solutions
		// are added for it.
		ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider!=null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
