/*
 * Describes one interrupt handler name error as a problem entry. The message given to the
 * constructor becomes the description, while the type, source and solutions are fixed values built
 * anew on each call.
 */
package com.velrator.smc.tools.interrupt.problem;

import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The class for provide the information of userInterrupt name problem.
 * 
 *
 */
public class InterruptHandlerNameProblem implements IProblem {

	/**
	 * an error message describe what is wrong.
	 */
	private String interruptNameErrorMessage;
	
	/**
	 * 
	 * @param message
	 */
	public InterruptHandlerNameProblem(String message) {
		// The message is stored as given. InterruptNameChecker compares it with item messages to
		// skip duplicates, so equal text yields only one problem.
		this.interruptNameErrorMessage = message;
	}
	
	@Override
	public IProblemType getType() {
		// A fresh anonymous type is built on every call, so callers should compare its code,
		// category, severity or name rather than the object itself.
		return new IProblemType() {
			@Override
			public String getCode() {
				return "E06000001";
			}
			@Override
			public Type getType() {
				return Type.Interrupt;
			}
			@Override
			public Severity getSeverity() {
				return Severity.Error;
			}
			@Override
			public String getName() {
				return "Interrupt handler name problem";
			}
		};
	}

	@Override
	public String getDescription() {	
		return interruptNameErrorMessage;
	}

	@Override
	public IProblemSource getSource() {
		
		// The source has an empty name and its navigate does nothing, so selecting this problem
		// leads to no location.
		return new IProblemSource(){

			@Override
			public String getName() {
				return "";
			}
			@Override
			public void navigate() {
				//nothing to do
			}};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// A new empty list is returned on each call, so no solutions are offered for this problem.
		Collection<ISolution> soltions = new LinkedList<ISolution>();
		return soltions;
	}

}
