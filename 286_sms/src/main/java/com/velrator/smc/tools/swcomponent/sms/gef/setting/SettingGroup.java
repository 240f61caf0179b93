/*
 * Models one node in a tree of settings: a group holding options and child groups, along with
 * layout attributes, a condition-driven enabled flag and serialization adapters. Package-private
 * setters and adders build the tree and set each child's parent. addToElementGrpSource then pushes
 * one element source down the whole subtree, and attachTo and dettachFrom bind and unbind a
 * configuration the same way, group by group. Options that share an id are merged, and settingIds
 * keeps the order in which distinct option ids and child groups were added. Saving and restoring
 * go through getAdapter, which hands out fresh inner serializer objects; restoring takes two
 * steps, with testDeserialize matching a memento into trackers and deserialize applying a tracker.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.device.DeviceInfoType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ISettingGroupFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ISettingGroupSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ISettingGrpDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.ISettingGrpSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.OptionMismatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.SettingGrpMatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.SettingGrpMismatchTracker;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class SettingGroup implements ISettingGroup {

	/**
	 * Key of this group in its parent's settingGroups map and settingIds list, and the id written
	 * into its memento.
	 */
	private String id;

	private String enName;
	private String jpName;

	private String orderEnName;
	private String orderJpName;

	/**
	 * The layout defaults below stay in force when their package-private setters receive null,
	 * empty or zero input.
	 */
	private String controlType = "Group";

	private int columnCount = 1;
	private int columnSpan = 1;

	private boolean enabled = true;

	private String alignment = "fill";

	/**
	 * Fixed-size list from Arrays.asList; setStyles replaces the reference rather than editing
	 * this list.
	 */
	private Collection<String> styles = Arrays
			.asList(new String[] { "none" });

	private ISettingGroup parentSettingGrp;
	/**
	 * Child ids in insertion order: an option id is added only when the first option with that id
	 * arrives, and a child group id is added on each addSettingGroup call.
	 */
	private Collection<String> settingIds = new LinkedList<String>();

	/**
	 * Options with the same id share one MergedOption; the LinkedHashMap keeps first-add order,
	 * which getOptions and both serializers follow.
	 */
	private Map<String, MergedOption> mergedOptionMap =
			new LinkedHashMap<String, MergedOption>();
	private Map<String, ISettingGroup> settingGroups =
			new LinkedHashMap<String, ISettingGroup>();

	private IConfigurationGroupSource configurationGroupSource;
	private IElementGroupSource elementGroupSource;
	private IBaseElement element;

	/**
	 * True while enable listeners run; setEnabled returns early during that time, so a listener
	 * cannot re-enter and flip the state inside its own notification.
	 */
	private boolean inNotifyEnableChanged;

	private ICondition condition;

	/**
	 * Created on the first attach with an unmasked condition and then kept, so later attaches do
	 * not register a second listener.
	 */
	private IConditionEffectiveListener conditionListener;

	/**
	 * Gate for conditionListener: once dettachFrom clears it, effective changes of the condition
	 * no longer reach setEnabled.
	 */
	private boolean attached;

	/**
	 * Created lazily; the LinkedHashSet notifies in registration order and ignores a listener
	 * added twice.
	 */
	private Set<ISettingGroupEnableListener> enableListeners;

	/**
	 * Registered adapters are checked before the built-in cases in getAdapter, so registering a
	 * type overrides its default.
	 */
	private Map<Class<?>, Object> adapters = new HashMap<Class<?>, Object>();

	void setId(String id) {
		this.id = id;
	}

	void setControlType(String controlType) {
		// Null or empty input keeps the current value, which starts as "Group".
		if (controlType == null || controlType.isEmpty()) {
			return;
		}
		this.controlType = controlType;
	}

	void setColumnCount(int columnCount) {
		// Only zero is ignored and negative counts are stored; for example, setColumnCount(0)
		// leaves 1, while setColumnCount(3) stores 3.
		if (columnCount == 0) {
			return;
		}
		this.columnCount = columnCount;
	}

	void setColumnSpan(int columnSpan) {
		if (columnSpan == 0) {
			return;
		}
		this.columnSpan = columnSpan;
	}

	void setAlignment(String alignment) {
		if (alignment == null || alignment.isEmpty()) {
			return;
		}
		this.alignment = alignment;
	}

	void setStyles(Collection<String> styles) {
		// Null or empty input keeps the current styles; otherwise the caller's collection itself
		// is kept, not a copy.
		if (styles == null || styles.isEmpty()) {
			return;
		}
		this.styles = styles;
	}

	void setConfigurationGroupSource(IConfigurationGroupSource configurationGroupSource) {
		this.configurationGroupSource = configurationGroupSource;
	}

	void addOption(IOption option) {
		// The first option for an id creates its MergedOption and records the id once, and later
		// options with that id join it. For example, adding two options with id "A" gives one map
		// entry, one settingIds entry and a MergedOption with two sub-options. The cast that
		// follows requires an Option instance.
		MergedOption mergeOption = mergedOptionMap.get(option.getId());
		if (mergeOption == null) {
			mergeOption = new MergedOption(option.getId());
			mergedOptionMap.put(option.getId(), mergeOption);
			settingIds.add(option.getId());
		}
		mergeOption.addSubOption(option);
		((Option) option).setParent(this);
	}

	void addOptions(Collection<IOption> options) {
		if (options == null) {
			return;
		}
		for (IOption option : options) {
			addOption(option);
		}
	}

	void addSettingGroup(ISettingGroup settingGroup) {
		// A later group with the same id replaces the earlier one in the map; the cast that
		// follows requires a SettingGroup instance.
		settingGroups.put(settingGroup.getId(), settingGroup);
		settingIds.add(settingGroup.getId());
		((SettingGroup) settingGroup).setParent(this);
	}

	void addSettingGroups(Collection<ISettingGroup> settingGroups) {
		if (settingGroups == null) {
			return;
		}
		for (ISettingGroup settingGroup : settingGroups) {
			addSettingGroup(settingGroup);
		}
	}

	void setCondition(ICondition condition) {
		this.condition = condition;
	}

	public void registerAdapter(Class<?> type, Object object) {
		adapters.put(type, object);
	}

	/**
	 * Lookup order is registered adapters first, then the element, the condition, and a new
	 * serializer, deserializer or full serializer on each call; any other type yields null. A type
	 * registered with a null object returns null, because containsKey still matches.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if (adapters.containsKey(adapter)) {
			return (T) adapters.get(adapter);
		}

		if (IBaseElement.class == adapter) {
			return (T) element;
		}

		if (ICondition.class == adapter) {
			return (T) condition;
		}

		if (ISettingGroupSerializer.class == adapter) {
			return (T) new SettingGrpSerializer();
		}

		if (ISettingGrpDeserializer.class == adapter) {
			return (T) new SettingGrpDeserializer();
		}

		if (ISettingGroupFullSerializer.class == adapter) {
			return (T) new SettingGrpFullSerializer();
		}

		return null;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		// Picks the name by SMSUtility.isJpLocale(); the Jp branch falls back to enName through
		// getJpName.
		return SMSUtility.isJpLocale() ? getJpName() : getEnName();
	}

	public void setName(String name) {
		// Writes only the name for the current locale branch and leaves the other name untouched.
		if (SMSUtility.isJpLocale()) {
			setJpName(name);
		} else {
			setEnName(name);
		}
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		// Compares references, so an equal String held in a different object is simply stored
		// again, with the same result.
		if (this.enName == enName) {
			return;
		}
		this.enName = enName;
	}

	public String getJpName() {
		// Falls back to enName when jpName is null or empty; for example, jpName "" with enName
		// "Timer" returns "Timer".
		return this.jpName != null && !this.jpName.isEmpty() ? jpName : enName;
	}

	public void setJpName(String jpName) {
		if (this.jpName == jpName) {
			return;
		}
		this.jpName = jpName;
	}

	public String getOrderName() {
		return SMSUtility.isJpLocale() ? getOrderJpName() : getOrderEnName();
	}

	void setOrderEnName(String orderEnName) {
		this.orderEnName = orderEnName;
	}

	public String getOrderEnName() {
		return orderEnName;
	}

	void setOrderJpName(String orderJpName) {
		this.orderJpName = orderJpName;
	}

	public String getOrderJpName() {
		// Same fallback as getJpName: a null or empty orderJpName yields orderEnName.
		return orderJpName != null && !orderJpName.isEmpty() ? orderJpName : orderEnName;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		// Calls made from inside an enable listener are dropped, and an unchanged value is neither
		// stored nor notified.
		if (inNotifyEnableChanged) {
			return;
		}

		if (this.enabled == enabled) {
			return;
		}

		this.enabled = enabled;
		notifyEnableChanged();
	}

	private void notifyEnableChanged() {
		// No event is built if no listener was ever added. Each listener runs in its own try, so a
		// failing listener is logged and the rest still run; the finally clears the guard even if
		// an Error escapes.
		if (enableListeners != null) {
			try {
				inNotifyEnableChanged = true;

				SettingGroupEvent event = new SettingGroupEvent(this);
				for (ISettingGroupEnableListener listener : enableListeners) {
					try {
						listener.enableChanged(event);
					} catch (Exception e) {
						SMSPlugin.logException(e);
					}
				}
			} finally {
				inNotifyEnableChanged = false;
			}
		}
	}

	public String getControlType() {
		return controlType;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getColumnSpan() {
		return columnSpan;
	}

	public String getAlignment() {
		return alignment;
	}

	public Collection<String> getStyles() {
		return styles;
	}

	/**
	 * Returns the live list, not a copy, so callers see later additions.
	 */
	public Collection<String> getSettingIds() {
		return settingIds;
	}

	public ISettingGroup getParentSettingGroup() {
		return parentSettingGrp;
	}

	void setParent(ISettingGroup settingGroup) {
		parentSettingGrp = settingGroup;
	}

	void addToElementGrpSource(IElementGroupSource elementGroupSource) {
		// Stores the source and its element, then recurses into merged options and child groups so
		// the whole subtree shares this source; the cast requires child groups to be SettingGroup
		// instances.
		this.elementGroupSource = elementGroupSource;
		element = elementGroupSource.getElement();
		for (MergedOption mergedOptions : mergedOptionMap.values()) {
			mergedOptions.addToElementGrpSource(elementGroupSource);
		}

		for (ISettingGroup settingGroup : settingGroups.values()) {
			((SettingGroup) settingGroup).addToElementGrpSource(elementGroupSource);
		}
	}


	public IOption getOption(String optionId) {
		// A local id match returns that merged option's first supported option without searching
		// child groups. Otherwise the search goes depth-first through child groups in add order
		// and the first hit wins; the result is null when nothing matches.
		MergedOption mergedOption = mergedOptionMap.get(optionId);
		if (mergedOption != null) {
			return mergedOption.getFirstSupportedOption();
		}

		// option in the sub setting group
		for (ISettingGroup subSettingGroup : getSettingGroups()) {
			IOption option = subSettingGroup.getOption(optionId);
			if (option != null) {
				return option;
			}
		}

		return null;
	}

	/**
	 * Covers only this group's own options, with each merged entry contributing all its supported
	 * options; child groups are not included.
	 */
	public Collection<IOption> getOptions() {
		Collection<IOption> results = new LinkedList<IOption>();
		for (MergedOption mergedOption : mergedOptionMap.values()) {
			results.addAll(mergedOption.getSupportedOptions());
		}
		return results;
	}

	public ISettingGroup getSettingGroup(String settingGrpId) {
		return settingGroups.get(settingGrpId);
	}

	public Collection<ISettingGroup> getSettingGroups() {
		// Live view of the map values.
		return settingGroups.values();
	}

	public void attachTo(IConfiguration configuration) {
		// The looked-up source replaces any earlier one, and attached is set before the condition
		// is wired so the listener acts from the start.
		configurationGroupSource =
				configuration.getAdapter(IConfigurationGroupSource.class);
		attached = true;

		// A masked condition leaves the enabled state alone. The current state is applied before
		// the listener is added; the listener is added once and acts only while attached.
		if (condition != null) {
			// element comes from addToElementGrpSource and is null if that method was never
			// called.
			condition.attachTo(element, null);
			if (condition.getMasked() == false) {
				setEnabled(condition.getEffective());

				if (conditionListener == null) {
					conditionListener = new IConditionEffectiveListener() {
						@Override
						public void effectiveChanged(ConditionEffectiveEvent event) {
							if (attached) {
								setEnabled(condition.getEffective());
							}
						}
					};
					condition.addEffectiveListener(conditionListener);
				}
			}
		}

		// Only supported options are attached, then each child group recursively with the same
		// configuration.
		for (MergedOption mergedOption : mergedOptionMap.values()) {
			for (IOption option : mergedOption.getSupportedOptions()) {
					option.attachTo(configuration);
			}
		}

		for (ISettingGroup settingGroup : settingGroups.values()) {
				settingGroup.attachTo(configuration);
		}
	}

	public void dettachFrom(IConfiguration configuration) {
		// Mirrors attachTo for options and child groups; the condition listener is left registered
		// and idles while attached is false.
		configurationGroupSource = null;
		attached = false;
		for (MergedOption mergedOption : mergedOptionMap.values()) {
			for (IOption option : mergedOption.getSupportedOptions()) {
				option.dettachFrom(configuration);
			}
		}

		for (ISettingGroup settingGroup : settingGroups.values()) {
			settingGroup.dettachFrom(configuration);
		}
	}

	public IConfigurationGroupSource getSource() {
		return configurationGroupSource;
	}

	public IElementGroupSource getElementGroupSource() {
		return elementGroupSource;
	}

	public void addEnableListener(ISettingGroupEnableListener listener) {
		if (enableListeners == null) {
			enableListeners = new LinkedHashSet<ISettingGroupEnableListener>();
		}
		enableListeners.add(listener);
	}

	public void removeEnableListener(ISettingGroupEnableListener listener) {
		// Removing a listener before any add is a no-op.
		if (enableListeners == null) {
			return;
		}
		enableListeners.remove(listener);
	}


	/**
	 * Writes a "settingGrp" memento keyed by id, with option mementos first and child group
	 * mementos after; items without a serializer adapter are skipped, and child groups recurse
	 * through their own adapter.
	 */
	private class SettingGrpSerializer implements ISettingGroupSerializer {

		public Memento serialize() {
			Memento settingGrpMemento = new Memento(
					"settingGrp", getId());
			for (IOption option : getOptions()) {
				IOptionSerializer serializer =
						option.getAdapter(IOptionSerializer.class);
				if (serializer == null) {
					continue;
				}
				settingGrpMemento.putChild(serializer.serialize());
			}

			for (ISettingGroup subSettingGroup : getSettingGroups()) {
				ISettingGroupSerializer serializer =
						subSettingGroup.getAdapter(ISettingGroupSerializer.class);
				if (serializer == null) {
					continue;
				}
				settingGrpMemento.putChild(serializer.serialize());
			}

			return settingGrpMemento;
		}
	}

	private class SettingGrpDeserializer implements ISettingGrpDeserializer {

		/**
		 * Options are restored before setPortChannel so that it reads the restored port page
		 * selection; child groups follow, each matched by id among direct children only.
		 */
		public void deserialize(ISettingGrpSerializeTracker settingGrpTracker) {
			for (IOptionSerializeTracker optionTracker
					: settingGrpTracker.getOptionTrackers()) {
				deserializeOption(optionTracker);
			}

			setPortChannel(settingGrpTracker);

			for (ISettingGrpSerializeTracker subSettingGrpTracker
					: settingGrpTracker.getSettingGrpChildren()) {
				deserializeSettingGrp(subSettingGrpTracker);
			}
		}

		/**
		 * Among this tracker's options, it picks a port page option whose transfer flag is set and
		 * a port channel option whose flag is not, with the last match of each winning; getOption
		 * may find them in child groups. The channel is then set to the first item whose id starts
		 * with the selected page id. For example, page selection "P1" with channel items "P0_0",
		 * "P1_0" and "P1_1" selects "P1_0".
		 */
		private void setPortChannel(ISettingGrpSerializeTracker settingGrpTracker) {

			// get the Port Page Option and Port Channel Option
			IOption optPortPage = null;
			IOption optPortChannel = null;
			for (IOptionSerializeTracker optionTracker
					: settingGrpTracker.getOptionTrackers()) {
				IOption option = SettingGroup.this.getOption(optionTracker.getOptionId());
				if (option == null || option.getDeviceInfoType() == null) {
					continue;
				}
				DeviceInfoType deviceInfoType = option.getDeviceInfoType();
				if (DeviceInfoType.isPortPageType(deviceInfoType)
						&& optionTracker.getTransfer()) {
					optPortPage = option;
				} else if (DeviceInfoType.isPortChannelType(deviceInfoType)
									&& !optionTracker.getTransfer()) {
					optPortChannel = option;
				}
			}

			// Both options are needed; otherwise the channel selection is left as deserialized.
			if (optPortPage == null || optPortChannel == null) {
				return;
			}

			// select the first port channel belonging to the selected port page
			String portPageSelectId = optPortPage.getSelection().getId();
			for (IItem portChanItem : optPortChannel.getItems()) {
				String portChannelId = portChanItem.getId();
				// Items with null ids are skipped, and if no id matches, the selection stays
				// unchanged.
				if (portChannelId == null) {
					continue;
				}

				if (portChannelId.startsWith(portPageSelectId)) {
					optPortChannel.setSelection(portChannelId);
					break;
				}
			}
		}

		private void deserializeOption(IOptionSerializeTracker optionTracker) {
			// Unknown option ids and options without a deserializer are skipped without error.
			IOption option = getOption(optionTracker.getOptionId());
			if (option == null) {
				return;
			}

			IOptionDeserializer deserializer =
					option.getAdapter(IOptionDeserializer.class);
			if (deserializer == null) {
				return;
			}

			deserializer.deserialize(optionTracker);
		}

		private void deserializeSettingGrp(ISettingGrpSerializeTracker settingGrpTracker) {
			// Only direct child groups are matched by id.
			ISettingGroup settingGroup = getSettingGroup(settingGrpTracker.getSettingGrpId());
			if (settingGroup == null) {
				return;
			}

			ISettingGrpDeserializer deserializer =
					settingGroup.getAdapter(ISettingGrpDeserializer.class);
			if (deserializer == null) {
				return;
			}

			deserializer.deserialize(settingGrpTracker);
		}

		/**
		 * Builds a match tracker for this group and adds a tracker for each "option" and
		 * "settingGrp" child of the memento. Unmatched children get mismatch trackers rather than
		 * being dropped, so the result also reports what would not load.
		 */
		public ISettingGrpSerializeTracker testDeserialize(Memento memento) {
			SettingGrpMatchTracker settingGrpTracker =
					new SettingGrpMatchTracker(SettingGroup.this, memento);

			for (Memento optionMemento :
					memento.getChildren("option")) {
				testOptionDeserialize(optionMemento, settingGrpTracker);
			}

			for (Memento settingGrpMemento :
					memento.getChildren("settingGrp")) {
				testSettingGrpDeserialize(settingGrpMemento, settingGrpTracker);
			}

			return settingGrpTracker;
		}

		private void testOptionDeserialize(
				Memento optionMemento, ISettingGrpSerializeTracker settingGrpTracker) {
			// Uses getOption, so an option id may match inside a child group; when there is no
			// option or no deserializer, a mismatch is recorded.
			IOption option = getOption(optionMemento.getId());
			if (option == null) {
				settingGrpTracker.addOptionTracker(
						new OptionMismatchTracker(optionMemento));
				return;
			}

			IOptionDeserializer deserializer =
					option.getAdapter(IOptionDeserializer.class);
			if (deserializer == null) {
				settingGrpTracker.addOptionTracker(
						new OptionMismatchTracker(optionMemento));
				return;
			}

			IOptionSerializeTracker optionTracker = deserializer.testDeserialize(optionMemento);
			settingGrpTracker.addOptionTracker(optionTracker);
		}

		private void testSettingGrpDeserialize(
				Memento settingGrpMemento, ISettingGrpSerializeTracker settingGrpTracker) {
			// Child group mementos match direct children only, and a match recurses through that
			// child's own deserializer.
			ISettingGroup settingGroup = getSettingGroup(settingGrpMemento.getId());
			if (settingGroup == null) {
				settingGrpTracker.addSettingGrpTracker(
						new SettingGrpMismatchTracker(settingGrpMemento));
				return;
			}

			ISettingGrpDeserializer deserializer =
					settingGroup.getAdapter(ISettingGrpDeserializer.class);
			if (deserializer == null) {
				settingGrpTracker.addSettingGrpTracker(
						new SettingGrpMismatchTracker(settingGrpMemento));
				return;
			}

			ISettingGrpSerializeTracker subSettingGrpTracker =
					deserializer.testDeserialize(settingGrpMemento);
			settingGrpTracker.addSettingGrpTracker(subSettingGrpTracker);
		}
	}

	private class SettingGrpFullSerializer implements ISettingGroupFullSerializer {

		public Memento serialize() {
			// Same shape as SettingGrpSerializer plus a "name" string from getName, so the stored
			// name depends on the current locale; children are written through full-serializer
			// adapters.
			Memento settingGrpMemento = new Memento(
					"settingGrp", getId());
			settingGrpMemento.putString("name", getName());
			for (IOption option : getOptions()) {
				IOptionFullSerializer serializer =
						option.getAdapter(IOptionFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				settingGrpMemento.putChild(serializer.serialize());
			}

			for (ISettingGroup subSettingGroup : getSettingGroups()) {
				ISettingGroupFullSerializer serializer =
						subSettingGroup.getAdapter(ISettingGroupFullSerializer.class);
				if (serializer == null) {
					continue;
				}
				settingGrpMemento.putChild(serializer.serialize());
			}

			return settingGrpMemento;
		}
	}
}
