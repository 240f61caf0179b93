/*
 * Problem reported when a pin binding conflicts with other pin bindings. The type is a fixed pin
 * error. The description binds the target's function name and source display, then appends one
 * message for each conflicting binding and ends with a period. Solutions are gathered from the
 * target binding first and then from each conflicting binding. getConflictBindings exposes the
 * conflicting bindings as a read-only view.
 */
package com.velrator.smc.tools.swcomponent.pfg.issue;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.pfg.Messages;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class PinFunctionConflictProblem implements IProblem {
	private IPinBinding targetBinding;
	/**
	 * Holds the caller's collection as given; description, solutions and the view below all read
	 * it live.
	 */
	private Collection<IPinBinding> conflictBindings; 
	//used with the bindings' function ids for the detail description
	private IPinInformationServiceEntry pinInformationServiceEntry;
	
	public PinFunctionConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry,
			IPinBinding targetBinding, Collection<IPinBinding> conflictBindings) {
		this.pinInformationServiceEntry = pinInformationServiceEntry; 
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	@Override
	public IProblemType getType() {
		// A new type object on every call, with values that never change.
		IProblemType type = new IProblemType() {
			
			@Override
			public String getName() {
				return "Pin Confliction";
			}
			
			@Override
			public Type getType() {
				return IProblemType.Type.Pin;
			}
			
			@Override
			public Severity getSeverity() {
				return IProblemType.Severity.Error;
			}
			
			@Override
			public String getCode() {
				return "E04010003";
			}
		};
		return type;
	}

	@Override
	public String getDescription() {
		IPinFunction targetFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		// The head message takes the target function's name and the source display as its two
		// bound values.
		String result = Messages.bind(Messages.Configuration_PinConflict, new String[] {targetFunction.getName(), targetBinding.getSource().getDisplay()});
		StringBuffer resultbuffer = new StringBuffer(result);
		for(IPinBinding conflictBinding : conflictBindings) {
			IPinFunction conflictFunction = this.pinInformationServiceEntry.getFun(conflictBinding.getFunctionId());
			// Each conflicting binding is rendered with its own function name and source display
			// and appended in iteration order.
			result = Messages.bind(Messages.Configuration_PinConflict_1, new String[] {conflictFunction.getName(), conflictBinding.getSource().getDisplay()});
			resultbuffer.append(result);
		}
		
		// replace the trailing separator with a period
		resultbuffer.setLength(resultbuffer.length() - 1);
		// The character removed above is dropped unconditionally; with an empty conflict
		// collection it is the last character of the head message.
		resultbuffer.append(".");//$NON-NLS-1$
		return resultbuffer.toString();
	}

	@Override
	public IProblemSource getSource() {
		// Source name uses the description of the target binding's source, not its display.
		return new IProblemSource() {
			@Override
			public String getName() {
				return targetBinding.getSource().getDescription();
			}

			@Override
			public void navigate() {

			}
		};
	}
	
	/**
	 * Get all conflict bindings.
	 * @return an unmodifiable view of the conflict bindings
	 */
	public Collection<IPinBinding> getConflictBindings() {
		// The view is backed by the held collection, so it reflects later changes made through the
		// constructor's argument, while callers cannot modify it.
		return Collections.unmodifiableCollection(conflictBindings);
	}

	@Override
	public Collection<ISolution> getSolutions() {
		// The target's solutions come first, then those of each conflicting binding; repeats are
		// not removed.
		Collection<ISolution> solutions  = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		for(IPinBinding conflictBinding : conflictBindings) {
			getSoutions(conflictBinding, solutions);
		}
		return  solutions;
	}

	private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions ) {
		ISolutionProvider provider  = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
