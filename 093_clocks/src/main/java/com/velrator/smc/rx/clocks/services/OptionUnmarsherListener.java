package com.velrator.smc.rx.clocks.services;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Condition;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockPage;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.Unmarshaller;

/**
 * The Class OptionUnmarsherListener that processes Option, Item, Condition and Binding
 * definitions unmarshalled from the clock XML file.
 */
public class OptionUnmarsherListener extends Unmarshaller.Listener{
	
	/** The option map that stores Option items in this setting service. */
	private Map<String, Option> optionMap = new LinkedHashMap<String, Option>();
	
	/** The binding map that stores Binding items in this setting service. */
	private Map<String, Binding> bindingMap = new LinkedHashMap<String, Binding>();
	
	/** The clock allocator. */
	protected ClockPage clockAllocator;
	
	/**
	 * Instantiates a new option unmarsher listener.
	 *
	 * @param allocator the allocator
	 */
	public OptionUnmarsherListener(ClockPage allocator) {
		super();
		this.clockAllocator = allocator;
	}
	
	/**
	 * After unmarshal.
	 *
	 * @param target the target
	 * @param parent the parent
	 */
	@Override
	public void afterUnmarshal(Object target, Object parent){
		// JAXB calls this once per element after that element is fully read, so an Option's child
		// Items have already passed through here.
		if(target instanceof Option){
			Option targetOption = (Option)target;
			// The selection starts at the declared default item when there is one.
			if(targetOption.getDefaultSelection()!=null)
				targetOption.setSelection(targetOption.getDefaultSelection().getId());
			// The first Option with a given id wins. Later duplicates are still wired up but
			// cannot be reached through getOption.
			if(!optionMap.containsKey(targetOption.getId())){
				optionMap.put(targetOption.getId(), targetOption);
			}
			targetOption.setParent(parent);
			targetOption.setClockAllocator(clockAllocator);
			if(targetOption.getName()!=null){
				targetOption.setName(convertString(targetOption.getName()));
			}
			if(targetOption.getTooltip()!=null){
				targetOption.setTooltip(convertString(targetOption.getTooltip()));
			}
		}
		else if(target instanceof Item){
			((Option)parent).addItemToOption((Item)target);
			// The cast of parent to Option above assumes every Item sits directly under an Option;
			// any other parent throws ClassCastException. Value and input then start from their
			// defaults.
			Item targetItem = (Item)target;
			targetItem.setValue(targetItem.getDefaultValue());
			targetItem.setInput(targetItem.getDefaultInput());
			targetItem.setParent(parent);
			targetItem.setClockAllocator(clockAllocator);
			if(targetItem.getName()!=null){
				targetItem.setName(convertString(targetItem.getName()));
			}
			if(targetItem.getTooltip()!=null){
				targetItem.setTooltip(convertString(targetItem.getTooltip()));
			}
		}
		else if(target instanceof Condition){
			Condition targetItem = (Condition)target;
			targetItem.setParent(parent);
			targetItem.setClockAllocator(clockAllocator);
		}
		else if(target instanceof Binding){
			Binding targetBinding = (Binding)target;
			// Same first-wins rule for duplicate binding ids.
			if(!bindingMap.containsKey(targetBinding.getId())){
				bindingMap.put(targetBinding.getId(), targetBinding);
			}
			targetBinding.setParent(parent);
			targetBinding.setClockAllocator(clockAllocator);
		}
	}

	/**
	 * Convert string to specific language string in resource bundle file
	 * @param name the name, translated when it starts with "%" but not "%("
	 * @return the translated string, or the name unchanged
	 */
	private String convertString(String name) {
		// Only "%key" is looked up, while a "%(" prefix stays literal. For example, "%Main"
		// becomes getLanguageByKey("Main"), but "%(x)" is returned as is.
		if(name.startsWith("%") && !name.startsWith("%("))
			return clockAllocator.getLanguageByKey(name.substring(1));
		return name;
	}
	
	/**
	 * Gets the Option with given key.
	 *
	 * @param key the key
	 * @return the option
	 */
	public Option getOption(String key){
		return optionMap.get(key);
	}
	
	/**
	 * Gets all the option list.
	 *
	 * @return the option
	 */
	public Collection<Option> getOptions(){
		// This is a view backed by the map, so it keeps document order.
		return optionMap.values();
	}
	
	/**
	 * Gets the binding.
	 *
	 * @param key the key
	 * @return the binding
	 */
	public Binding getBinding(String key){
		return bindingMap.get(key);
	}
	
	/**
	 * Gets all the binding list.
	 *
	 * @return the binding
	 */
	public Collection<Binding> getBindings(){
		return bindingMap.values();
	}
}
