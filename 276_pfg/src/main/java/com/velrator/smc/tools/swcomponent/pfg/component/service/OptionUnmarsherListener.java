/*
 * Hooks into JAXB unmarshalling so that, as each Option, Item, Condition or Binding element
 * finishes, it receives its parent and the shared component context. Options and bindings are also
 * registered by id for later lookup. Defaults are applied at the same time: an option's selection
 * comes from its default selection, and an item's value comes from its default value.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.service;

import com.velrator.smc.tools.swcomponent.pfg.component.PfgComponentContext;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Binding;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Condition;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Item;
import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.Unmarshaller;

public class OptionUnmarsherListener extends Unmarshaller.Listener {
	/**
	 * Insertion-ordered, so getOptions follows document order; bindings use a plain HashMap and
	 * have no order.
	 */
	private Map<String, Option> optionMap;

	private Map<String, Binding> bindingMap;
	protected PfgComponentContext context;

	public OptionUnmarsherListener(PfgComponentContext context) {
		super();
		this.context = context;
		optionMap = new LinkedHashMap<String, Option>();
		bindingMap = new HashMap<String, Binding>();
	}

	@Override
	public void afterUnmarshal(Object target, Object parent) {
		Option option = null;
		Item item = null;
		Condition condition = null;
		Binding binding = null;
		if (target instanceof Option) {
			option = (Option) target;
			if (option.getDefaultSelection() != null) {
				option.setSelection(option.getDefaultSelection().getId());
			}
			// The first option read with a given id keeps the map slot; a later duplicate is still
			// wired up below but cannot be retrieved by id.
			if (!optionMap.containsKey(option.getId())) {
				optionMap.put(option.getId(), option);
			}
			option.setParent(parent);
			option.setContext(context);
		} else if (target instanceof Item) {
			((Option) parent).setContext(context);
			((Option) parent).addItemToOption((Item) target);
			// An Item's parent must be an Option, or the casts above throw ClassCastException. The
			// item is added to that option before its own fields are set.
			item = (Item) target;
			item.setValue(item.getDefaultValue());
			item.setParent(parent);
			item.setContext(context);
		} else if (target instanceof Condition) {
			condition = (Condition) target;
			condition.setParent(parent);
			condition.setContext(context);
		} else if (target instanceof Binding) {
			binding = (Binding) target;
			if (!bindingMap.containsKey(binding.getId())) {
				bindingMap.put(binding.getId(), binding);
			}
			binding.setParent(parent);
			binding.setContext(context);
		}
	}

	public Option getOption(String id) {
		return optionMap.get(id);
	}

	public Collection<Option> getOptions() {
		return optionMap.values();
	}

	public Binding getBinding(String id) {
		return bindingMap.get(id);
	}

	public Collection<Binding> getBindings() {
		return bindingMap.values();
	}
}
