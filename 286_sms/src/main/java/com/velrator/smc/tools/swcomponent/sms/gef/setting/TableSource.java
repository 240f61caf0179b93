/*
 * Holds the tables of one element keyed by table id in a HashMap, so iteration order is not
 * defined, and forwards attach and detach to every table.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TableSource implements ITableSource {
	private IBaseElement element;
	private Map<String,ITableDataSource> tables = new HashMap<String,ITableDataSource>();
	
	
	public TableSource(IBaseElement element){
		this.element = element;
	}
	


	public void attachTo(IConfiguration configuration){
		for(ITableDataSource tableDataSource : this.tables.values()){
			tableDataSource.attachTo(configuration);
		}
	}
	
	public void dettachFrom(IConfiguration configuration){
		for(ITableDataSource tableDataSource : this.tables.values()){
			tableDataSource.dettachFrom(configuration);
		}
	}
	
	public boolean containsTable(String id){
		if(null == id){
			return false;
		}
		if(this.tables.containsKey(id)){
			return true;
		}
		return false;
	}
	
	public ITableDataSource getTable(String id){
		// Null or unknown ids give null.
		if(containsTable(id)){
			return this.tables.get(id);
		}
		return null;
	}
	
	public Collection<ITableDataSource> getTables(){
		// Read-only view backed by the map, so later changes show through.
		return Collections.unmodifiableCollection(this.tables.values());
	}
	
	public void addTable(ITableDataSource table){
		if(null == table){
			return;
		}
		// A table whose id is already present replaces the stored one; null is ignored.
		this.tables.put(table.getId(), table);
	}
	
	public void removeTable(ITableDataSource table){
		if(null == table){
			return;
		}
		if(this.tables.containsKey(table.getId())){
			this.tables.remove(table.getId());
		}
		
	}
	
	public IBaseElement getElement(){
		return element;
	}
}
