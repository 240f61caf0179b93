/*
 * A problem raised when an effective interrupt binding's function has no allocate resource. Its
 * type always gives the same code, the Interrupt category and Error severity. Its source name and
 * its description are built when requested from the binding's source and the interrupt database.
 * Solutions come from the binding's ISolutionProvider adapter, if it has one.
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

public class InterruptAllocateConflictProblem implements IProblem
{
	private IInterruptInformationServiceEntry interruptInformationServiceEntry;
	/**
	 * Each problem has its own type instance; the code and name are constants and are not
	 * computed.
	 */
	private IProblemType type = new IProblemType()
	{
		public String getCode()
		{
			return "E04040004";
		}

		public Type getType()
		{
			return Type.Interrupt;
		}

		public Severity getSeverity()
		{
			return Severity.Error;
		}

		public String getName()
		{
			return ProblemConstants.NAME_INT_ALLOCATE;
		}

	};
	/**
	 * Field initializers run before the constructor sets targetBinding, but getName reads that
	 * field only when it is called, so it sees the assigned binding.
	 */
	private IProblemSource source = new IProblemSource()
	{
		public String getName()
		{
			return targetBinding.getSource().getDescription();
		}

		// Navigating to this source has no effect.
		public void navigate()
		{
		}
	};

	private IInterruptBinding targetBinding;

	public InterruptAllocateConflictProblem(
			IInterruptInformationServiceEntry interruptInformationServiceEntry,
			IInterruptBinding targetBinding)
	{
		this.interruptInformationServiceEntry = interruptInformationServiceEntry;
		this.targetBinding = targetBinding;
	}

	public IProblemType getType()
	{
		return type;
	}

	public String getDescription()
	{
		// The function is looked up again on every call, so it must still be in the database. The
		// result reads as function name, the used-by message, the source display and the
		// not-allocated message, joined by spaces.
		IInterruptFunction interruptFunction = interruptInformationServiceEntry
				.getFunction(targetBinding.getFunctionId());

		StringBuilder result = new StringBuilder(interruptFunction.getName());
		result.append(" " + Messages.PinAllocate_Usedby + " ");
		result.append(targetBinding.getSource().getDisplay());
		result.append(" " + Messages.Interrupt_Not_Allocate);
		return result.toString();
	}

	public IProblemSource getSource()
	{
		return source;
	}

	public Collection<ISolution> getSolutions()
	{
		// A new list is built on each call, and it stays empty when the binding has no solution
		// provider.
		Collection<ISolution> solutions = new LinkedList<ISolution>();

		getSoutions(targetBinding, solutions);

		return solutions;
	}

	private void getSoutions(IInterruptBinding interruptBinding,
			Collection<ISolution> solutions)
	{

		ISolutionProvider provider = interruptBinding
				.getAdapter(ISolutionProvider.class);

		if (provider != null)
		{
			solutions.addAll(provider.getSolutions());
		}
	}

}
