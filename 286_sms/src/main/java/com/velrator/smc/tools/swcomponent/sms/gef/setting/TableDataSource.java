/*
 * Manages the table data entries of one table option, keyed by id in insertion order, and keeps
 * the configuration and an order manager in step as entries are added or removed. Its element is
 * whatever the option adapts to IBaseElement, and the config data element is looked up on that
 * element by the option's data id. Enable state and enable listeners follow the option and every
 * setting group up its parent chain. Serializers write a "table" memento with the option ids and
 * one child per entry; the deserializer rebuilds entries with initTable, can dry-run with
 * testDeserialize and applies the resulting trackers with deserialize.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractConnectableElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.order.ITableDataOrderManager;
import com.velrator.smc.tools.swcomponent.sms.order.TableDataOrderManager;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.TableDataMismatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.TableMatchTracker;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;

public class TableDataSource implements ITableDataSource {
	/**
	 * Built in the field initializer with this, so it exists before the constructor body runs; it
	 * is told of every add and remove.
	 */
	private ITableDataOrderManager orderManager = new TableDataOrderManager(this);
	
	private String id;
	private IOption option;
	private Map<String,ITableData> tableDatas = new LinkedHashMap<String,ITableData>();	

	public TableDataSource(IOption option){
		this.option = option;
	}
	
	protected IOption getOption(){
		return option;
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return id;
	}
	
	/**
	 * Enabled only when the option and every setting group from its own up to the root are
	 * enabled. Example: option on, its group on, the parent group off gives false.
	 */
	public boolean getEnable(){
		if(!option.getEnabled()){
			return false;
		}
		ISettingGroup settingGroupTemp = option.getSettingGroup();
		// The body runs before the null test, so the option's own setting group must be non-null
		// here.
		do{
			if(!settingGroupTemp.getEnabled()){
				return false;
			}
			settingGroupTemp = settingGroupTemp.getParentSettingGroup();
		}while(null != settingGroupTemp);
		
		return true;
	}
	
	public void attachTo(IConfiguration configuration){
		for(ITableData tableData : this.getTableDatas()){
			tableData.attachTo(configuration);
		}
	}
	
	public void dettachFrom(IConfiguration configuration){
		for(ITableData tableData : this.getTableDatas()){
			tableData.dettachFrom(configuration);
		}
	}
	
	/**
	 * The option listener is added once and the group listener to each group up the parent chain;
	 * removeEnableListener walks the same chain.
	 */
	public void addEnableListener(ISettingGroupEnableListener settingGrpEnablelistener, IOptionEnableListener optEnableListener){
		this.option.addEnableListener(optEnableListener);
		for(ISettingGroup settingGroupTemp = option.getSettingGroup();settingGroupTemp != null;settingGroupTemp = settingGroupTemp.getParentSettingGroup()){
			settingGroupTemp.addEnableListener(settingGrpEnablelistener);
		}
	}
	
	public void removeEnableListener(ISettingGroupEnableListener settingGrpEnablelistener, IOptionEnableListener optEnableListener){
		this.option.removeEnableListener(optEnableListener);
		for(ISettingGroup settingGroupTemp = option.getSettingGroup();settingGroupTemp != null;settingGroupTemp = settingGroupTemp.getParentSettingGroup()){
			settingGroupTemp.removeEnableListener(settingGrpEnablelistener);
		}
	}
	
	
	public boolean containsTableData(String id){
		if(null == id){
			return false;
		}
		if(this.tableDatas.containsKey(id)){
			return true;
		}
		
		return false;
	}
	
	public ITableData getTableData(String id){
		if(null == id){
			return null;
		}
		return this.tableDatas.get(id);
	}
	
	public Collection<ITableData> getTableDatas(){
		// Read-only view backed by the map, so later adds and removes show through it.
		return Collections.unmodifiableCollection(this.tableDatas.values());
	}
	
	/**
	 * A null entry, or one whose id is already present, is ignored; the existing entry is kept,
	 * not replaced.
	 */
	public void addTableData(ITableData tableData){
		if(null == tableData){
			return;
		}
		String id = tableData.getId();
		if(this.tableDatas.containsKey(id)){
			return;
		}
		
		tableDatas.put(id, tableData);
		
		((TableData)tableData).addToTableDataSource(this);
		IConfiguration configuration = getElement().getConfiguration();
		// With a configuration it is marked dirty and both the synchronous and the posted change
		// event go out; without one the map still changes.
		if(null != configuration){
			configuration.setDirty(true);
			 //synchronous call
			SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(),
					configuration);
			 //asynchronous call
			AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(),
					configuration);
		}
		// Order info is updated last, after the events are sent.
		orderManager.addOrderInfo(tableData);
	}
	
	/**
	 * Mirrors addTableData: null or unknown entries are ignored, otherwise the entry leaves the
	 * map, the configuration is marked dirty with both events, and its order info is removed.
	 */
	public void removeTableData(ITableData tableData){
		if(null == tableData){
			return;
		}
		String id = tableData.getId();
		if(!this.tableDatas.containsKey(id)){
			return;
		}
		tableDatas.remove(id);
		IConfiguration configuration = getElement().getConfiguration();
		if(null != configuration){
			configuration.setDirty(true);
			 //synchronous call
			SynConfigurationSettingChangedEvent.sendEvent(configuration.getProject(),
					configuration);
			 //asynchronous call
			AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(),
					configuration);
		}
		
		orderManager.removeOrderInfo(tableData);
	}
	
	public Element getConfigDataElement(){
		String configDataElementId = option.getDataId();
		
		return getElement().getConfigDataElement(configDataElementId);
	}
	
	/**
	 * Resolved through the option on each call rather than stored.
	 */
	public IBaseElement getElement(){
		return option.getAdapter(IBaseElement.class);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter){
		if(ITableSerializer.class == adapter){
			return (T)initializeTableSerializer();
		}else if(ITableDeserializer.class == adapter){
			return (T)initializeTableDeserializer();
		}else if(ITableFullSerializer.class == adapter){
			return (T)initializeTableFullSerializer();
		}
		return null;
	}
	
	protected ITableSerializer initializeTableSerializer(){
		return new TableSerializer();
	}
	
	protected ITableDeserializer initializeTableDeserializer(){
		return new TableDeserializer();
	}
	
	protected ITableFullSerializer initializeTableFullSerializer(){
		return new TableFullSerializer();
	}
	
	private class TableSerializer implements ITableSerializer{

		public Memento serialize() {
			Memento tableMemento = new Memento("table", getId());
			tableMemento.putString("tableOptId", option.getId());
			tableMemento.putString("dataId",
					option.getDataId());
			for(ITableData tableData : getTableDatas()){
				ITableDataSerializer serializer = tableData.getAdapter(ITableDataSerializer.class);
				if(null == serializer){
					continue;
				}
				tableMemento.putChild(serializer.serialize());
			}
			
			return tableMemento;
		}
		
	}
	
	protected class TableDeserializer implements ITableDeserializer{
		public void initTable(Memento tableMemento){
			// Uses the data id saved in the memento, not the option's current data id.
			Element configDataElement = getElement().getConfigDataElement(tableMemento.getString("dataId"));
			ITableData tableData;
			ITableDataDeserializer deserializer;
			for(Memento tableDataMemento : tableMemento.getChildren("tableData")){
				// Each saved child creates and registers a new entry, firing change events, before
				// that entry's initTableData runs; null results are skipped.
				tableData = createTableData(configDataElement, tableDataMemento);
				if(null == tableData){
					continue;
				}
				deserializer = tableData.getAdapter(ITableDataDeserializer.class);
				if(null != deserializer){
					deserializer.initTableData(configDataElement, tableDataMemento);
				}
			}
		}
		
		public void deserialize(ITableSerializeTracker tableTracker){
			for(ITableDataSerializeTracker tableDataTracker : tableTracker.getTableDataTrackers()){
				deserializeTableData(tableDataTracker);
			}
		}
		
		private void deserializeTableData(ITableDataSerializeTracker tableDataTracker){
			ITableData tableData = getTableData(tableDataTracker.getTableDataId());
			if(null == tableData){
				return;
			}
			ITableDataDeserializer deserializer = tableData.getAdapter(ITableDataDeserializer.class);
			if(null != deserializer){
				deserializer.deserialize(tableDataTracker);
			}
			
		}

		/**
		 * Each saved tableData child gets exactly one tracker: the entry's own result, or a
		 * mismatch when the id is unknown or the entry has no deserializer.
		 */
		public ITableSerializeTracker testDeserialize(Memento tableMemento) {
			ITableSerializeTracker tableTracker = new TableMatchTracker(getElement(), tableMemento);
			for(Memento tableDataMemento : tableMemento.getChildren("tableData")){
				ITableData tableData = getTableData(tableDataMemento.getId());
				if(null == tableData ){
					tableTracker.addTableDataTracker(new TableDataMismatchTracker(tableDataMemento));
					continue;
				}
				ITableDataDeserializer deserializer = tableData.getAdapter(ITableDataDeserializer.class);
				if(null == deserializer){
					tableTracker.addTableDataTracker(new TableDataMismatchTracker(tableDataMemento));
					continue;
				}
				tableTracker.addTableDataTracker(
						deserializer.
							testDeserialize(tableDataMemento));
			}
			
			return tableTracker;
		}
		
		/**
		 * Options come from parsing the config data element; the memento supplies only the id. For
		 * a connectable element the parsed options are first updated from its diagram's data
		 * source.
		 */
		protected ITableData createTableData(Element configDataElement, Memento tableDataMemento){
			IDataElement dataElement = OptionParser.parserDataElement(
					configDataElement);
			
			if(getElement() instanceof AbstractConnectableElement){
				AbstractConnectableElement connectableElement = (AbstractConnectableElement)getElement();
				IDiagramDataSource diagramDataSource =
					connectableElement.getDiagram().getAdapter(IDiagramDataSource.class);
				connectableElement.updateOptions(diagramDataSource, dataElement.getOptions());
			}
			TableData tableData = new TableData();
			tableData.setId(tableDataMemento.getId());
			tableData.addOptions(dataElement.getOptions());
			
			// If the id already exists, addTableData does not store this new entry, yet it is
			// still returned and initialised by initTable.
			addTableData(tableData);
			return tableData;
		}
	}
	
	private class TableFullSerializer implements ITableFullSerializer{

		/**
		 * Like TableSerializer but also stores the option name and uses each entry's full
		 * serializer.
		 */
		public Memento serialize() {
			Memento tableMemento = new Memento("table", getId());
			tableMemento.putString("tableOptId", option.getId());
			tableMemento.putString("dataId",
					option.getDataId());
			tableMemento.putString("name",
					option.getName());
			for(ITableData tableData : getTableDatas()){
				ITableDataFullSerializer serializer = tableData.getAdapter(ITableDataFullSerializer.class);
				if(null == serializer){
					continue;
				}
				tableMemento.putChild(serializer.serialize());
			}
			
			return tableMemento;
		}
		
	}
	
}
