/*
 * Reports a missing-pin conflict under code E05000011, with severity from the NO_PA preference and
 * a description that names one pin function. The bindings, getConflictBindings, getSolutions and
 * getSource come from MissingPinConflictProblem, whose getSolutions calls the getSoutions override
 * here once per binding, in iteration order.
 */
package com.velrator.smc.tools.pins.problem;

import com.velrator.smc.issue.EnumErrorType;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.pins.international.Messages;
import com.velrator.smc.tools.pins.util.PreferenceUtil;

import java.util.Collection;

/**
 * When Pin function parent don't have PA components, this kind of problem will
 * show
 * 
 */
public class PaMissingPinConflictProblem extends MissingPinConflictProblem {

	/**
	 * Constructor
	 * 
	 * @param pinInformationServiceEntry
	 *            Pin service
	 * @param conflictBindings
	 *            Conflict bindings
	 */
	public PaMissingPinConflictProblem(
			IPinInformationServiceEntry pinInformationServiceEntry,
			Collection<IPinBinding> conflictBindings) {
		// The base class keeps the collection as given, without copying it.
		super(pinInformationServiceEntry, conflictBindings);
	}

	/***************************************************************************
	 * (Non JavaDoc)
	 * 
	 * @see com.velrator.smc.tools.pins.problem.MissingPinConflictProblem#getType()
	 */
	@Override
	public IProblemType getType() {
		// Replaces the base type, which is null, with a new type object on every call.
		return new IProblemType() {
			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getCode()
			 */
			public String getCode() {
				return "E05000011"; //$NON-NLS-1$
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getType()
			 */
			public Type getType() {
				return Type.Pin;
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getSeverity()
			 */
			@Override
			public Severity getSeverity() {
				// Looked up on each call, so the current preference is used.
				return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_NO_PA.getId());
			}

			/**
			 * (Non JavaDoc)
			 * 
			 * @see IProblemType#getName()
			 */
			public String getName() {
				return Messages.PinAllocator_PinConflict;
			}
		};
	}

	/***************************************************************************
	 * (Non JavaDoc)
	 * 
	 * @see com.velrator.smc.tools.pins.problem.MissingPinConflictProblem#getDescription()
	 */
	@Override
	public String getDescription() {
		StringBuilder result = new StringBuilder();
		// Only the first binding counts; an empty collection leaves the name blank, and the
		// template is then formatted with an empty builder.
		if (conflictBindings.iterator().hasNext()) {
			// A second iterator() call starts again at the first element. Its function id is
			// looked up through the pin service, and the returned function's name is used.
			IPinFunction pinFunction = pinInformationServiceEntry
					.getFun(conflictBindings.iterator().next().getFunctionId());
			result.append(pinFunction.getName());
		}
		return String.format(Messages.PinAllocator_MissingPinConflict0, result)
				.toString();
	}

	/***************************************************************************
	 * (Non JavaDoc)
	 * 
	 * @see com.velrator.smc.tools.pins.problem.MissingPinConflictProblem#getSoutions(com.velrator.smc.service.pin.IPinBinding,
	 *      java.util.Collection)
	 */
	@Override
	protected void getSoutions(IPinBinding pinBinding,
			Collection<ISolution> solutions) {
		// Same adapter lookup as the base: a binding without an ISolutionProvider contributes
		// nothing.
		ISolutionProvider provider = pinBinding
				.getAdapter(ISolutionProvider.class);

		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
