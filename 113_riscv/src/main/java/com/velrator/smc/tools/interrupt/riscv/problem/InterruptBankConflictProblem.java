/*
 * Reports a conflict between interrupts sharing a bank as a warning-level interrupt problem with a
 * fixed code. It keeps the conflicting interrupt numbers and the bank name given at construction.
 * The description joins two localized messages and puts the bank name into the second one, and the
 * problem offers no solutions.
 */
package com.velrator.smc.tools.interrupt.riscv.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.tools.interrupt.riscv.international.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class InterruptBankConflictProblem implements IProblem {

	/**
	 * Interrupt numbers involved in the conflict, held as the caller passed them, so later changes
	 * to that collection show through the read-only view that getConflictInterruptNumb returns.
	 */
	private Collection<String> conflictInterruptNumb;

	private String conflictBankName;
	
	public InterruptBankConflictProblem(Collection<String> conflictInterruptNumb, String conflictString)
	{
		this.conflictInterruptNumb = conflictInterruptNumb;
		this.conflictBankName = conflictString;
	}

	public IProblemType getType() {
		return new IProblemType(){


			public String getCode() {
				return "W06000001"; //$NON-NLS-1$
			}

			public Type getType() {
				return Type.Interrupt;
			}

			public Severity getSeverity() {
				return Severity.Warning;
			}

			public String getName() {
				return Messages.Interrupt_BankConflict;
			}};
	}

	public String getDescription() {
		// The literal placeholder %s1 in the description text is replaced by the bank name, and
		// the general conflict message is prepended unchanged.
		return Messages.Interrupt_BankConflictMessage + Messages.Interrupt_BankConflictDescription.replace("%s1", conflictBankName);//$NON-NLS-1$
	}

	public IProblemSource getSource() {
		return new IProblemSource(){

			public String getName() {
				return Messages.InterruptPage_PageName;
			}

			public void navigate() {
								
			}};
	}

	public Collection<String> getConflictInterruptNumb()
	{
		return Collections.unmodifiableCollection(conflictInterruptNumb);
	}
	
	public Collection<ISolution> getSolutions() {
		// A new empty list is returned on each call, so no automatic solution is offered.
		return new LinkedList<ISolution>();
	}


}
