/*
 * Checks the interrupt priorities of a project against a limit set by its RTOS type, and sends a
 * warning message when a priority breaks the rule for that type. Listeners on a limit property and
 * on each binding's priority and effective state re-run the checks. validateAllInterrupts collects
 * bindings from the interrupt source of every configuration and checks only those whose function
 * id is in the active list. If any warning was sent, it then runs the project's problem auto-check
 * once. The limit comes from getConditionInterruptPriority, and the project given to the
 * constructor is the only state.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptBindingEffectiveListener;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IPriorityListener;
import com.velrator.smc.service.interrupt.InterruptBindingEffectiveEvent;
import com.velrator.smc.service.interrupt.PriorityChangedEvent;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.INodeUpdatedEventListener;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.MessageUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class RTOSInterruptChangedController {

	/**
	 * Config macro whose value is read as the limit, and the name shown in the warning text of the
	 * first rule.
	 */
	public static final String FREERTOS_INTERRUPT_PRIORITY = "configMAX_SYSCALL_INTERRUPT_PRIORITY";
	/**
	 * Function ids exempt from the equality rule of the second branch; RTOSInterruptProvider uses
	 * the same list.
	 */
	public static final List<String> SWINT_LIST = Arrays.asList("ICU_SWINT", "ICU_SWINT2");

	/**
	 * Sentinel for no usable limit; a macro value that parses to -1 is treated the same way.
	 */
	private static final int NOT_FOUND = -1;

	private ISMCProject project;

	public RTOSInterruptChangedController(ISMCProject project) {
		this.project = project;
	}

	/**
	 * Any update of the property re-checks every active binding, so changing the limit can raise
	 * warnings for interrupts that did not change.
	 */
	public void registerMaxPriorityListener(Property property) {
		property.addListener(new INodeUpdatedEventListener() {
			@Override
			public void nodeUpdated(BaseNodeModel node) {
				validateAllInterrupts();
			}
		});
	}

	/**
	 * The priority adapter is fetched once here and used for the first check at the end of the
	 * method.
	 */
	public void registerInterruptPriorityListener(final IInterruptBinding binding) {
		IInterruptPriority priority = binding.getAdapter(IInterruptPriority.class);
		priority.addPriorityListener(new IPriorityListener() {
			@Override
			public void priorityChanged(PriorityChangedEvent event) {
				// The effective flag is read from the registered binding, while the check uses the
				// binding and priority carried by the event.
				if (binding.getEffective()) {
					validateInterrupt(event.getBinding(), event.getPriority());
				}
			}
		});

		binding.addEffectiveChangedListener(new IInterruptBindingEffectiveListener() {
			@Override
			public void effectiveChanged(InterruptBindingEffectiveEvent event) {
				if (binding.getEffective()) {
					// The effective event carries no priority, so it is fetched again through the
					// event binding's adapter.
					IInterruptPriority priority = event.getBinding().getAdapter(IInterruptPriority.class);
					validateInterrupt(event.getBinding(), priority);
				}
			}
		});

		// Checks the current state right away, before any event arrives; the result is ignored, so
		// no auto-check runs from here.
		validateInterrupt(binding, priority);
	}

	public void validateAllInterrupts() {
		Collection<IInterruptBinding> bindings = new ArrayList<IInterruptBinding>();

		Collection<IConfiguration> configs = RTOSConfigDataUtility.getConfigurations(project);
		for (IConfiguration config : configs) {
			IConfigurationInterruptSource source = config.getAdapter(IConfigurationInterruptSource.class);
			if (source != null) {
				bindings.addAll(source.getBindings());
			}
		}

		boolean isTriggered = false;
		for (IInterruptBinding bind : bindings) {
			// The active id list is requested again for each binding; a binding whose function id
			// is not in it is skipped, even if it is effective.
			if (RTOSConfigDataUtility.getActiveInterruptIdList(project).contains((bind.getFunctionId()))) {
				IInterruptPriority priority = bind.getAdapter(IInterruptPriority.class);
				if (this.validateInterrupt(bind, priority)) {
					isTriggered = true;
				}
			}
		}

		// The auto-check runs at most once per pass, and only when at least one warning was sent.
		if (isTriggered) {
			RTOSConfigDataUtility.getProblemServiceEntry(project).autoCheck();
		}
	}

	/**
	 * Check the priority of enabled interrupt against the limit of the RTOS
	 * and send a warning if it is out of range
	 * 
	 * @param binding  the binding
	 * @param priority the priority
	 * @return true if a warning was sent
	 */
	private boolean validateInterrupt(IInterruptBinding binding, IInterruptPriority priority) {
		boolean isValidated = false;

		String rtosType = RTOSConfigDataUtility.getRTOSType(project).toString();
		int rtosPriortyMacro = getConditionInterruptPriority(rtosType);

		String configName = binding.getSource().getDisplay();

		// First rule: the limit is a ceiling for the three named types. Example: limit 5, priority
		// 6 warns, priority 5 does not. Second rule: for the other named type the limit is 1, and
		// a priority equal to 1 warns unless the function id is in SWINT_LIST. If the limit is
		// NOT_FOUND, or the binding is not effective, nothing is sent.
		if (binding.getEffective() && rtosPriortyMacro != NOT_FOUND
				&& priority.getPriority() > rtosPriortyMacro && (rtosType.equalsIgnoreCase("FreeRTOS")
						|| rtosType.equalsIgnoreCase("AmazonFreeRTOS") || rtosType.equalsIgnoreCase("FreeRTOSLTS"))) {

			String warningMsg = MessageFormat.format(MessageUtility.getMsg("0002", "W"), binding.getFunctionId(),
					configName, FREERTOS_INTERRUPT_PRIORITY, rtosPriortyMacro);
			MessageUtility.sendMessage(warningMsg);
			isValidated = true;
		} else if (binding.getEffective() && !SWINT_LIST.contains(binding.getFunctionId())
				&& rtosPriortyMacro != NOT_FOUND && priority.getPriority() == rtosPriortyMacro
				&& rtosType.equalsIgnoreCase("AzureRTOS")) {
			String warningMsg = MessageFormat.format(MessageUtility.getMsg("0003", "W"), binding.getFunctionId(),
					configName);
			MessageUtility.sendMessage(warningMsg);
			isValidated = true;
		}
		return isValidated;
	}

	/**
	 * Get the interrupt priority limit of the RTOS
	 * 
	 * @param rtosType OS type
	 * @return the priority limit, or NOT_FOUND
	 */
	public int getConditionInterruptPriority(String rtosType) {
		// Stays empty for any other type, which leads to the log and NOT_FOUND below.
		String rtosLevel = "";
		if ("FreeRTOS".equalsIgnoreCase(rtosType) || "AmazonFreeRTOS".equalsIgnoreCase(rtosType)
				|| rtosType.equalsIgnoreCase("FreeRTOSLTS")) {
			rtosLevel = RTOSConfigDataUtility.getConfigValue(FREERTOS_INTERRUPT_PRIORITY, this.project);
		} else if ("AzureRTOS".equalsIgnoreCase(rtosType)) {
			rtosLevel = "1";
		}

		// A missing or empty macro value is logged and treated as no limit.
		if (rtosLevel == null || rtosLevel.isEmpty()) {
			RTOSConfiguratorPlugin.log("RTOS: Could not find RTOS interrupt macro");
			return NOT_FOUND;
		} else {
			try {
				// A value that is not a plain decimal integer is logged and gives NOT_FOUND.
				return Integer.parseInt(rtosLevel);
			} catch (Exception e) {
				RTOSConfiguratorPlugin.logException(e);
				return NOT_FOUND;
			}
		}
	}
}
