/*
 * Extends the generic toolchain globals with one more entry, built from the arguments "Toolchain"
 * and "rtos" and the value of the selected item of the toolchain's rtos option.
 */
package com.velrator.smc.toolchain.ccrh.internal;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.toolchain.IItem;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.ToolchainGlobalSource;

import java.util.Collection;

public class CCRHToolchainGlobalSource extends ToolchainGlobalSource {

	public CCRHToolchainGlobalSource(IToolchain toolchain) {
		super(toolchain);
	}

	@Override
	public Collection<Global> getGlobals(IGenerationSetting setting) {
		// The collection returned by the superclass is added to directly, so it must be mutable.
		Collection<Global> globals = super.getGlobals(setting);

		IToolchain toolchain = this.getToolchain();
		IOption rtos = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
		// Reads the option's current selection and resolves it to its item; if either the option
		// or the item is null, the dereference on the following line throws.
		IItem selection = rtos.getItem(rtos.getSelection());
		globals.add(new Global("Toolchain", "rtos", selection.getValue()));

		return globals;
	}
}
