/*
 * Component context whose RTOS test also accepts a fixed set of toolchain RTOS selections,
 * whatever the context descriptor lists. Platform, toolchain and allocator handling are inherited
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;

public abstract class AbstractRXComponentContext extends AbstractComponentContext {
	@Override
	protected boolean isRTOSMatch() {
		ServiceReader<IToolchainService, Boolean> supportRtos = new ServiceReader<IToolchainService, Boolean>(IToolchainService.class) {
			@Override
			protected Boolean operation(IToolchainService toolchainService) {
				// Goes through getProject and getContextDescriptor because the base class keeps
				// those fields private.
				IToolchainServiceEntry toolchianServiceEntry = toolchainService.getServiceEntry(getProject());
				IOption optionRtos = toolchianServiceEntry.getActive().getToolchain().getOption("com.velrator.smc.toolchain.option.rtos");
				if (optionRtos == null) {
					return true;
				}
				if("com.velrator.smc.toolchain.option.rtos.none".equals(optionRtos.getSelection())) {
					return true;
				}
				// These selections pass without consulting the descriptor, so a descriptor's RTOS
				// list cannot exclude them.
				if("com.velrator.smc.toolchain.option.rtos.freertos".equals(optionRtos.getSelection())) {
					return true;
				}
				if("com.velrator.smc.toolchain.option.rtos.freertos.kernel".equals(optionRtos.getSelection())) {
					return true;
				}
				if("com.velrator.smc.toolchain.option.rtos.azurertos".equals(optionRtos.getSelection())) {
					return true;
				}
				if("com.velrator.smc.toolchain.option.rtos.freertoslts".equals(optionRtos.getSelection())) {
					return true;
				}
				if("com.velrator.smc.toolchain.option.rtos.ri600v4".equals(optionRtos.getSelection())) {
					return true;
				}
				
				// Any other selection falls back to the base rule: listed directly, or listed by
				// its item's value.
				Collection<String> rtoss = getContextDescriptor().getSupportRTOSs();
				if(rtoss.contains(optionRtos.getSelection())) {
					return true;
				}
				IItem itemRtos = optionRtos.getItem(optionRtos.getSelection());
				if (itemRtos == null) {
					return false;
				}
				if(rtoss.contains(itemRtos.getValue())) {
					return true;
				}
				return false;
			}

		};
		return supportRtos.run().booleanValue();
	}
}
