/*
 * Base for filters that hold a set of options keyed by id and save or restore them through a
 * Memento. The constructor calls the subclass's createOptions and indexes the result by option id,
 * so that hook runs before the subclass's own constructor body and cannot rely on fields set
 * there. serialize writes one child per option. deserialize looks up each option's child by type
 * "option" and the option's id, and leaves an option untouched when no child matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.filter;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFilter implements IFilter {
	private AbstractComponentContext context;
	private Map<String, FilterOption> options;
	
	/**
	 * @wbp.parser.constructor
	 */
	public AbstractFilter(AbstractComponentContext context){
		this.context = context;
		this.options = new HashMap<String, FilterOption>();
		Collection<FilterOption> filterOptions = createOptions();
		for(FilterOption option : filterOptions){
			// Options sharing an id overwrite one another here, so only the last one returned by
			// createOptions stays reachable.
			this.options.put(option.getId(), option);
		}
	}
	
	protected AbstractComponentContext getContext() {
		return this.context;
	}
	
	public void serialize(Memento contextMemento) {
		if(contextMemento == null){
			return;
		}
		
		for(FilterOption option : getOptions()){
			contextMemento.putChild(option.serialize());
		}
	}
	
	public void deserialize(Memento contextMemento) {
		if(contextMemento == null){
			return;
		}
		
		for(FilterOption option : getOptions()){
			// The lookup key must match what FilterOption.serialize writes, a child typed "option"
			// with the option's id.
			Memento optionMemento = contextMemento.getChild("option", option.getId());
			if(optionMemento != null){
				option.deserialize(optionMemento);
			}
		}
	}
	
	protected abstract Collection<FilterOption> createOptions();
	
	protected FilterOption getOption(String optionId){
		return options.get(optionId);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter#getOptions()
	 */
	@Override
	public Collection<FilterOption> getOptions() {
		// The view is read-only and backed by the map, so its iteration order is HashMap order and
		// not the order createOptions produced.
		return Collections.unmodifiableCollection(options.values());
	}
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter#getAllocators()
	 */
	@Override
	public Collection<Allocator> getAllocators() {
		// Nothing is cached, so each call asks the subclass to build the allocators again.
		return refreshAllocators();
	}
	
	protected abstract Collection<Allocator> refreshAllocators();
	
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter#getTip(com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public String getTip(Allocator allocator) {
		// By default every allocator gets an empty tip, and subclasses override this to supply
		// text.
		return "";
	}
}
