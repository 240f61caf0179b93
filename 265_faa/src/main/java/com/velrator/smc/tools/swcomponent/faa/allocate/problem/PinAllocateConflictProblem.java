/*
 * Reports, as an Error-severity Pin problem, that one pin binding's function could not be
 * allocated. getDescription() combines the function name, looked up in the pin information entry,
 * with the binding's source label. getSolutions() returns whatever the binding's ISolutionProvider
 * adapter supplies.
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
import java.util.LinkedList;

public class PinAllocateConflictProblem implements IProblem {
	private IPinBinding targetBinding;
	private IPinInformationServiceEntry pinInformationServiceEntry;

	public PinAllocateConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry, IPinBinding targetBinding) {
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
	}

	@Override
	public IProblemType getType() {
		// A new type object is created on each call, with its code given as the literal below.
		return new IProblemType() {

			@Override
			public String getCode() {
				return "E04010002";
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
		// The entry must return a function for the target's function id, because its name is read
		// without a null check.
		IPinFunction pinFun = pinInformationServiceEntry.getFun(targetBinding
				.getFunctionId());
		StringBuilder result = new StringBuilder(pinFun.getName());
		result.append(" "+Messages.PinAllocate_Usedby+" ");
		// A feature binding is labelled "display(feature)", for example "X(F)". Any other binding
		// uses its display text alone.
		if (targetBinding instanceof FeaturePinBinding) {
			FeaturePinBinding bin = (FeaturePinBinding) targetBinding;
			result.append(targetBinding.getSource().getDisplay()
					+ "(" + bin.getFeatureName() + ")");
		} else {
			result.append(targetBinding.getSource().getDisplay());
		}
		// The finished text is the function name, the used-by message, the label and the
		// not-allocate message, joined by single spaces.
		result.append(" " + Messages.Pin_Not_Allocate);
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
				// Names the source by its description, whereas getDescription() uses the display
				// text.
				return targetBinding.getSource().getDescription();
			}
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		return solutions;
	}

	private void getSoutions(IPinBinding binding, Collection<ISolution> solutions) {
		// Without a provider, the returned list is empty.
		ISolutionProvider provider = binding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
