/*
 * Builds a ProblemMessage for one binding, using the same two priority rules as
 * RTOSInterruptChangedController.validateInterrupt, and returns it instead of sending it. The
 * limit is taken only from the controller stored for the project in RTOSInterruptAllocatorService.
 * With no stored controller the limit stays NOT_FOUND, and an empty ProblemMessage is returned.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.interrupt.util.IInterruptInformationProvider;
import com.velrator.smc.tools.interrupt.util.ProblemMessage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.text.MessageFormat;

public class RTOSInterruptProvider implements IInterruptInformationProvider {

	private static final int NOT_FOUND = -1;

	@Override
	public ProblemMessage getWarningMessage(ISMCProject smcProject, IInterruptBinding binding,
			IInterruptPriority interruptPriority) {
		int rtosPriortyMacro = NOT_FOUND;
		String rtosType = RTOSConfigDataUtility.getRTOSType(smcProject).toString();
		// Null when no controller has been set for this project, and also when smcProject is null.
		RTOSInterruptChangedController controller = RTOSInterruptAllocatorService.getAllocator(smcProject);
		if (controller != null) {
			rtosPriortyMacro = controller.getConditionInterruptPriority(rtosType);
		}

		// Returned as is when neither rule matches, with no code id and no message set.
		ProblemMessage problemMessage = new ProblemMessage();
		String configName = binding.getSource().getDisplay();

		if (binding.getEffective() && rtosPriortyMacro != NOT_FOUND
				&& interruptPriority.getPriority() > rtosPriortyMacro
				&& (rtosType.equalsIgnoreCase("FreeRTOS") || rtosType.equalsIgnoreCase("AmazonFreeRTOS") || rtosType.equalsIgnoreCase("FreeRTOSLTS"))) {
			// The replacements give the code id "W04050002", for the ceiling rule.
			problemMessage.setCodeId("[Y]0405[X]".replace("[Y]", "W").replace("[X]", "0002"));
			problemMessage
					.setMessage(MessageFormat.format(MessageUtility.getMsgInterruptWarning(), binding.getFunctionId(),
							configName, RTOSInterruptChangedController.FREERTOS_INTERRUPT_PRIORITY, rtosPriortyMacro));
		} else if (binding.getEffective() && !RTOSInterruptChangedController.SWINT_LIST.contains(binding.getFunctionId())
				&& rtosPriortyMacro != NOT_FOUND && interruptPriority.getPriority() == rtosPriortyMacro
				&& rtosType.equalsIgnoreCase("AzureRTOS")) {
			
			// Gives "W04050003", for the equality rule that exempts SWINT_LIST ids.
			problemMessage.setCodeId("[Y]0405[X]".replace("[Y]", "W").replace("[X]", "0003"));
			problemMessage.setMessage(
					MessageFormat.format(MessageUtility.getMsgAzureInterruptWarning(), binding.getFunctionId(), configName));
		} 
		return problemMessage;
	}

	@Override
	public String getRtosType(ISMCProject smcProject) {
		return RTOSConfigDataUtility.getRTOSType(smcProject).toString();
	}
}
