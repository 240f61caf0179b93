/*
 * Builds a SectionDao for each parsed section, in file order, all sharing one SystemModel, and
 * answers lookups across the sections. Sections get no parent and so end the chain that conditions
 * walk up.
 */
package com.velrator.smc.tools.system.rl78.model.service;

import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SectionsService {
	private String packagePath;
	
	private Map<String, SectionDao> sectionsMap = new LinkedHashMap<String, SectionDao>();
	
	public SectionsService(SectionsPaser paser,SystemModel systemModel) {
		parserSection(paser.getSection() , systemModel);
		packagePath = paser.getPackage();
	}
	
	public String getPackagePath() {
		return packagePath;
	}
	
	private void parserSection(List<SectionsPaser.Section> sections ,SystemModel systemModel){
		for(SectionsPaser.Section section : sections){
			SectionDao sectionDao = new SectionDao(section);
			sectionDao.setSystemModel(systemModel);			
			sectionsMap.put(section.getId(), sectionDao);
		}
	}
	
	public SectionDao getSection(String id){
		return sectionsMap.get(id);
	}
	
	public Collection<SectionDao> getSections(){
		return Collections.unmodifiableCollection(sectionsMap.values());
	}
	
	/**
	 * Flattens the options section by section, in section order, masked ones included.
	 */
	public Collection<OptionDao> getOptions(){
		Collection<OptionDao> result = new LinkedList<OptionDao>();
		for(SectionDao section : getSections()){
			result.addAll(section.getOptions());
		}
		return result;
	}	
	/**
	 * The first section holding an unmasked option with this id wins. A masked match is passed
	 * over and the later sections are searched.
	 */
	public OptionDao getOption(String id){
		for(SectionDao section : getSections()){
			OptionDao option = section.getOption(id);
			if(option != null )
				return option;
		}
		return null;
	}
}
