/*
 * Describes an error where one pin binding's function clashes with the functions of other pin
 * bindings. It holds the target, the conflicting bindings, and the pin information entry that maps
 * function ids to names. The description and the solution list both walk the target first and then
 * the conflicting bindings in iteration order. getConflictBindings lets callers read those
 * bindings without changing them through this problem.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.sms.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class PinFunctionConflictProblem implements IProblem {
	
	private Collection<IPinBinding> conflictBindings;
	private IPinBinding targetBinding;
	
	private IPinInformationServiceEntry pinInformationServiceEntry;
	
	public PinFunctionConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry, IPinBinding targetBinding, Collection<IPinBinding> conflictBindings) {
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	private IProblemType type = new IProblemType() {

		public String getCode() {
			return ProblemConstants.CODE_PIN_FUNCTION;
		}

		public Type getType() {
			return Type.Pin;
		}

		public Severity getSeverity() {
			return Severity.Error;
		}

		public String getName() {
			return ProblemConstants.NAME_PIN_FUNCTION;
		}
		
	};
	
	public IProblemType getType() {
		return type;
	}

	public String getDescription() {
		
		IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		
		// Starts with the target's function name and source display, then adds one message per
		// conflicting binding with that binding's own function name and source.
		StringBuffer result = new StringBuffer(Messages.bind(Messages.Configuration_PinConflict, new String[]{targetFunction.getName(), targetBinding.getSource().getDisplay()}));
		
		for (IPinBinding conflictBinding:conflictBindings) {
			IPinFunction conflictFunction = pinInformationServiceEntry.getFun(conflictBinding.getFunctionId());
			result.append(Messages.bind(Messages.Configuration_PinConflict_1, new String[]{conflictFunction.getName(), conflictBinding.getSource().getDisplay()}));
		}
		
		// Removes the final character of the joined messages and ends the text with a period. With
		// an empty conflict collection, the cut falls on the first message.
		result.setLength(result.length() - 1);
		
		result.append(".");
		
		return result.toString();
	}

	private IProblemSource source = new IProblemSource() {
		
		public String getName() {
			// Uses the source's description, as the pin allocation problem does, not its display
			// text.
			return targetBinding.getSource().getDescription();
		}

		public void navigate() {
			
		}
	};
	
	public IProblemSource getSource() {
		return source;
	}
	
	public Collection<ISolution> getSolutions() {

		// Solutions keep the order added, target first, and duplicates across bindings are kept.
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
		getSoutions(targetBinding, solutions);
		
		for (IPinBinding conflictBinding:conflictBindings) {
			
			getSoutions(conflictBinding, solutions);
			
		}
		return solutions;
	}
	
	private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions) {
		// A binding with no solution provider adapter adds nothing.
		ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider!=null) {
			solutions.addAll(provider.getSolutions());
		}
	}

	public Collection<IPinBinding> getConflictBindings() {
		// Returns a read-only view of the same collection given to the constructor. Later changes
		// to that collection show through, but calls that modify the view throw
		// UnsupportedOperationException.
		return Collections.unmodifiableCollection(conflictBindings);
	}
}
