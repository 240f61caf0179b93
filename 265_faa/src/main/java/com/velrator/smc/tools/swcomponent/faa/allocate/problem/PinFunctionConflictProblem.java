/*
 * Reports, as an Error-severity Pin problem, that the target pin binding's function conflicts with
 * other bindings. getDescription() binds Configuration_PinConflict for the target, then appends
 * one Configuration_PinConflict_1 fragment for each conflicting binding. getSolutions() merges the
 * ISolutionProvider solutions of the target first, then of every conflict.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.problem;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePinBinding;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class PinFunctionConflictProblem implements IProblem {
	/**
	 * Kept by reference as passed in. getConflictBindings() exposes it only through a read-only
	 * view.
	 */
	private Collection<IPinBinding> conflictBindings;
	private IPinBinding targetBinding;
	private IPinInformationServiceEntry pinInformationServiceEntry;

	public PinFunctionConflictProblem(
			IPinInformationServiceEntry pinInformationServiceEntry,
			IPinBinding targetBinding,
			Collection<IPinBinding> conflictBindings) {
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	@Override
	public IProblemType getType() {
		return new IProblemType() {
			
			@Override
			public String getCode() {
				return "E04010003";
			}

			@Override
			public IProblemType.Type getType() {
				return IProblemType.Type.Pin;
			}

			@Override
			public Severity getSeverity() {
				return Severity.Error;
			}

			@Override
			public String getName() {
				return "Pin Confliction";
			}
		};
	}

	@Override
	public String getDescription() {
		// Both the target's function and each conflict's function are looked up by id and read
		// without null checks, so every id must be known to the entry.
		IPinFunction targetFun = pinInformationServiceEntry.getFun(targetBinding
				.getFunctionId());
		String[] parameters = new String[2];
		parameters[0] = targetFun.getName();

		// A feature binding is labelled "display(feature)", for example "X(F)". Any other binding
		// uses its plain display text.
		if (targetBinding instanceof FeaturePinBinding) {
			FeaturePinBinding bin = (FeaturePinBinding) targetBinding;
			parameters[1] = targetBinding.getSource().getDisplay()
					+ "(" + bin.getFeatureName() + ")";
		} else {
			parameters[1] = targetBinding.getSource().getDisplay();
		}

		StringBuffer result = new StringBuffer(
				Messages.bind(Messages.Configuration_PinConflict, parameters));
		for (IPinBinding conflict : conflictBindings) {
			String[] parameters_sub = new String[2];
			// Each fragment takes the conflicting binding's own function name and label as {0} and
			// {1}.
			IPinFunction conflictFun = pinInformationServiceEntry.getFun(conflict
					.getFunctionId());
			parameters_sub[0] = conflictFun.getName();

			if (conflict instanceof FeaturePinBinding) {
				FeaturePinBinding bin = (FeaturePinBinding) conflict;
				parameters_sub[1] = bin.getSource().getDisplay()
						+ "(" + bin.getFeatureName() + ")";
			} else {
				parameters_sub[1] = conflict.getSource().getDisplay();
			}
			result.append(Messages.bind(
					Messages.Configuration_PinConflict_1, parameters_sub));
		}
		// Replaces the final character with a period. With no conflicting bindings, this trims the
		// end of the target's own bound message.
		result.setLength(result.length() - 1);
		result.append(".");
		return result.toString();
	}

	@Override
	public IProblemSource getSource() {
		return new IProblemSource() {

			@Override
			public void navigate() {
			}

			@Override
			public String getName() {
				return targetBinding.getSource().getDescription();
			}
		};
	}

	public Collection<IPinBinding> getConflictBindings() {
		// The view reflects later changes to the underlying collection but rejects any change made
		// through it.
		return Collections.unmodifiableCollection(conflictBindings);
	}

	@Override
	public Collection<ISolution> getSolutions() {
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		// The target's solutions come first, and the list keeps any duplicates.
		for (IPinBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}

	private void getSoutions(IPinBinding binding, Collection<ISolution> solutions) {
		ISolutionProvider provider = binding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
