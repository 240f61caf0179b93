/*
 * Contract for a filter exposing its options, the allocators it yields and a tip text per
 * allocator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.filter;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Collection;

public interface IFilter {
	Collection<FilterOption> getOptions();

	Collection<Allocator> getAllocators();
	
	String getTip(Allocator allocator);

}
