/*
 * Problem reported when an effective interrupt binding's function has no allocation. Its type is a
 * fixed interrupt error with its own name and code. The description and source name are built on
 * each call from the function of the target binding, looked up in the information entry held since
 * construction. Solutions are whatever the binding's ISolutionProvider adapter offers, if it has
 * one.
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

public class InterruptAllocateConflictProblem implements IProblem {
	private IInterruptBinding targetBinding;
	//used with the binding's function id for the detail description
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	
	public InterruptAllocateConflictProblem(IInterruptInformationServiceEntry interruptInformationServiceEntry, IInterruptBinding targetBinding) {
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
	}
	
	/**
	 * One type object per problem, created with the problem, whose four values never change.
	 */
	private IProblemType type = new IProblemType() {
		
		@Override
		public String getName() {
			return ProblemConstants.NAME_INT_ALLOCATE;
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
			return "E04040004";//$NON-NLS-1$
		}
	};

	@Override
	public IProblemType getType() {
		return type;
	}
	
	@Override
	public String getDescription() {
		// The function is looked up again on every call, so the text follows the current
		// information entry. For function name F and source display S it reads: F, then
		// PinAllocate_Usedby, then S, then Interrupt_Not_Allocate, with single spaces between.
		IInterruptFunction interruptFunction = interruptInformationServiceEntry.getFunction(targetBinding.getFunctionId());
		StringBuilder result = new StringBuilder(interruptFunction.getName());
		result.append(" "+Messages.PinAllocate_Usedby+" ");//$NON-NLS-1$ //$NON-NLS-2$ 
		result.append(targetBinding.getSource().getDisplay());
		result.append(" "+Messages.Interrupt_Not_Allocate);//$NON-NLS-1$
		return result.toString();
	}

	/**
	 * The source name uses the binding source's description, while getDescription uses its display
	 * text.
	 */
	private IProblemSource source = new IProblemSource() {
		@Override
		public String getName() {
			return targetBinding.getSource().getDescription();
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
		// A new list on each call; it stays empty when the binding offers no solution provider.
		Collection<ISolution> solutions  = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		return  solutions;
	}

	private void getSoutions(IInterruptBinding interruptBinding, Collection<ISolution> solutions ) {
		ISolutionProvider provider  = interruptBinding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
