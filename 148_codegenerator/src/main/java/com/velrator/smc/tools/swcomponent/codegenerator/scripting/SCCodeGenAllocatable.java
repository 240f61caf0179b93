/*
 * Presents an allocatable to the scripting API, wrapping its options in SCCodeGenOption and its
 * children in new SCCodeGenAllocatable instances on every call. Options come from the
 * allocatable's IAllocatableOptionSource adapter; when that adapter is absent it reports an empty
 * option array or null instead of failing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCAllocatable;
import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import java.util.Optional;

public class SCCodeGenAllocatable implements ISCAllocatable {

	private Allocatable fAllocatable;

	public SCCodeGenAllocatable(Allocatable allocatable) {
		fAllocatable = allocatable;
	}

	@Override
	public ISCOption[] getOptions() {
		IAllocatableOptionSource optionSource = fAllocatable.getAdapter(IAllocatableOptionSource.class);
		if (optionSource != null) {
			return optionSource.getOptions().stream().map(SCCodeGenOption::new)
					.toArray(SCCodeGenOption[]::new);
		}
		return new SCCodeGenOption[0];
	}

	@Override
	public ISCOption getOption(String id) {
		IAllocatableOptionSource optionSource = fAllocatable.getAdapter(IAllocatableOptionSource.class);
		if (optionSource != null) {
			// Only the first option whose id equals the requested id is wrapped; null is returned
			// both when nothing matches and when the option source is missing.
			return optionSource.getOptions().stream().filter(option -> option.getId().equals(id))
					.map(SCCodeGenOption::new).findFirst().orElse(null);
		}
		return null;
	}

	public String getId() {
		return fAllocatable.getId();
	}

	@Override
	public SCCodeGenAllocatable[] getConfigurations() {
		return fAllocatable.getChildren().stream().map(SCCodeGenAllocatable::new)
				.toArray(SCCodeGenAllocatable[]::new);
	}

	public SCCodeGenAllocatable getConfiguration(String id) {
		// Yields null when the allocatable has no child with that id.
		return Optional.ofNullable(fAllocatable.getChild(id)).map(SCCodeGenAllocatable::new).orElse(null);
	}
}
