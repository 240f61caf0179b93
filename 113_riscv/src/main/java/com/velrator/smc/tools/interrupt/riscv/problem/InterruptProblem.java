/*
 * Records an error-level interrupt problem as a code and message pair supplied by the caller. Its
 * type reports that code under a fixed name, its source reports the same fixed name, and its
 * solution list is always empty.
 */
package com.velrator.smc.tools.interrupt.riscv.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This is the interrupt problem, it is used to record a problematic message
 * together with its code.
 */
public class InterruptProblem implements IProblem {
	private String codeId = ""; //$NON-NLS-1$
	private String errmessage = ""; //$NON-NLS-1$
	
	private static final String NAME = "Interrupt Problem"; //$NON-NLS-1$
	
	public InterruptProblem(String codeId, String message)
	{
		this.codeId = codeId;
		// The empty-string defaults are always overwritten here with whatever the caller passes,
		// including null.
		errmessage = message;
	}
	
	public IProblemType getType() {
		return new IProblemType(){

			public Type getType() {
				return Type.Interrupt;
			}

			public Severity getSeverity() {
				return Severity.Error;
			}

			public String getName() {
				return InterruptProblem.NAME;
			}

			public String getCode() {
				// The anonymous type reads the enclosing instance's field when it is called, so it
				// reports the code given at construction.
				return codeId;
			}
			
		};
	}

	public String getDescription() {
		return errmessage;
	}

	public IProblemSource getSource() {
		return new IProblemSource(){

			public String getName() {
				return InterruptProblem.NAME;
			}

			public void navigate() {
				//TODO implement this.
			}
			
		};
	}

	public Collection<ISolution> getSolutions() {	
		return new ArrayList<ISolution>();
	}

}
