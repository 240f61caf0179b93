/*
 * Problem reported when an interrupt binding shares an allocation with other effective bindings
 * whose functions it may not share with. It keeps the target binding, the conflicting bindings and
 * the information entry used to name their functions. The description starts with the target's
 * function and source, then adds one bound message for each conflicting binding in iteration
 * order. Solutions are gathered from the target first, then from each conflicting binding, with
 * duplicates kept.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.pfg.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class InterruptFunctionConflictProblem implements IProblem {
	private IInterruptBinding targetBinding;
	/**
	 * Holds the collection passed in, not a copy, so later changes to it by the caller show up in
	 * the description and solutions.
	 */
	private Collection<IInterruptBinding> conflictBindings; 
	//used with the binding's function id for the detail description
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	
	public InterruptFunctionConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry,
			IInterruptBinding targetBinding, Collection<IInterruptBinding> conflictBindings){
		this.interruptInformationServiceEntry = interruptInformationServiceEntry; 
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	private IProblemType type = new IProblemType() {
		
		@Override
		public String getName() {
			return ProblemConstants.NAME_INT_FUNCTION;
		}
		
		@Override
		public Type getType() {
			return IProblemType.Type.Interrupt;
		}
		
		@Override
		public Severity getSeverity() {
			return IProblemType.Severity.Error;
		}
		
		@Override
		public String getCode() {
			return "E04040005";//$NON-NLS-1$
		}
	};

	@Override
	public IProblemType getType() {
		return type;
	}

	@Override
	public String getDescription() {
		// Every line names the function and source display of its own binding.
		IInterruptFunction pinFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		// The head message is bound with two values, the function name and the source display, in
		// that order.
		String result = Messages.bind(Messages.Configuration_InterruptConflict, new String[] {pinFunction.getName(), targetBinding.getSource().getDisplay()});
		StringBuffer resultbuffer = new StringBuffer(result);
		
		for(IInterruptBinding conflictBinding : conflictBindings) {
			IInterruptFunction conflictFunction = interruptInformationServiceEntry.getFunction(conflictBinding.getFunctionId());
			// Each conflicting binding adds one message bound the same way, from its own function
			// name and source display.
			result = Messages.bind(Messages.Configuration_InterruptConflict_1, new String[] {conflictFunction.getName(), conflictBinding.getSource().getDisplay()});
			resultbuffer.append(result);
		}
		// replace the trailing separator with a period
		resultbuffer.setLength(resultbuffer.length() - 1);
		// The final character is dropped whatever it is; with no conflicting bindings, that is the
		// last character of the head message.
		resultbuffer.append(".");//$NON-NLS-1$
		return resultbuffer.toString();
	}
	
	private IProblemSource source = new IProblemSource() {
		@Override
		public String getName() {
			// Unlike the allocate problem, the source name here is the display text rather than
			// the description.
			return targetBinding.getSource().getDisplay();
		}

		@Override
		public void navigate() {

		}
	};

	@Override
	public IProblemSource getSource() {
		return source;
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// Order: target binding's solutions first, then each conflicting binding's in iteration
		// order; the same solution can appear more than once.
		Collection<ISolution> solutions  = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		for(IInterruptBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return  solutions;
	}

	private void getSoutions(IInterruptBinding interruptBinding, Collection<ISolution> solutions ) {
		ISolutionProvider provider  = interruptBinding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
