/*
 * Wires up the clock model while JAXB reads a settings document. For each unmarshalled Option,
 * Item, Condition or Binding, it links the object to its XML parent and to the clock page, fills
 * in starting values and resolves names from the language bundle. Options and bindings are also
 * indexed by id so later lookups can find them. The first object with a given id is kept, and
 * later duplicates are still wired but not indexed.
 */
package com.velrator.smc.tools.clocks.services;

import com.velrator.smc.tools.clocks.model.Binding;
import com.velrator.smc.tools.clocks.model.Condition;
import com.velrator.smc.tools.clocks.model.Item;
import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.page.ClockPage;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.Unmarshaller;

public class OptionUnmarsherListener extends Unmarshaller.Listener {

	private Map<String, Option> optionMap;
	private Map<String, Binding> bindingMap;
	protected ClockPage clockAllocator;
	public OptionUnmarsherListener(ClockPage clockAllocator) {
		this.optionMap = new HashMap<String, Option>();
		this.bindingMap = new HashMap<String, Binding>();
		this.clockAllocator=clockAllocator;
	}
	@Override
	public void afterUnmarshal(final Object target, final Object parent) {

		if (target instanceof Option) {
			Option option = (Option) target;
			option.setSelection(option.getDefaultSelection().getId());
			if (!this.optionMap.containsKey(option.getId())) {
				this.optionMap.put(option.getId(), option);
			}
			option.setParent(parent);
			option.setClockAllocator(clockAllocator);
			if (option.getName() != null)
				option.setName(initialName(option.getName()));
		} else if (target instanceof Item) {
			((Option) parent).addItemToOption((Item) target);
			Item item = (Item) target;
			item.setValue(item.getDefaultValue());
			item.setParent(parent);
			item.setClockAllocator(clockAllocator);
			if (item.getName() != null)
				item.setName(initialName(item.getName()));
		} else if (target instanceof Condition) {
			Condition item = (Condition) target;
			item.setParent(parent);
			item.setClockAllocator(clockAllocator);
		} else if (target instanceof Binding) {
			Binding binding = (Binding) target;
			if (!this.bindingMap.containsKey(binding.getId())) {
				this.bindingMap.put(binding.getId(), binding);
			}
			binding.setParent(parent);
			binding.setClockAllocator(clockAllocator);
		}
	}

	/**
	 * For example, a name "%key" becomes the bundle text for "key", and any other name is kept as
	 * is.
	 */
	private String initialName(String name) {
		// names starting with '%' are keys into the language bundle
		if(name.startsWith("%")){
			return clockAllocator.getLanguageByKey(name.substring(1));
		}else{
			return name;
		}
	}

	public Option getOption(String id) {
		return this.optionMap.get(id);
	}

	public Collection<Option> getOptions() {
		return this.optionMap.values();
	}

	public Binding getBinding(String id) {
		return this.bindingMap.get(id);
	}

	public Collection<Binding> getBindings() {
		return this.bindingMap.values();
	}
}
