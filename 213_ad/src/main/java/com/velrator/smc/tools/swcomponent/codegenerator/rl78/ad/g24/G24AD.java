/*
 * Supplies the A/D allocatable for the G24 component, picking between the normal and advanced
 * variants by the "FilterMode" option of the allocator's context filter. initialize must run
 * before the first getAllocatable call, because getFilterMode reads the stored allocator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.adv.G24ADAdvanced;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal.G24ADNormal;

public class G24AD implements IAllocatableProvider{
	private Allocator allocator;
	private Allocatable allocatable;
	public void initialize(Allocator allocator) {
		this.allocator = allocator;

	}

	@Override
	public Allocatable getAllocatable() {
		 // Lazily built on first request and then reused; a null result is not cached, so the next
		 // call tries again.
		 if (this.allocatable == null) {
	            this.allocatable = createAllocatable();
	        }

	        return this.allocatable;
	}

	/**
	 * Returns the id of the selected item of the "FilterMode" option, or null when the filter has
	 * no such option.
	 */
	private String getFilterMode() {
		IFilter filter = allocator.getContext().getFilter();

		for (FilterOption option : filter.getOptions()) {
			if (option.getId().equals("FilterMode")) {
				return option.getSelection().getId();
			}
		}
		return null;
	}

	 private Allocatable createAllocatable() {
		 String mode = getFilterMode();

		 if (mode == null) {
			 return null;
		 }

		 Allocatable allocatable = null;
		 // "normal" and "advance" must match the item ids set up by G24ADContext.ModeFilter; any
		 // other id leaves the result null.
		 switch(mode) {
			case "normal":
				allocatable = new G24ADNormal();
				break;

			case "advance":
				allocatable = new G24ADAdvanced();
				break;

			default:
				break;
		 }

		 return allocatable;
	 }
}
