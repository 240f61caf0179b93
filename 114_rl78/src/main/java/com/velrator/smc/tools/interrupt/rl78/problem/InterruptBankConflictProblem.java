/*
 * Reports a bank conflict as an interrupt-type warning with a fixed code, holding the conflicting
 * interrupt numbers and the bank name that is substituted into the description.
 */
package com.velrator.smc.tools.interrupt.rl78.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.interrupt.rl78.international.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class InterruptBankConflictProblem implements IProblem
{
	private Collection<String> conflictInterruptNumb;
	private String conflictBankName;

	public InterruptBankConflictProblem(Collection<String> conflictInterruptNumb, String conflictString)
	{
		// Stores the caller's collection as given; InterruptChecker passes a map's key set here.
		this.conflictInterruptNumb = conflictInterruptNumb;
		this.conflictBankName = conflictString;
	}

	@Override
	public IProblemType getType()
	{
		// A new type object is built on each call, and it returns only constant values.
		return new IProblemType()
		{
			@Override
			public String getCode()
			{
				return "W06000001";
			}

			@Override
			public Type getType()
			{
				return Type.Interrupt;
			}

			@Override
			public Severity getSeverity()
			{
				return Severity.Warning;
			}

			@Override
			public String getName()
			{
				return Messages.Interrupt_BankConflict;
			}
		};
	}

	@Override
	public String getDescription()
	{
		// Every %s1 in the description text is replaced with the bank name, such as "2", and the
		// result is appended to the general message.
		return Messages.Interrupt_BankConflictMessage +Messages.Interrupt_BankConflictDescription.replace("%s1", this.conflictBankName);
	}

	@Override
	public IProblemSource getSource()
	{
		return new IProblemSource()
		{
			@Override
			public String getName()
			{
				return Messages.InterruptPage_PageName;
			}

			// Navigation does nothing for this problem.
			@Override
			public void navigate()
			{}
		};
	}

	/**Get the interrupt number.
	 * @return
	 */
	public Collection<String> getConflictInterruptNumb()
	{
		//Make sure the list is unmodifiable.
		return Collections.unmodifiableCollection(this.conflictInterruptNumb);
	}
	/**
	 * Returns a fresh empty list on each call, so no solution is offered.
	 */
	@Override
	public Collection<ISolution> getSolutions()
	{
		return new LinkedList<ISolution>();
	}

}
