/*
 * A selectable entry inside a FilterOption, holding an id, a name, an enabled flag and a link to
 * its owning option that FilterOption.addValue sets.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.filter;

import com.velrator.smc.service.serialize.Memento;

public class FilterItem {
	private String id;
	private String name;
	private boolean enabled;

	private FilterOption option;

	public String getId(){
		return this.id;
	}

	public void setId(String id){
		this.id = id;
	}
	
	public String getName(){
		return this.name;
	}

	public void setName(String name){
		this.name = name;
	}

	public FilterOption getOption(){
		return this.option;
	}
	
	public void addTo(FilterOption option){
		this.option = option;
	}

	public boolean getEnabled(){
		return enabled;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
	

	public Memento serialize(){
		// Only the enabled flag is written, under a child typed "item" keyed by this id;
		// deserialize leaves the name and owning option as they were.
		Memento memento = new Memento("item", this.id);
		memento.putBoolean("enabled", enabled);

		return memento;
	}

	public void deserialize(Memento memento){
		if(memento == null){
			return;
		}
		
		enabled = memento.getBoolean("enabled");
	}
}
