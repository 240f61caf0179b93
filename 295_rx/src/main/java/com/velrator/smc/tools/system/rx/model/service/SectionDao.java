/*
 * Wraps one parsed section, building an option object and a binding object for each parsed entry
 * when the system model is set, and indexing them by id. Option lookups and listings hide masked
 * options and keep parse order; bindings sit in a plain hash map, so their order is not fixed.
 */
package com.velrator.smc.tools.system.rx.model.service;

import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.parser.SectionsPaser;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class SectionDao extends Parent<Object> {

	private SectionsPaser.Section section;
	private Map<String, OptionDao> options = new LinkedHashMap<String, OptionDao>();
	private Map<String, BindingDao> bindings = new HashMap<String, BindingDao>();
	
	public SectionDao(SectionsPaser.Section section) {
		this.section = section;
	}
	
	@Override
	public void setSystemModel(SystemModel systemModel) {
		super.setSystemModel(systemModel);
		
		// Child objects are only created here, so a section whose model is never set has no
		// options or bindings.
		parserOptions(systemModel);
		parserBindings(systemModel);
	}
	
	// option
	private void parserOptions(SystemModel systemModel){
		
		if(this.section.getOptions() == null)
			return;
		
		for(SectionsPaser.Section.Option option : this.section.getOptions()){		
			OptionDao optionDAO = new OptionDao(option);
			optionDAO.setParent(this);
			optionDAO.setSystemModel(systemModel);
			// With a duplicate id, the later option replaces the earlier one but keeps the first
			// one's place in the iteration order.
			this.options.put(option.getId(), optionDAO);
		}
	}
	
	// bindings
	private void parserBindings(SystemModel systemModel){
		
		if(this.section.getBindings() == null)
			return;
		
		for (SectionsPaser.Section.Binding binding : this.section.getBindings()) {
			BindingDao bindingDAO = new BindingDao(binding);
			bindingDAO.setParent(this);
			bindingDAO.setSystemModel(systemModel);
			// With a duplicate id, the later binding replaces the earlier one.
			bindings.put(binding.getId(), bindingDAO);
		}
		
	}

	// get all option in the section.
	public Collection<OptionDao> getOptions() {
		// A new list on each call, leaving out masked options, so the option count can change when
		// masking changes.
		Collection<OptionDao> result = new LinkedList<OptionDao>();
		for(OptionDao obj : this.options.values()){
			if(obj.getMasked()){
				continue;
			}
			result.add(obj);
		}
		return result;
	}

	// get a collection of binding in the section.
	public Collection<BindingDao> getBindings() {
		// A read-only live view: callers cannot change it, but it reflects the map's current
		// contents.
		return Collections.unmodifiableCollection(this.bindings.values());
	}

	//get an option having the specified ID.
	public OptionDao getOption(String option_id) {
		// Returns null both for an unknown id and for a masked option.
		OptionDao optionDao = this.options.get(option_id);
		if(optionDao == null)
			return null;
		if(optionDao.getMasked())
			return null;
		return optionDao;
	}

	//get a binding having the specified ID.
	public BindingDao getBinding(String binding_id) {
		if (this.bindings.containsKey(binding_id))
			return this.bindings.get(binding_id);
		return null;
	}
	
	// get section Id.
	public String getId(){
		return this.section.getId();
	}
	
	public String getClazz(){
		return this.section.getClazz();
	}
	
	// get section name.
	public String getName(){
		return SystemUtility.convertString(section.getName(), this.systemModel);
	}

}
