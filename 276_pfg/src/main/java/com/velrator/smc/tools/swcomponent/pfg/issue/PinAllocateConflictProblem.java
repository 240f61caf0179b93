/*
 * Pin form of the allocate problem. Its type is a fixed pin error, and the description is built
 * from the target binding's pin function name and source display. Solutions come from the
 * binding's ISolutionProvider adapter, when it has one. The information entry and the binding are
 * held from construction, and every getter rebuilds its result on each call.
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
		// Built anew on each call, unlike the interrupt problems that keep one type in a field, so
		// two calls return different objects with equal values.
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
				return "E04010002";
			}
		};
		return type;
	}

	@Override
	public String getDescription() {
		// getFun looks the pin function up again on each call. For function name F and source
		// display S the text reads F, then PinAllocate_Usedby, then S, then Pin_Not_Allocate.
		IPinFunction pinFunction = pinInformationServiceEntry.getFun(targetBinding.getFunctionId());
		StringBuilder result = new StringBuilder(pinFunction.getName());
		result.append(" "+Messages.PinAllocate_Usedby+" ");//$NON-NLS-1$ //$NON-NLS-2$ 
		result.append(targetBinding.getSource().getDisplay());
		result.append(" "+Messages.Pin_Not_Allocate);//$NON-NLS-1$
		return result.toString();
	}

	@Override
	public IProblemSource getSource() {
		// A new source object is built on each call, and its name is the binding source's
		// description.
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

	@Override
	public Collection<ISolution> getSolutions() {
		// Empty when the binding has no solution provider adapter.
		Collection<ISolution> solutions  = new LinkedList<ISolution>();
		getSoutions(targetBinding, solutions);
		return  solutions;
	}

	private void getSoutions(IPinBinding pinBinding, Collection<ISolution> solutions ) {
		ISolutionProvider provider  = pinBinding.getAdapter(ISolutionProvider.class);
		if (provider != null) {
			solutions.addAll(provider.getSolutions());
		}
	}

}
