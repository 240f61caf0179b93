/*
 * Builds one section object per parsed section, in parse order, and gives each the shared system
 * model, which in turn builds their options and bindings. It then offers section lookup, a flat
 * list of visible options across all sections, and a search for an option by id. initOptions
 * initializes every visible option once the model is built, with an overridable hook called on
 * each one first.
 */
package com.velrator.smc.tools.system.rx.model.service;

import com.velrator.smc.tools.system.rx.model.SystemModel;
import com.velrator.smc.tools.system.rx.model.parser.SectionsPaser;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds section DAOs from the parsed sections.
 */
public class SectionsService {
    private Map<String, SectionDao> sectionsMap = new LinkedHashMap<String, SectionDao>();
    private String packagePath;
    public SectionsService(SectionsPaser sectionsParser, SystemModel systemModel) {
        // Sections are built before the package path is stored, so any code that reads it during
        // section setup sees null. With a duplicate section id, the later section replaces the
        // earlier one.
        parserSection(sectionsParser.getSection(), systemModel);
        this.packagePath = sectionsParser.getPackage();
    }
    
    public String getPackagePath()
    {
    	return this.packagePath;
    }

    //section
    private void parserSection(List<SectionsPaser.Section> sections, SystemModel systemModel){
        for (SectionsPaser.Section section : sections) {
        	SectionDao sectionDao = new SectionDao(section);
        	sectionDao.setSystemModel(systemModel);
        	sectionsMap.put(section.getId(), sectionDao);
        }
    }

    /** Get sectionDAO which has the specified ID. */  
    public SectionDao getSection(String sectionId) {
         return sectionsMap.get(sectionId);
    }
    
    /** Get all sections. */  
    public Collection<SectionDao> getSections() {
        // A read-only live view in insertion order.
        return Collections.unmodifiableCollection(this.sectionsMap.values());
    }
    
    public void initOptions(){

    	for(SectionDao secDAO : this.getSections()){
    		for(OptionDao option : secDAO.getOptions()){
    			// The hook runs before the mask check, so a hook that masks the option keeps it
    			// from being initialized.
    			this.initOption(option);			
                if (!option.getMasked()) 
                	option.initialize();
    		}
    	}
    }
    
    protected void initOption(OptionDao option){
    	// hook for subclasses
    }
    
  // get all option in the section.
    public Collection<OptionDao> getOptions() {
		Collection<OptionDao> result = new LinkedList<OptionDao>();
		
		for(SectionDao section : this.getSections()){
			result.addAll(section.getOptions());
		}		
		return result;
	}
    

  //get an option having the specified ID.
    public OptionDao getOption(String option_id){
		// Sections are searched in insertion order and the first visible match wins; an option
		// masked in one section does not stop the search in later sections.
		OptionDao option = null;
		for(SectionDao secDAO : this.getSections()){
			if( (option=secDAO.getOption(option_id)) != null)
				return option;
		}
		
		return null;
	}
}
