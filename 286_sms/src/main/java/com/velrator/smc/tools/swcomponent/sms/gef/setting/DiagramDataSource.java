/*
 * Keeps the diagram data entries of a table data source, keyed by id, and reports each change.
 * addTableData and removeTableData update the map and bind or unbind the entry, then call
 * notifySourceModified. That method tells the registered listeners and marks the element's
 * configuration dirty. While a notification runs, the inNotifySourceModified flag makes add,
 * remove and updataDataNameInfo return without effect, so calls a listener makes back into this
 * source are dropped. Entries loaded from XML go through the inner deserializer, which builds each
 * DiagramData and adds it the same way.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDeserializer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * 
 * @description 数据源
 * @scope public
 */
public class DiagramDataSource extends TableDataSource implements IDiagramDataSource {

	/**
	 * Never null, so notifySourceModified marks the configuration dirty and sends its events also
	 * while no listener is registered.
	 */
	private Set<IDiagramDataSourceModifyListener> modifyListeners = new LinkedHashSet<IDiagramDataSourceModifyListener>();
	
	/**
	 * Keyed by ITableData id, in insertion order. Putting an id again replaces the entry but keeps
	 * its original position.
	 */
	private Map<String, ITableData> diagramDatasMap;
	
	/**
	 * True only while notifySourceModified runs; the finally there resets it even if a listener or
	 * an event send throws.
	 */
	private boolean inNotifySourceModified;
	
	public DiagramDataSource(IOption parent) {
		super(parent);
		diagramDatasMap = new LinkedHashMap<String, ITableData>();
		inNotifySourceModified = false;
	}
	
	@Override
	public String getDisplay() {
		return getElement().getName();
	}

	@Override
	public String getDescription() {
		return getElement().getName();
	}

	@Override
	public boolean containsTableData(String id) {
		if(id == null){
			return false;
		}
		return diagramDatasMap.containsKey(id);
	}

	@Override
	public ITableData getTableData(String id) {
		if(id == null){
			return null;
		}
		return diagramDatasMap.get(id);
	}

	/**
	 * Looks up by data name, not by id, with a linear scan in insertion order; if two entries
	 * share a name, the earlier-added one is returned.
	 */
	@Override
	public ITableData getDiagramData(String dataName) {
		if(dataName == null){
			return null;
		}
		
		Collection<ITableData> diagramDatas = getTableDatas();
		for (ITableData diagramData : diagramDatas) {
			if(((IDiagramData) diagramData).getDataName().equals(dataName)){
				return diagramData;
			}
		}
		return null;
	}
	
	@Override
	public Collection<ITableData> getTableDatas() {
		// A live read-only view: later adds and removes show through it, but callers cannot change
		// the map via it.
		return Collections.unmodifiableCollection(diagramDatasMap.values());
	}
	
	@Override
	public void addTableData(ITableData tableData){
		
		// Null entries, entries that are not IDiagramData, and calls made from inside a listener
		// during notification are ignored and send no event.
		if(tableData == null || !(tableData instanceof IDiagramData) || inNotifySourceModified ){
			return;
		}
		
		DiagramData diagramData = (DiagramData) tableData;
		// The entry is linked to this source before it becomes visible in the map and before
		// listeners hear about it.
		diagramData.addToTableDataSource(this);
		
		diagramDatasMap.put(tableData.getId(), tableData);
		
		notifySourceModified();
	}
	
	@Override
	public void removeTableData(ITableData tableData){
		if(tableData == null || !(tableData instanceof IDiagramData) || inNotifySourceModified ){
			return;
		}
		
		DiagramData diagramData = (DiagramData) tableData;
		// The entry is still detached and a notification still sent when its id was not in the
		// map.
		diagramDatasMap.remove(diagramData.getId());
		diagramData.dettachFrom(getElement().getConfiguration());
		
		notifySourceModified();
	}
	
	/**
	 * An exception from one listener is logged and skipped, so the remaining listeners and the
	 * dirty marking still run.
	 */
	private void notifySourceModified() {
		try {
			inNotifySourceModified = true;
			DiagramDataSourceModifyEvent event = new DiagramDataSourceModifyEvent(this);
			for (IDiagramDataSourceModifyListener listener : modifyListeners) {
				try{
					listener.sourceModified(event);
				}catch(Exception e){
					SMSPlugin.logException(e);
				}
			}
			
			// The dirty flag and configuration events follow every modification.
			IConfiguration configuration = getElement().getConfiguration();
			if(configuration != null){
				configuration.setDirty(true);
				SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(),configuration);
				AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(),configuration);
			}
		} finally {
			inNotifySourceModified = false;
		}
	}
	
	/**
	 * Sends the same modification notification without changing the map, for callers whose entry
	 * data changed in place; it is ignored while a notification is already running.
	 */
	public void updataDataNameInfo() {
		if(inNotifySourceModified){
			return;
		}
		notifySourceModified();
	}
	
	@Override
	public void addSourceModifyListener(IDiagramDataSourceModifyListener listener) {
		modifyListeners.add(listener);
	}

	@Override
	public void removeSourceModifyListener(IDiagramDataSourceModifyListener listener) {
		modifyListeners.remove(listener);
	}
	
	/**
	 * Clears the assign groups of every entry but sends no modification notification.
	 */
	@Override
	public void clearAllAssignItems(){
		Collection<ITableData> tableDatas = getTableDatas();
		for (ITableData tableData : tableDatas) {
			((IDiagramData) tableData).clearAssignGroups();
		}
	}
	
	@Override
	protected ITableDeserializer initializeTableDeserializer() {
		return new DiagramDataDeserializer();
	}
	
	/**
	 * Builds each entry from the parsed XML element's options and the memento's id.
	 */
	private class DiagramDataDeserializer extends TableDataSource.TableDeserializer{

		@Override
		protected ITableData createTableData(Element configDataElement, Memento tableDataMemento) {
			IDataElement dataElement = OptionParser.parserDataElement(configDataElement);
			DiagramData diagramData = new DiagramData();
			diagramData.setId(tableDataMemento.getId());
			diagramData.addOptions(dataElement.getOptions());
			// Going through the outer addTableData gives each loaded entry the same checks and
			// notification as any other add.
			DiagramDataSource.this.addTableData(diagramData);
			return diagramData;
		}
	}
	
}
