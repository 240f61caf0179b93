/*
 * Runtime wrapper of one parsed section. setSystemModel builds an OptionDao for each option and a
 * BindingDao for each binding, and gives each one this section as parent before its model. The
 * order matters because their conditions walk up the parent chain to find the section.
 */
package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Section与SectionPare 另一个包一个
 */
public class SectionDao extends Parent<Object> {
	
	private SectionsPaser.Section section;
	/**
	 * Keeps file order. A later option with an id already present replaces the earlier one in the
	 * map.
	 */
	private Map<String, OptionDao> options = new LinkedHashMap<String, OptionDao>();
	/**
	 * A hash map, so getBindings returns bindings in no fixed order.
	 */
	private Map<String, BindingDao> bindings=new HashMap<String, BindingDao>();

	public SectionDao(SectionsPaser.Section section){
		this.section = section;
	}
	
	@Override
	public void setSystemModel(SystemModel systemModel){
		super.setSystemModel(systemModel);
		
		parserOptions(systemModel);
		parserBindings(systemModel);
	}

	private void parserOptions(SystemModel systemModel){
		if(section.getOptions() == null)
			return ;
		for(SectionsPaser.Section.Option option : section.getOptions()){
			OptionDao optionDao = new OptionDao(option);
			optionDao.setParent(this);				
			optionDao.setSystemModel(systemModel);	
			options.put(option.getId(), optionDao);
		}
	}

	private void parserBindings(SystemModel systemModel){
		if(section.getBindings() == null)
			return ;
		for(SectionsPaser.Section.Binding binding : section.getBindings()){
			BindingDao bindingDao = new BindingDao(binding);
			bindingDao.setParent(this);		
			bindingDao.setSystemModel(systemModel);		
			bindings.put(binding.getId(), bindingDao);		
		}
	}	
	/**
	 * Includes masked options; only getOption hides them.
	 */
	public Collection<OptionDao> getOptions(){
		return Collections.unmodifiableCollection(options.values());
	}
	public Collection<BindingDao> getBindings(){
		return Collections.unmodifiableCollection(bindings.values());
	}
	public OptionDao getOption(String id){
		// A masked option is reported as absent, the same as an unknown id.
		if(options.containsKey(id) && options.get(id).getMasked() == false ){
			return options.get(id);
		}
		return null;
	}
	public String getId(){
		return section.getId();
	}
	public String getClazz(){
		return section.getClazz();
	}
	public String getName(){
		return SystemUtility.convertString(section.getName() , systemModel);
	}
}
