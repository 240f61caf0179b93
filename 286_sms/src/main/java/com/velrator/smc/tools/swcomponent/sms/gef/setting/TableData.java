/*
 * Keeps the options of one table data entry, grouped by option id into merged entries held in
 * insertion order, and links the entry to its owning table data source, from which it takes its
 * element. Options are added first, then addToTableDataSource tells every merged entry about this
 * object. attachTo and dettachFrom pass a configuration to each supported option, with listener
 * hooks around that walk. getAdapter hands out registered adapters or new inner serializer
 * objects, which write or read a "tableData" memento whose children come from each option's own
 * serializer.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.ITableDataSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.OptionMismatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.TableDataMatchTracker;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Element;

public class TableData implements ITableData{
	private String id;
	/**
	 * Gets an id only when addOption creates a new merged entry, so it holds each distinct option
	 * id once, in first-add order.
	 */
	private Collection<String> settingIds = new LinkedList<String>();
	/**
	 * LinkedHashMap, so getOptions, attach, detach and serialization visit options in the order
	 * their ids were first added.
	 */
	private Map<String, MergedOption> mergeOptionMap = new LinkedHashMap<String, MergedOption>();
	private IBaseElement element;
	private ITableDataSource tableDataSource;
	
	/**
	 * Entries here are checked before the built-in cases in getAdapter, so a registered object
	 * overrides the element or any serializer for this instance.
	 */
	private Map<Class<?>, Object> adapters = new HashMap<Class<?>, Object>();
	
	public void registerAdapter(Class<?> type, Object object){
		adapters.put(type, object);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter){
		// Lookup order is registered adapters, then the element, then a new serializer object per
		// call; any other type gives null.
		if(adapters.containsKey(adapter)){
			return (T)adapters.get(adapter);
		}else if(IBaseElement.class == adapter){
			return (T)element;
		}else if(ITableDataSerializer.class == adapter){
			return (T)initializeTableDataSerializer();
		}else if(ITableDataDeserializer.class == adapter){
			return (T)initializeTableDataDeserializer();
		}else if(ITableDataFullSerializer.class == adapter){
			return (T)initializeTableDataFullSerializer();
		}
		return null;
	}
	
	protected ITableDataSerializer initializeTableDataSerializer(){
		return new TableDataSerializer();
	}
	
	protected ITableDataDeserializer initializeTableDataDeserializer(){
		return new TableDataDeserializer();
	}
	
	protected ITableDataFullSerializer initializeTableDataFullSerializer(){
		return new TableDataFullSerializer();
	}
	
	public void attachTo(IConfiguration configuration){
		for(MergedOption mergedOption : this.mergeOptionMap.values()){
			for(IOption option : mergedOption.getSupportedOptions()){
				option.attachTo(configuration);
			}
		}
		// Listeners go in only after every option is attached, and dettachFrom removes them before
		// detaching any option.
		installListener();
	}
	
	public void dettachFrom(IConfiguration configuration){
		unstallListener();
		for(MergedOption mergedOption : this.mergeOptionMap.values()){
			for(IOption option : mergedOption.getSupportedOptions()){
				option.dettachFrom(configuration);
			}
		}
	}
	
	/**
	 * Empty here; a subclass may override both hooks.
	 */
	protected void installListener(){
	}
	
	protected void unstallListener(){
	}
	
	public void setId(String id){
		this.id = id;
	}
	
	public String getId(){
		return this.id;
	}
	
	/**
	 * True only when a merged entry exists for the id and it reports a supported option; an
	 * unknown id gives false.
	 */
	public boolean containsOption(String optionId){
		MergedOption mergedOption = this.mergeOptionMap.get(optionId);
		if(null != mergedOption && mergedOption.hasSupportedOption()){
			return true;
		}
		
		return false;
	}
	
	public IOption getOption(String optionId){
		MergedOption mergedOption = this.mergeOptionMap.get(optionId);
		if(null != mergedOption){
			return mergedOption.getFirstSupportedOption();
		}
		return null;
	}
	
	public Collection<IOption> getOptions(){
		// Builds a new list on each call, so changing it leaves the map untouched; options sharing
		// an id stay next to each other.
		Collection<IOption> results = new LinkedList<IOption>();
		for(MergedOption mergedOption : this.mergeOptionMap.values()){
			results.addAll(mergedOption.getSupportedOptions());
		}
		return results;
	}
	
	public ITableDataSource getTableDataSource(){
		return tableDataSource;
	}

	
	public void addOption(IOption option){
		// Options with the same id share one MergedOption: the first creates the entry and records
		// the id, later ones are only added to it. Example: adding ids a, b, a gives two entries,
		// a holding two options, and settingIds [a, b].
		MergedOption mergedOption = mergeOptionMap.get(option.getId());
		if(null == mergedOption){
			mergedOption = new MergedOption(option.getId());
			mergeOptionMap.put(option.getId(),mergedOption);
			this.settingIds.add(option.getId());
		}
		
		mergedOption.addSubOption(option);
	}
	
	public void addOptions(Collection<IOption> options){
		if(null == options){
			return;
		}
		for(IOption option : options){
			addOption(option);
		}
	}
	
	/**
	 * Only merged entries present now are linked by addToTableData, so options should be added
	 * before this call. The element comes from the source, so getAdapter(IBaseElement) gives null
	 * until this runs unless an adapter was registered.
	 */
	public void addToTableDataSource(ITableDataSource tableDataSource){
		this.tableDataSource = tableDataSource;
		this.element = this.tableDataSource.getElement();
		for(MergedOption option : mergeOptionMap.values()){
			option.addToTableData(this);
		}
	}
	
	/**
	 * Options that offer no IOptionSerializer are skipped, so the memento may have fewer children
	 * than getOptions returns.
	 */
	protected class TableDataSerializer implements ITableDataSerializer{
		public Memento serialize(){
			Memento tabDataMemento = new Memento("tableData",
					TableData.this.getId());
			Collection<IOption> options = TableData.this.getOptions();
			IOptionSerializer serializer;
			for(IOption option : options){
				serializer = option.getAdapter(IOptionSerializer.class);
				if(null == serializer){
					continue;
				}
				tabDataMemento.putChild(serializer.serialize());
			}
			
			return tabDataMemento;
		}
		
	}
	
	protected class TableDataDeserializer implements ITableDataDeserializer{
		/**
		 * Does nothing here; TableDataSource calls it right after creating the entry.
		 */
		public void initTableData(Element configDataElement, Memento tableMemento){
		}
		
		public void deserialize(ITableDataSerializeTracker tableDataTracker){
			for(IOptionSerializeTracker optionTracker : tableDataTracker.getOptionTrackers()){
				deserializeOption(optionTracker);
			}
		}
		
		/**
		 * Each tracker is matched back to a current option by id; an id no longer present is
		 * skipped rather than failing.
		 */
		private void deserializeOption(IOptionSerializeTracker optionTracker){
			IOption option = TableData.this.getOption(optionTracker.getOptionId());
			if(null == option){
				return;
			}
			IOptionDeserializer deserializer = option.getAdapter(IOptionDeserializer.class);
			if(null != deserializer){
				deserializer.deserialize(optionTracker);
			}
		}

		/**
		 * Builds one tracker per saved "option" child, checking it against the current options by
		 * id.
		 */
		public ITableDataSerializeTracker testDeserialize(Memento tableDataMemento){
			ITableDataSerializeTracker tableDataTracker = new TableDataMatchTracker(TableData.this,
					tableDataMemento);
			for(Memento optionMemento : tableDataMemento.getChildren("option")){
				testTableDataOptionDeserialize(optionMemento, tableDataTracker);
			}
			return tableDataTracker;
		}

		private void testTableDataOptionDeserialize(Memento optionMemento,
				ITableDataSerializeTracker tableDataTracker) {
			IOption option = TableData.this.getOption(optionMemento.getId());
			// An unknown option id, or an option without a deserializer, is recorded as a
			// mismatch, so every saved child still gets a tracker.
			if(null == option){
				tableDataTracker.addOptionTracker(new OptionMismatchTracker(
						optionMemento));
				return;
			}

			IOptionDeserializer deserializer = option
					.getAdapter(IOptionDeserializer.class);
			if (null == deserializer) {
				tableDataTracker.addOptionTracker(new OptionMismatchTracker(
						optionMemento));
				return;
			}

			tableDataTracker.addOptionTracker(deserializer
					.testDeserialize(optionMemento));
		}
	}
	
	/**
	 * Same layout as TableDataSerializer but uses each option's IOptionFullSerializer.
	 */
	protected class TableDataFullSerializer implements ITableDataFullSerializer{
		public Memento serialize(){
			Memento tabDataMemento = new Memento("tableData",
					TableData.this.getId());
			Collection<IOption> options = TableData.this.getOptions();
			IOptionFullSerializer serializer;
			for(IOption option : options){
				serializer = option.getAdapter(IOptionFullSerializer.class);
				if(null == serializer){
					continue;
				}
				tabDataMemento.putChild(serializer.serialize());
			}
			
			return tabDataMemento;
		}
	}
	
}
