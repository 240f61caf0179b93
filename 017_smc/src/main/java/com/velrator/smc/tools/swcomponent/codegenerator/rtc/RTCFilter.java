/*
 * Builds the filter the component context uses for its allocators. It offers one "countmode"
 * option with "binary" and "calendar" items, and calendar is preselected. Both allocator methods
 * read the context's current list directly. A selection change only calls refreshAllocators again.
 * createOptions keeps the option in a map keyed by id, alongside the list it returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilterOptionSelectionListener;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class RTCFilter extends AbstractFilter {
	private AbstractComponentContext allocatorContext;
	private Map<String, FilterOption> options;
	public RTCFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
		this.allocatorContext = allocatorContext;
	}

	protected class ModeFilterOptionSelection implements IFilterOptionSelectionListener {
		public void selectionChanged(FilterOptionSelectionEvent event) {
			refreshAllocators();
		}
	}

	protected Collection<Allocator> refreshAllocators() {
		return allocatorContext.getAllocators();
	}

	public Collection<Allocator> getAllocators() {
		// The wrapper is a read-only view, so callers cannot add or remove allocators through the
		// filter, but changes made in the context still show through it.
		return Collections.unmodifiableCollection(allocatorContext.getAllocators());
	}

	protected Collection<FilterOption> createOptions() {
		// Every call replaces the map with a new one, so it holds only the options from the latest
		// build.
		options = new HashMap<String, FilterOption>();

		FilterOption optionMode = new FilterOption();
		optionMode.setId("countmode"); //$NON-NLS-1$
		optionMode.setName(Messages.CountingMode);
		optionMode.setEnabled(true);
		options.put(optionMode.getId(), optionMode);
		{
			FilterItem item = new FilterItem();
			item.setId("binary"); //$NON-NLS-1$
			item.setName(Messages.Binary);
			item.setEnabled(true);
			optionMode.addValue(item);
		}
		{
			FilterItem item = new FilterItem();
			item.setId("calendar"); //$NON-NLS-1$
			item.setName(Messages.Calendar);
			item.setEnabled(true);
			optionMode.addValue(item);
		}
		// The default is selected before the listener is attached, so choosing it cannot reach
		// this listener.
		optionMode.setSelection("calendar"); //$NON-NLS-1$
		optionMode.addSelectionListener(new ModeFilterOptionSelection());

		LinkedList<FilterOption> filters = new LinkedList<FilterOption>();
		filters.add(optionMode);
		return filters;
	}

}
