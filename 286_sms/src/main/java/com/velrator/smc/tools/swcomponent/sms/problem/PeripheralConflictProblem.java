/*
 * Describes an error where a peripheral binding clashes with other peripheral bindings. It keeps
 * the target binding, the conflicting bindings, and the peripheral information entry that supplies
 * the peripheral's name. getDescription fills one message with the peripheral name, the target's
 * source and a list of the conflicting sources. getSolutions pools solutions from the target and
 * then from each conflicting binding, in iteration order.
 */
package com.velrator.smc.tools.swcomponent.sms.problem;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.peripheral.IPeripheralBinding;
import com.velrator.smc.service.problem.IProblem;
import com.velrator.smc.service.problem.IProblemSource;
import com.velrator.smc.service.problem.IProblemType;
import com.velrator.smc.service.problem.ISolution;
import com.velrator.smc.service.problem.ISolutionProvider;
import com.velrator.smc.tools.swcomponent.sms.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class PeripheralConflictProblem implements IProblem {

	private Collection<IPeripheralBinding> conflictBindings;
		
	private IPeripheralBinding targetBinding;
	
	private IPeripheralInformationServiceEntry peripheralInformationServiceEntry;
	
	public PeripheralConflictProblem(IPeripheralInformationServiceEntry peripheralInformationServiceEntry, IPeripheralBinding targetBinding, Collection<IPeripheralBinding> conflictBindings) {
		this.peripheralInformationServiceEntry = peripheralInformationServiceEntry;
		this.targetBinding = targetBinding;
		this.conflictBindings = conflictBindings;
	}
	
	private IProblemType type = new IProblemType() {

		public String getCode() {
			return ProblemConstants.CODE_PERIPHERAL_CONFLICT;
		}

		public Type getType() {
			return Type.Peripheral;
		}

		public Severity getSeverity() {
			return Severity.Error;
		}

		public String getName() {
			return ProblemConstants.NAME_PERIPHERAL_CONFLICT;
		}
		
	};
	
	public IProblemType getType() {
		return type;
	}

	public String getDescription() {
		
		IPeripheralInformation peripheralInformation = peripheralInformationServiceEntry.getPeripheral(targetBinding.getPeripheralId());
		
		// Three message arguments: the peripheral name, the target's source, and a slot that
		// starts empty and is filled with the conflicting sources.
		String [] tmp = {peripheralInformation.getName(), targetBinding.getSource().getDisplay(), ""};
		
		// bindingNo and count mark the last binding, so it ends with a period while the others end
		// with a comma and space. For sources A and B the slot becomes "A, B.", and with no
		// conflicting bindings it stays empty.
		int bindingNo = conflictBindings.size(), count = 0;
		for (IPeripheralBinding binding:conflictBindings) {
			count ++;
			if(count<bindingNo){
				tmp[2] += binding.getSource().getDisplay() + ", ";
			}else{
				tmp[2] += binding.getSource().getDisplay() + ".";
			}
		}
		
		String result = Messages.bind(Messages.Configuration_PeripheralConflict, tmp);
		
		return result.toString();
	}

	private IProblemSource source = new IProblemSource() {
		
		public String getName() {
			// Reports the target binding's display text; navigate does nothing.
			return targetBinding.getSource().getDisplay();
		}

		public void navigate() {
			
		}
	};
	
	public IProblemSource getSource() {
		return source;
	}

	public Collection<ISolution> getSolutions() {

		// Solutions stay in the order added, target first, and duplicates across bindings are
		// kept.
		Collection<ISolution> solutions = new LinkedList<ISolution>();
		
		getSoutions(targetBinding, solutions);
		
		for (IPeripheralBinding conflictBinding:conflictBindings) {
			
			getSoutions(conflictBinding, solutions);
			
		}
		
		return solutions;
	}
	
	private void getSoutions(IPeripheralBinding peripheralBinding, Collection<ISolution> solutions) {
		// A binding with no solution provider adapter adds nothing to the list.
		ISolutionProvider provider = peripheralBinding.getAdapter(ISolutionProvider.class);
		if (provider!=null) {
			solutions.addAll(provider.getSolutions());
		}
	}
}
