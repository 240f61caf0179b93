/*
 * Keeps the clock settings of one project and connects them to the project's other services. The
 * project constructor resolves the platform and device type and creates the SettingServiceEntry
 * that holds the options and bindings. deserializeSetting must run first: it builds the options,
 * restores saved selections and inputs from the "tool"/"Clock" memento, then registers each
 * binding with the dependence or pin service. deInitSettings or dispose removes those
 * registrations again. The save methods, the report and the clock info string read the same
 * options and bindings, and adapters for board, file and issue checking are created lazily around
 * this model.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.riscv.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.riscv.clocks.binding.PinAllocatorSource;
import com.velrator.smc.riscv.clocks.binding.PinBinding;
import com.velrator.smc.riscv.clocks.board.ClockBoardSource;
import com.velrator.smc.riscv.clocks.code.ClockFileSource;
import com.velrator.smc.riscv.clocks.common.DeviceType;
import com.velrator.smc.riscv.clocks.model.Binding;
import com.velrator.smc.riscv.clocks.model.Condition;
import com.velrator.smc.riscv.clocks.model.Item;
import com.velrator.smc.riscv.clocks.model.Option;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.riscv.services.IModelChangeListener;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;

/**
 * Works as an IAdaptable: getAdapter hands out a board source, file source or issue checker, each
 * built from this model on first request and then reused.
 */
@SuppressWarnings("restriction")
public class ClockModel implements IAdaptable {
	private ISMCProject smcProject;
	private IPlatform platform;
	private SettingServiceEntry settingService;
	private DeviceType deviceType;
	/**
	 * Language strings, loaded on the first getLanguageByKey call.
	 */
	private Properties properties;
	private IBoardSource boardSource;
	private IFileSource fileSource;
	/**
	 * Stays null until the first listener is added; notifyIsDirty and removeModleListener allow
	 * for that.
	 */
	private Set<IModelChangeListener> modelListners;
	private IIssueChecker iIssueChecker;

	/**
	 * Leaves every field null, so methods that read settingService throw NullPointerException
	 * until a model built from a project is used.
	 */
	public ClockModel() {
	}

	public ClockModel(ISMCProject smcProject) {
		this.smcProject = smcProject;
		initServiceModel();
	}

	/**
	 * The platform must be resolved first because the device type is looked up from it.
	 */
	private void initServiceModel() {
		platform = Utils.getPlatform(smcProject);
		deviceType = DeviceType.findMatchType(platform);
		settingService = new SettingServiceEntry(this);
	}

