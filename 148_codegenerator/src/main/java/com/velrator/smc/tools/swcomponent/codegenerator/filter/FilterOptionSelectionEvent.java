/*
 * Carries the FilterOption whose selection was just set to each selection listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.filter;

public class FilterOptionSelectionEvent {
	private FilterOption filterOption;
	
	public FilterOptionSelectionEvent(FilterOption filterOption){
		this.filterOption = filterOption;
	}
	
	public FilterOption getOption() {
		return this.filterOption;
	}
}
