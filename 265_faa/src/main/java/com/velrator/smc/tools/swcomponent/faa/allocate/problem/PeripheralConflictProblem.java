/*
 * Reports, as an Error-severity Peripheral problem, that the target binding's peripheral is also
 * claimed by other bindings. The description binds three values into
 * Configuration_PeripheralConflict: the peripheral name, the target's label and a list of the
 * conflicting bindings' labels. Solutions are collected from the target first, then from each
 * conflict.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.problem;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.FeaturePeripheralBinding;

import java.util.Collection;
import java.util.LinkedList;

public class PeripheralConflictProblem implements IProblem {
	private Collection<IPeripheralBinding> conflictBindings;
	private IPeripheralBinding targetBinding;
	private IPeripheralInformationServiceEntry peripheralInformationServiceEntry;

	public PeripheralConflictProblem(
			IPeripheralInformationServiceEntry peripheralInformationServiceEntry,
			IPeripheralBinding targetBinding,
			Collection<IPeripheralBinding> conflictBindings) {
		this.peripheralInformationServiceEntry = peripheralInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}

	@Override
	public IProblemType getType() {
		// A fresh type object is created on every call, so two calls never return the same
		// instance.
		return new IProblemType() {

			@Override
			public String getCode() {
				return "E04010001";
			}

			@Override
			public IProblemType.Type getType() {
				return IProblemType.Type.Peripheral;
			}

			@Override
			public Severity getSeverity() {
				return Severity.Error;
			}

			@Override
			public String getName() {
				return "Peripheral Confliction";
			}
		};
	}

	@Override
	public String getDescription() {
		// The entry must know the target's peripheral id, because getName() is called on the
		// lookup result without a null check.
		IPeripheralInformation pi = peripheralInformationServiceEntry
				.getPeripheral(targetBinding.getPeripheralId());
		String[] parameters = new String[3];
		parameters[0] = pi.getName();

		if (targetBinding instanceof FeaturePeripheralBinding) {
			FeaturePeripheralBinding adapter = (FeaturePeripheralBinding) targetBinding;
			parameters[1] = targetBinding.getSource().getDisplay()
					+ "(" + adapter.getFeatureName() + ")";
		} else {
			parameters[1] = targetBinding.getSource().getDisplay();
		}
		// Starts as an empty string so the loop can append to it. With no conflicting bindings,
		// the third value stays empty.
		parameters[2] = "";

		// count runs from 1 up to bindingNo, so only the last binding gets a closing period and
		// every earlier one gets a comma and a space. For example, A with feature F followed by B
		// gives "A(F), B.".
		int bindingNo = conflictBindings.size();
		int count = 0;

		for (IPeripheralBinding binding : conflictBindings) {
			count++;
			if (count < bindingNo) {
				if (binding instanceof FeaturePeripheralBinding) {
					FeaturePeripheralBinding adapter = (FeaturePeripheralBinding) binding;
					parameters[2] += binding.getSource().getDisplay()
							+ "(" + adapter.getFeatureName() + "), ";
				} else {
					parameters[2] += binding.getSource().getDisplay() + ", ";
				}
			} else {
				if (binding instanceof FeaturePeripheralBinding) {
					FeaturePeripheralBinding adapter = (FeaturePeripheralBinding) binding;
					parameters[2] += binding.getSource().getDisplay()
							+ "(" + adapter.getFeatureName() + ").";
				} else {
					parameters[2] += binding.getSource().getDisplay() + ".";
				}
			}
		}
		// Messages.bind substitutes the three values for the {0}, {1} and {2} placeholders of the
		// template.
		String result = Messages.bind(
				Messages.Configuration_PeripheralConflict, parameters);
		return result.toString();
	}

	@Override
	public IProblemSource getSource() {
		// Like getType(), this builds a new source object on every call. Its name is the target's
		// display text, and navigate() does nothing.
		return new IProblemSource() {

			@Override
			public void navigate() {
			}

			@Override
			public String getName() {
				return targetBinding.getSource().getDisplay();
			}
		};
	}

	@Override
	public Collection<ISolution> getSolutions() {
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);

		// Conflicts add their solutions after the target's, in the collection's iteration order.
		for (IPeripheralBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return solutions;
	}

	private void getSoutions(IPeripheralBinding binding,
			Collection<ISolution> solutions) {
		ISolutionProvider provider = binding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}


}