	/**
	 * 
	 * @return true if clock panel has issue, otherwise false
	 */
	public boolean checkModelHasIssue() {
		// Masked or disabled options are never checked, so they cannot raise an issue.
		for (Option option : settingService.getOptions()) {
			if (option.getMasked() || !option.getEnabled())
				continue;
			// A non-editable option is a fixed choice, so only the condition of its selected item
			// is checked.
			if (!option.getEditable()) {
				// radio button
				if (option.getSelection().getCondition() != null
						&& !option.getSelection().getCondition()
								.checkIsValided()) {
					return true;
				}
			} else {
				// editbox
				String input = option.getSelection().getInput();
				// Editbox text must parse as a number. " 12" has surrounding whitespace and "-3"
				// parses to -3.0; both are below zero and count as issues. A null input gives 0
				// and passes.
				if (validateInput(input) < 0)
					return true;

				// The condition is checked against the typed text rather than the stored value, so
				// a pending edit is validated.
				Condition cond = option.getSelection().getCondition();
				if (cond != null
						&& !cond.checkIsValidedWithNewValue(option.getId(),
								input))
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns the parsed number, 0 for null, or -1 for surrounding whitespace or unparseable text;
	 * callers only test for a negative result.
	 */
	protected double validateInput(String input) {
		if (input == null)
			return 0;
		// Needed because Double.valueOf trims whitespace itself, so "5 " would otherwise parse as
		// 5.0.
		if (input.length() > input.trim().length())
			return -1;
		try {
			return Double.valueOf(input);
		} catch (NumberFormatException e) {
			return -1;
		}

	}

	/**
	 * @return the smcProject
	 */
	public ISMCProject getSmcProject() {
		return smcProject;
	}

	/**
	 * Create clock content in rootMemento.
	 */
	public void saveContent(Memento rootMemento) {
		// Reuses the existing Clock child or attaches a new one, so the root keeps a single clock
		// section.
		Memento memento = rootMemento.getChild("tool",
				"Clock");
		if (memento == null) {
			memento = new Memento("tool", "Clock");
			rootMemento.putChild(memento);
		}

		// Clearing first makes repeated saves replace earlier entries instead of adding
		// duplicates.
		memento.cleanChildren();
		for (Option option : settingService.getOptions()) {
			if (option.getMasked())
				continue;

			Memento optionMemento = new Memento("option",
					option.getId());
			memento.putChild(optionMemento);

			optionMemento.putString("selection", option
					.getSelection().getId());
			optionMemento.putBoolean("enabled", option.getEnabled());

			for (Item item : option.getItems()) {
				Memento itemMemento = new Memento("item",
						item.getId());
				optionMemento.putChild(itemMemento);
				// Only dynamic items keep input and value; other items are saved by id alone,
				// which matches what deserializeSetting restores.
				if (item.getType().equals("dynamic")) {
					itemMemento.putString("input",
							item.getInput());
					itemMemento.putString("value",
							item.getValue());
				}
			}
		}
	}

	/**
	 * create full data of clock content in rootMemento.
	 * 
	 * @param rootMemento
	 *            parent memento
	 */
	public void saveFullContent(Memento rootMemento) {
		// Same layout as saveContent, plus the enabled flag of each item, entries for enabled bsp
		// and clock bindings, and the high-speed OCO frequency.
		Memento memento = rootMemento.getChild("tool",
				"Clock");
		if (memento == null) {
			memento = new Memento("tool", "Clock");
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();
		for (Option option : settingService.getOptions()) {
			if (option.getMasked()) {
				continue;
			}
			Memento optionMemento = new Memento("option",
					option.getId());
			memento.putChild(optionMemento);
			optionMemento.putString("selection", option
					.getSelection().getId());
			optionMemento.putBoolean("enabled", option.getEnabled());

			for (Item item : option.getItems()) {
				Memento itemMemento = new Memento("item",
						item.getId());
				optionMemento.putChild(itemMemento);
				itemMemento.putBoolean("enabled", item.getEnabled());
				if (item.getType().equals("dynamic")) {
					itemMemento.putString("input", item.getInput());
					itemMemento.putString("value", item.getValue());
				}
			}
		}

		for (Binding binding : settingService.getBindings()) {
			if (binding.getType().equals("bsp")
					&& binding.getEnabled()) {
				Memento macroMemento = new Memento(
						"bsp", binding.getId());
				memento.putChild(macroMemento);
				macroMemento.putString("item",
						binding.getKey());
				macroMemento.putString("value",
						binding.getActualValue());
			}
			// Clock bindings whose key contains "_" are left out; createClockReport and
			// getBigDataClockInfo use the same filter.
			if ("clock".equals(binding.getType())
					&& binding.getEnabled()
					&& !binding.getKey().contains("_")) {
				Memento clockMemento = new Memento("clock",
						binding.getId());
				memento.putChild(clockMemento);
				clockMemento.putString("item",
						binding.getKey());
				clockMemento.putString("value",
						binding.getActualValue());
			}
		}

		// save high-speed OCO frequency
		Option optionhss = settingService
				.getOption("cmbhocofrequency");
		// The option may not exist on every device, and then no entry is written.
		if (optionhss != null) {
			Memento boardMemento = new Memento("cmbhocofrequency",
					optionhss.getId());
			memento.putChild(boardMemento);
			boardMemento.putString("name",
					Messages.High_SpeedOCO);

			// A disabled option is saved as "-"; an enabled one has trailing zeros removed by
			// Utils.
			String value = "-";
			if (optionhss.getEnabled()) {
				value = optionhss.getSelection().getValue();
				value = Utils.removeTrailingZero(value);
			}
			boardMemento.putString("value", value);
		}
	}

	/**
	 * notify all registered listeners that the model has changed
	 */
	public void notifyIsDirty() {
		if (modelListners == null)
			return;
		for (IModelChangeListener listener : modelListners) {
			listener.modelChanged();
		}
	}

	public void addModleListener(IModelChangeListener listener) {
		// A HashSet means a listener added twice is registered and notified once, and notification
		// order is not defined.
		if (modelListners == null)
			modelListners = new HashSet<IModelChangeListener>();
		modelListners.add(listener);
	}

	public void removeModleListener(IModelChangeListener listener) {
		if (modelListners == null)
			return;
		modelListners.remove(listener);
	}

	public SettingServiceEntry getSettingService() {
		return settingService;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public IPlatform getPlatform() {
		return platform;
	}

	private void initSettings() {
		// The device-specific setting's initializeOptions runs before the non-masked options from
		// the service are initialized.
		ClockSetting setting = getClockSetting();
		setting.initializeOptions();

		for (Option option : settingService.getOptions()) {
			if (option.getMasked()) {
				continue;
			}
			option.initialize();
		}
	}

	private void loadBindings() {
		for (Binding binding : settingService.getBindings()) {
			binding.initialize();
			// bsp, clock and evdd bindings become dependence-service capabilities and pin bindings
			// become pin-service bindings; other types are only initialized.
			if (binding.getType().equals("bsp") || binding.getType().equals("clock") ||
					binding.getType().equals("evdd"))
				loadCapabilityBinding(binding);
			else if (binding.getType().equals("pin"))
				loadPinBinding(binding);
		}
	}

	private ClockSetting getClockSetting() {
		String deviceGroup = Utils.getDeviceGroup(smcProject);
		// For a device group "Abc", the class name is
		// com.velrator.smc.riscv.clocks.abc.AbcClockSetting. Locale.ENGLISH keeps the package part
		// from depending on the user's locale.
		String setting = "com.velrator.smc.riscv.clocks."
				+ deviceGroup.toLowerCase(Locale.ENGLISH) + "."
				+ deviceGroup + "ClockSetting";
		try {
			// Any failure, such as a missing class, no matching constructor or an exception inside
			// it, is logged and the base ClockSetting is used.
			Class<?> clazz = Class.forName(setting);
			Constructor<?> constructor = clazz.getConstructor(
					SettingServiceEntry.class, ISMCProject.class);
			return (ClockSetting) constructor.newInstance(settingService,
					smcProject);
		} catch (Exception e) {
			Utils.logException(e);
		}
		return new ClockSetting(settingService, smcProject); // default setting
	}

	public void deInitSettings() {
		// The null checks let this run on a model whose option or binding lists were never filled.
		if (settingService.getOptions() != null) {
			for (Option option : settingService.getOptions()) {
				option.deInitialize();
			}
		}
		if (settingService.getBindings() != null) {
			// Uses the same type dispatch as loadBindings, so each registered capability or pin
			// binding is removed.
			for (Binding binding : settingService.getBindings()) {
				if (binding.getType().equals("bsp") || binding.getType().equals("clock") ||
						binding.getType().equals("evdd"))
					unloadCapabilityBinding(binding);
				else if (binding.getType().equals("pin")) {
					unloadPinBinding(binding);
				}
			}
		}
	}

	public List<SectionItem> createClockReport() {
		List<SectionItem> sectionList = new ArrayList<SectionItem>();

		SectionItem sectionItem = new SectionItem(Messages.ClockPage_ClockSettings);
		sectionList.add(sectionItem);

		// Without bindings the section holds only a message and no table.
		if (settingService.getBindings() == null|| settingService.getBindings().isEmpty()) {
			sectionItem.addStringTextItem(new StringText(
					Messages.ClockPage_Message));
		} else {
			sectionItem.addStringTextItem(new StringText(Messages.ClockPage_Message1));

			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.ClockPage_ClockSource));
			headercolumns.add(new Column(Messages.ClockPage_SourceFrequency));

			// Rows are numbered from 0 in binding order. An enabled bsp binding followed by an
			// enabled clock "ICLK" and a clock "ICLK_DIV" gives rows 0 and 1; the underscored key
			// is skipped.
			int rowNum = 0;
			Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();

			for (Binding one : settingService.getBindings()) {
				if ("bsp".equals(one.getType())
						&& one.getEnabled()) {
					ArrayList<CellData> datas = new ArrayList<CellData>();
					content.put(rowNum++, datas);

					// bsp rows show the key, while clock rows below show the display name.
					datas.add(new CellData(one.getKey()));
					datas.add(new CellData(one.getActualValue()));
				}
				if ("clock".equals(one.getType())
						&& one.getEnabled()
						&& !one.getKey().contains("_")) {
					ArrayList<CellData> datas = new ArrayList<CellData>();
					content.put(rowNum++, datas);

					datas.add(new CellData(one.getName()));
					datas.add(new CellData(one.getActualValue()));
				}
			}

			// The table gets the English and Japanese message files found next to this class.
			TableX table = new TableX(headercolumns,
					content,
					Messages.ClockPage_ClockValueSettings,
					this.getClass().getResource(
							"messages.properties"),
					this.getClass().getResource(
							"messages_ja.properties"));
			sectionItem.addTableItem(table);
		}
		return sectionList;
	}

	/**
	 * Reuses and clears an existing Properties object so stale keys do not survive a reload.
	 */
	private void initialLanguage() {
		if (properties == null)
			properties = new Properties();
		else
			properties.clear();

		String propertyPath = "/device/"
				+ deviceType.getFolder() + "/bundle"
				+ "/fxMessage_en.properties";
		// Only a default locale with language "ja" selects the Japanese file; every other locale
		// reads the English one.
		if ("ja".equals(Locale.getDefault().getLanguage()))
			propertyPath = propertyPath
					.replace("_en",
							"_ja");
		// Try-with-resources closes the stream; an IOException is logged and leaves the properties
		// empty or partly loaded.
		try (InputStream stream = this.getClass().getResourceAsStream(propertyPath)) {
			properties.load(stream);
		} catch (IOException e) {
			Utils.logException(e);
		}

	}

	/**
	 * get language message for a key
	 * 
	 * @param name
	 *            no affix key
	 * @return language message
	 */
	public String getLanguageByKey(String name) {
		// Properties load once, so a later change of default locale does not affect results.
		if (properties == null)
			initialLanguage();
		return replaceProperty(name);
	}

	/**
	 * Replaces the first "${key}" with that key's value and repeats: with a="Hello ${b}" and
	 * b="World", "a" returns "Hello World". A reference to a missing key ends the loop and leaves
	 * the placeholder in place.
	 */
	private String replaceProperty(String name) {
		String property = properties.getProperty(name);
		while (property != null && property.contains("${")) {
			String subString = property.substring(property.indexOf("${") + 2,
					property.indexOf('}'));
			if (properties.getProperty(subString) != null)
				property = property.replace("${" + subString + "}",
						properties.getProperty(subString));
			else
				break;
		}
		return property;
	}

	/**
	 * create a clock capability for the binding and load it into the
	 * dependence service.
	 * 
	 */
	private void loadCapabilityBinding(Binding binding) {
		ClockCapabilityBinding capability = new ClockCapabilityBinding();
		capability
				.setNamespace("com.velrator.smc.tools.swcomponent.codegenerator.io."
						+ binding.getKey());
		// Namespace and id come from the binding key, so two bindings with the same key produce
		// capabilities with the same id.
		capability.setId("tool_clock_" + binding.getKey());
		capability.setEffective(true);

		// The binding keeps the capability so unloadCapabilityBinding can find it later.
		binding.setCapability(capability);

		if (binding.getType().equals("bsp")
				&& binding.getEnabled()) {
			// A bsp value is published only when the binding is enabled; an evdd value is always
			// published.
			capability.setAttribute("outputValue", binding.getActualValue());
		}
		if (binding.getType().equals("evdd")) {
			capability.setAttribute("outputValue", binding.getActualValue());
		}
		if (binding.getType().equals("clock")) {
			try {
				// A clock capability is effective only while its binding is enabled.
				capability.setEffective(binding.getEnabled());
				// A plain decimal is read as MHz and stored in Hz as a Double: "48" gives 4.8E7
				// and "12.5" gives 1.25E7. Other text, such as "-", is passed through unchanged.
				if (binding.getActualValue().matches(
						"^\\d+(\\.\\d+)?$")) {
					Double valueHz = Double.valueOf(binding.getActualValue())
							* 1E06;
					capability.setAttribute(
							"outputValue", valueHz);
					capability.setAttribute("name",
							binding.getKey());
				} else {
					capability.setAttribute(
							"outputValue",
							binding.getActualValue());
					capability.setAttribute("name",
							binding.getKey());
				}

			} catch (NumberFormatException e) {
				Utils.logException(e);
			}
		}
		// Every capability is registered, whether or not it carries an output value.
		Utils.getDependenceServiceEntry(smcProject).loadCapability(capability);
	}

	private void unloadCapabilityBinding(Binding binding) {
		ClockCapabilityBinding capability = binding.getCapability();
		if (capability != null)
			Utils.getDependenceServiceEntry(smcProject).unloadCapability(
					capability);
	}

	private void loadPinBinding(Binding binding) {
		PinBinding pinBinding = new PinBinding();
		pinBinding.setFunctionId(binding.getKey());
		pinBinding.setSource(new PinAllocatorSource());
		// The pin binding is effective only while the clock binding is enabled; it is stored on
		// the binding so unloadPinBinding can remove it.
		pinBinding.setEffective(binding.getEnabled());
		Utils.getPinServiceEntry(smcProject).loadBinding(pinBinding);
		binding.setPinBinding(pinBinding);
	}

	private void unloadPinBinding(Binding binding) {
		PinBinding pinBinding = binding.getPinBinding();
		if (pinBinding != null)
			Utils.getPinServiceEntry(smcProject).unloadBinding(pinBinding);
	}

	/**
	 * load seperate content from memento to model
	 */
	public void deserializeSetting(Memento rootMemento) {
		// Options must exist before saved values can be applied to them.
		initSettings();
		Memento memento = rootMemento.getChild("tool",
				"Clock");
		if (memento != null) {
			for (Memento optionMemento : memento
					.getChildren("option")) {
				// Saved options no longer known to the service are ignored.
				Option option = settingService.getOption(optionMemento.getId());
				if (option == null)
					continue;

				// An unknown saved selection id leaves the option's current selection unchanged.
				if (option.containsItem(optionMemento
						.getString("selection"))) {
					option.setSelection(optionMemento
							.getString("selection"));
				}

				for (Memento itemMemento : optionMemento
						.getChildren("item")) {
					if (!option.containsItem(itemMemento.getId())) {
						continue;
					}

					Item item = option.getItem(itemMemento.getId());
					// only dynamic items keep saved input and value
					if (!item.getType().equals("dynamic"))
						continue;
					// Saved input and value are applied only to editable options; items of
					// fixed-choice options keep their initialized values.
					if (option.getEditable()) {
						item.setInput(itemMemento.getString("input"));
						item.setValue(itemMemento.getString("value"));
					}
				}
			}
		}
		// Bindings are registered only after all option state has been restored.
		loadBindings();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Each adapter is created once and cached; any other adapter class gives null.
		if (adapter == IBoardSource.class) {
			if (boardSource == null) {
				boardSource = new ClockBoardSource(this);
			}
			return (T) boardSource;
		}
		if (adapter == IFileSource.class) {
			if (fileSource == null) {
				fileSource = ClockFileSource.createClockFileSource(this);
			}
			return (T) fileSource;
		}
		if (adapter == IIssueChecker.class) {
			if (iIssueChecker == null)
				iIssueChecker = new ClockIssueChecker(this);

			return (T) iIssueChecker;
		}
		return null;
	}

	public void dispose() {
		// Disposing only removes the capability and pin registrations; listeners and cached
		// adapters are kept.
		deInitSettings();
	}

	/**
	 * @return comma-separated id:value pairs of the enabled clock bindings
	 */
	public String getBigDataClockInfo() {
		// Builds "id:value" pairs joined by commas. Clocks a=48 and b=24 give "a:48,b:24": every
		// pair ends with a comma and the last one is cut off.
		StringBuilder data = new StringBuilder();
		for (Binding one : settingService.getBindings()) {
			if ("clock".equals(one.getType()) //$NON-NLS-1$
					&& one.getEnabled()
					&& !one.getKey().contains("_")) {
				data.append(one.getId() + ":" + one.getActualValue().toString() //$NON-NLS-1$
						+ ",");//$NON-NLS-1$
			}
		}
		// With no matching clock the result is an empty string, not an empty list marker.
		if (data.length() == 0)
			return "";
		return data.toString().substring(0, data.toString().length() - 1);
	}
}
