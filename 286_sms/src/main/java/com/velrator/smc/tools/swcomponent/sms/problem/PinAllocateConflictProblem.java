/*
 * Describes an error where a single pin binding could not be given its pin. Unlike the conflict
 * problems, it holds only the target binding and the pin information entry. The description joins
 * the function name, a used-by message, the binding's source display and a not-allocated message.
 * Solutions come from that one binding's adapter.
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
import java.util.LinkedList;

public class PinAllocateConflictProblem implements IProblem{
	
	private IPinBinding targetBinding;
	
	private IPinInformationServiceEntry pinInformationServiceEntry;
	
	public PinAllocateConflictProblem(IPinInformationServiceEntry pinInformationServiceEntry, IPinBinding targetBinding) {
		this.pinInformationServiceEntry = pinInformationServiceEntry;
		this.targetBinding = targetBinding;
	}
	
	private  IProblemType type = new IProblemType() {

		public String getCode() {
			return ProblemConstants.CODE_PIN_ALLOCATE;
		}

		public Type getType() {
			return Type.Pin;
		}

		public Severity getSeverity() {
			return Severity.Error;
		}

		public String getName() {
			return ProblemConstants.NAME_PIN_ALLOCATE;
		}
		
	};
	
	public IProblemType getType() {
		return type;
	}

	public String getDescription() {
		// The function is found by its id through getFun on the pin information entry. The text
		// reads as function name, used-by message, source display, then the not-allocated message,
		// separated by single spaces.
		IPinFunction pinFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		StringBuilder result = new StringBuilder(pinFunction.getName());
		
		result.append(" " + Messages.PinAllocate_Usedby + " ");
		
		result.append(targetBinding.getSource().getDisplay());
		
		result.append(" " + Messages.Pin_Not_Allocate);
		
		return result.toString();
	}

	private IProblemSource source = new IProblemSource() {
		
		public void navigate() {
			
		}

		public String getName() {
			// Unlike the interrupt and peripheral problems, the source name here is the binding
			// source's description rather than its display text; navigate does nothing.
			return targetBinding.getSource().getDescription();
		}
	};
	
	public IProblemSource getSource() {
		return source;
	}

	public Collection<ISolution> getSolutions() {
		
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
		getSoutions(targetBinding, solutions);
		
		return solutions;
	}
	
	private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions) {
		// Leaves the list empty when the binding cannot adapt to a solution provider.
		ISolutionProvider provider = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider!=null) {
			solutions.addAll( provider.getSolutions());
		}
	}
	
}
