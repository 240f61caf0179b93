/*
 * Reports a function that is bound by the pin allocator but has no binding from any other source,
 * as PinChecker.checkMissingPin finds. It uses the bindings and pin-information entry inherited
 * from MissingPinConflictProblem, and supplies its own code, severity, description and solution
 * lookup.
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

public class SwMissingPinConflictProblem extends MissingPinConflictProblem {

	public SwMissingPinConflictProblem(final IPinInformationServiceEntry pinInformationServiceEntry,
			final Collection<IPinBinding> conflictBindings) {
		super(pinInformationServiceEntry, conflictBindings);
	}

	@Override
	public IProblemType getType() {
		return new IProblemType() {

			@Override
			public String getCode() {
				return "I05000012";
			}

			@Override
			public Type getType() {
				return Type.Pin;
			}

			@Override
			public Severity getSeverity() {
				// Uses the same no-software preference that checkMissingPin tests before creating
				// this problem, so the two stay consistent.
				return PreferenceUtil.getProblemSeverity(EnumErrorType.PIN_PROBLEM_NO_SOFTWARE.getId());
			}

			@Override
			public String getName() {
				return Messages.PinAllocator_PinConflict;
			}
		};
	}

	@Override
	public String getDescription() {
		final StringBuilder result = new StringBuilder();
		// Only the first binding's function is named; with no bindings the message gets an empty
		// name.
		if (this.conflictBindings.iterator().hasNext()) {
			final IPinFunction pinFunction = this.pinInformationServiceEntry
					.getFun(this.conflictBindings.iterator().next().getFunctionId());
			result.append(pinFunction.getName());
		}
		return String.format(Messages.PinAllocator_MissingPinConflict1, result).toString();
	}

	@Override
	protected void getSoutions(final IPinBinding pinBinding, final Collection<ISolution> solutions) {
		// Solutions come from the binding's ISolutionProvider adapter, and a binding without one
		// adds nothing.
		final ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
