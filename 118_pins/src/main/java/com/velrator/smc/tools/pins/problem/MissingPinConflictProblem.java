package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Base problem for a pin binding missing a required counterpart. Type and description are empty
 * here, and subclasses such as PaMissingPinConflictProblem supply them.
 */
public class MissingPinConflictProblem implements IProblem {
	/**
	 * Pin service
	 */
	protected IPinInformationServiceEntry pinInformationServiceEntry = null;

	/**
	 * Conflict bindings
	 */
	protected Collection<IPinBinding> conflictBindings = null;

	/**
	 * Constructor
	 * 
	 * @param pinInformationServiceEntry
	 *            Pin service
	 * @param conflictBindings
	 *            Conflict bindings
	 */
	public MissingPinConflictProblem(
			IPinInformationServiceEntry pinInformationServiceEntry,
			Collection<IPinBinding> conflictBindings) {
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		// Stored by reference; must not be null, because getSolutions and getConflictBindings use
		// it directly.
		this.conflictBindings = conflictBindings;
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getType()
	 */
	@Override
	public IProblemType getType() {
		// This base class gives no type; PaMissingPinConflictProblem overrides this method.
		return null;
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getDescription()
	 */
	public String getDescription() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getSource()
	 */
	public IProblemSource getSource() {
		return new IProblemSource() {
			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemSource#getName()
			 */
			public String getName() {
				return ""; //$NON-NLS-1$
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemSource#navigate()
			 */
			public void navigate() {
				// Do nothing.
			}
		};
	}

	/**
	 * Get conflict bindings
	 * 
	 * @return Conflict bindings
	 */
	public Collection<IPinBinding> getConflictBindings() {
		return Collections.unmodifiableCollection(conflictBindings);
	}

	/**
	 * (Non JavaDoc)
	 * 
	 * @see IProblem#getSolutions()
	 */
	public Collection<ISolution> getSolutions() {
		// Solutions from all bindings are merged in iteration order, and duplicates are kept.
		Collection<ISolution> solutions = new LinkedList<ISolution>();

		for (IPinBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}

		return solutions;
	}

	/***************************************************************************
	 * Get solutions
	 * 
	 * @param pinBinding
	 *            Pin bindings
	 * @param solutions
	 *            Solutions
	 */
	protected void getSoutions(IPinBinding pinBinding,
			Collection<ISolution> solutions) {
		// Bindings that cannot adapt to ISolutionProvider contribute nothing.
		ISolutionProvider provider = pinBinding
				.getAdapter(ISolutionProvider.class);

		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
