/*
 * Holds the System tool's settings for one project: a section, option and item tree parsed from a
 * per-device XML file, plus the pin and OCD bindings those sections declare. The constructor
 * resolves the device group and builds a SectionsService over the parsed tree, and initializes
 * each unmasked option. deserializationData rebuilds that tree, applies values stored in a
 * Memento, then registers bindings with the project's pin and dependence services; deInitSettings
 * (via dispose) unregisters them. saveContent and saveFullContent write the tree back to a
 * Memento. Parsed device files are cached in a static map shared by all instances.
 */
package com.velrator.smc.tools.system.riscv.model;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.riscv.Messages;
import com.velrator.smc.tools.system.riscv.SystemDeserializeTracker;
import com.velrator.smc.tools.system.riscv.SystemUtility;
import com.velrator.smc.tools.system.riscv.Tracker;
import com.velrator.smc.tools.system.riscv.binding.OcdCapabilityBinding;
import com.velrator.smc.tools.system.riscv.binding.PinAllocatorSource;
import com.velrator.smc.tools.system.riscv.binding.PinBinding;
import com.velrator.smc.tools.system.riscv.board.SystemBoardSource;
import com.velrator.smc.tools.system.riscv.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.riscv.model.service.BindingDao;
import com.velrator.smc.tools.system.riscv.model.service.ConditionDao;
import com.velrator.smc.tools.system.riscv.model.service.ItemDao;
import com.velrator.smc.tools.system.riscv.model.service.OptionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionsService;
import com.velrator.smc.tools.system.riscv.page.IDeviceComposite;
import com.velrator.smc.tools.system.riscv.page.IModelChangeListener;
import com.velrator.smc.tools.system.riscv.page.SystemIssueChecker;
import com.velrator.smc.tools.system.riscv.page.SystemPageProjectService;
import com.velrator.smc.tools.system.riscv.page.SystemUtilityService;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.IAdaptable;

public class SystemModel implements IAdaptable {
	protected ISMCProject project;
	protected Properties properties;
	/**
	 * True when the JVM default locale's language is Japanese; initialLanguage uses it to pick the
	 * message file.
	 */
	protected boolean isJapEnv = new Locale("ja").getLanguage().equals(Locale.getDefault().getLanguage());
	protected String device;
	protected boolean isDirty = false;
	protected IFileSource fileSource;
	/**
	 * Static cache from device group to parsed data, shared by every model in the process, so each
	 * device file is unmarshalled at most once while parsing succeeds.
	 */
	protected static Map<String, SectionsPaser> deviceSectionDataBase = new HashMap<String, SectionsPaser>();
	protected IPinServiceEntry pinServiceEntry;
	protected SectionsService sectionsService;
	/**
	 * Static as well, so composites registered by any model instance share one map.
	 */
	protected static Map<IDeviceComposite, String> allComposite = new HashMap<IDeviceComposite, String>();
	/**
	 * Created lazily by addModleListener and stays null until the first listener is added.
	 */
	protected Set<IModelChangeListener> modelListners;
	protected IIssueChecker iIssueChecker;
	private IBoardSource boardSource;

	/**
	 * The order matters: initializeDevice must set device before initializeData parses that
	 * device's file.
	 */
	public SystemModel(ISMCProject project) {
		this.project = project;

		initializeDevice();
		initializeData();
	}

	/**
	 * Leaves project, device and sectionsService null, so methods that walk the sections cannot
	 * run until a subclass fills them in.
	 */
	public SystemModel() {
	}

	public SectionsService getSectionsService() {
		return sectionsService;
	}

	protected void initializeDevice() {
		device = SystemUtilityService.getDeviceGroup(project);
	}

	protected void initializeData() {
		intializeOptions();
	}

	/**
	 * Builds a fresh SectionsService over the cached parse result, so any earlier selections held
	 * by the old service are dropped; masking runs before initOptions so masked options are
	 * skipped.
	 */
	public void intializeOptions() {
		SectionsPaser paser = getOriginalOptions(device);
		sectionsService = new SectionsService(paser, this);
		setOptionMask();
		initOptions();
	}

	/**
	 * Empty hook, called before options are initialized, so that a subclass can mask options.
	 */
	protected void setOptionMask() {

	}

	public ISMCProject getProject() {
		return project;
	}

	protected void initOptions() {
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (OptionDao optionDao : sectionDao.getOptions()) {
				if (optionDao.getMasked()) {
					continue;
				}
				optionDao.initialize();
			}
		}
	}

	/**
	 * Compares each tracked option's source value with the value now selected in the model. A
	 * tracker whose section is missing is left untouched. A missing option gets the not-exist
	 * status. A target value is only set when the option is enabled and has a selection, so a
	 * disabled option is compared against whatever target the tracker already held.
	 */
	public void getSectionOptionChangeStatus(IToolDeserializeTracker toolDeserializeTracker) {
		SystemDeserializeTracker systemDeserializeTracker = (SystemDeserializeTracker) toolDeserializeTracker;
		for (String sectionKey : systemDeserializeTracker.getSectionTrackers().keySet()) {
			SectionDao sectionDao = sectionsService.getSection(sectionKey);
			if (sectionDao == null) {
				continue;
			}
			for (Collection<Tracker> trackers : systemDeserializeTracker.getSectionTrackers().get(sectionKey).values()) {
				for (Tracker tracker : trackers) {
					OptionDao optionDao = sectionDao.getOption(tracker.getId());
					if (optionDao == null) {
						tracker.setStatus(Messages.SystemMigration_Option_NotExist);
					} else {
						ItemDao value = null;
						if (optionDao.getEnabled()) {
							value = optionDao.getSelection();
							if (value != null) {
								tracker.setTargetValue(value.getId());
								tracker.setTargetName(value.getName());
							}
						}

						if (tracker.getSourceValue().equals(tracker.getTargetValue())) {
							tracker.setSuccess(true);
						} else {
							tracker.setSuccess(false);
							tracker.setStatus(Messages.SystemMigration_Item_NotExist);
						}
					}
				}
			}
		}
	}

	/**
	 * Initializes every binding in every section, then registers it with the pin service when its
	 * type is "pin" or with the dependence service when it is "ocd"; other types are only
	 * initialized.
	 */
	protected void loadBindings() {
		String type;
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (BindingDao binding : sectionDao.getBindings()) {
				binding.initialize();
				type = binding.getType();
				if (type.equals("pin")) {
					loadPinBinding(binding);
				}
				if (type.equals("ocd")) {
					loadOcdCapabilityBinding(binding);
				}
			}
		}
	}

	/**
	 * Returns the cached parse for the device, or unmarshals "<device>_data.xml" from a folder of
	 * the same name under the bundle's resource path. The device name is rewritten by the same
	 * replace call before both the folder and the file name are built. On a JAXB or missing-file
	 * error it logs and returns null without caching, so a later call tries again.
	 */
	protected SectionsPaser getOriginalOptions(String device) {
		if (deviceSectionDataBase.containsKey(device)) {
			return deviceSectionDataBase.get(device);
		} else {
			// Initializing context and unmarshaller.
			JAXBContext jaxbContext;
			try {
				jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.system.riscv.model.parser",
						((Object) this).getClass().getClassLoader(), null);
				Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
				// Initializing file, file input stream and file parser.
				String resourcePath = SystemUtility.getBundlePath("resource");
				String dataPath = resourcePath + Paths.get(device.replace("R9A02G021", "SAPPORO5"), device.replace("R9A02G021", "SAPPORO5") + "_data.xml");
				File file = new File(dataPath);
				InputStream is = new FileInputStream(file);
				deviceSectionDataBase.put(device, (SectionsPaser) unmarshaller.unmarshal(is));
				return deviceSectionDataBase.get(device);
			} catch (JAXBException | FileNotFoundException e) {
				SystemUtility.logExceptionWithMessage(e, "");
			}
			return null;
		}
	}

	/**
	 * Registers an OCD capability whose id and namespace are derived from the binding key; for key
	 * K the id is "tool_ocd_K". The capability is stored on the binding so
	 * unloadOcdCapabilityBinding can remove the same object later.
	 */
	protected void loadOcdCapabilityBinding(BindingDao binding) {
		OcdCapabilityBinding capability = new OcdCapabilityBinding();
		capability.setNamespace("com.velrator.smc.tools.swcomponent.codegenerator." + "io." + binding.getKey());
		capability.setId("tool_ocd_" + binding.getKey());
		capability.setEffective(true);
		capability.setAttribute("outputValue", binding.getActualValue());
		capability.setAttribute("name", binding.getKey());
		SystemUtilityService.getDependenceServiceEntry(project).loadCapability(capability);
		binding.setCapability(capability);
	}

	public void addComposite(IDeviceComposite newComp, String sectionDaoId) {
		allComposite.put(newComp, sectionDaoId);
	}

	/**
	 * Reverses the setup: it de-initializes every option (masked ones too) and unloads each pin or
	 * OCD binding from its service before de-initializing the binding.
	 */
	protected void deInitSettings() {
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (OptionDao optionDao : sectionDao.getOptions()) {
				optionDao.deInitialize();
			}
			for (BindingDao binding : sectionDao.getBindings()) {
				if (binding.getType().equals("pin")) {
					unloadPinBinding(binding);
				}
				if (binding.getType().equals("ocd")) {
					unloadOcdCapabilityBinding(binding);
				}
				binding.deInitialize();
			}
		}
	}

	/**
	 * The pin binding is effective only when the binding itself is enabled at load time; keeping
	 * it on the binding lets unloadPinBinding unregister it later.
	 */
	protected void loadPinBinding(BindingDao binding) {
		PinBinding pinBinding = new PinBinding();
		pinBinding.setFunctionId(binding.getKey());
		pinBinding.setSource(new PinAllocatorSource());
		pinBinding.setEffective(binding.getEnabled());
		SystemUtility.getPinServiceEntry(project).loadBinding(pinBinding);
		binding.setPinBinding(pinBinding);
	}

	protected void unloadOcdCapabilityBinding(BindingDao binding) {
		AbstractCapability capability = binding.getCapability();
		if (capability != null) {
			SystemUtilityService.getDependenceServiceEntry(project).unloadCapability(capability);
		}
	}

	protected void unloadPinBinding(BindingDao binding) {
		PinBinding pinBinding = binding.getPinBinding();
		if (pinBinding != null) {
			SystemUtility.getPinServiceEntry(project).unloadBinding(pinBinding);
		}
	}

	/**
	 * Returns true on the first failing check among unmasked, enabled options that have a
	 * condition. A non-editable option fails only when its selected item's condition is invalid.
	 * For an editable option, ids containing "Id" (case-sensitive) are checked with
	 * validateIdInput. Other ids must parse as a number and must also pass the selection's
	 * condition against the new input.
	 */
	public boolean checkModelHasIssue() {
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (OptionDao option : sectionDao.getOptions()) {
				if (option.getMasked()) {
					continue;
				}
				if (!option.getEnabled()) {
					continue;
				}

				// no condition
				if (option.getCondition() == null) {
					continue;
				}
				// selection condition
				if (!option.getEditable()) {
					if (option.getSelection().getCondition() == null) {
						continue;
					}
					if (!option.getSelection().getCondition().checkIsValided()) {
						return true;
					}
					continue;
				}

				// editable condition

				// check input
				String input = option.getSelection().getInput();
				if (option.getId().contains("Id")) {
					// check is id error.
					if (validateIdInput(input) < 0) {
						return true;
					}
				} else {
					// check is valid.
					if (validateInput(option.getId(), input) < 0) {
						return true;
					}
					// check with source is valid.
					ConditionDao cond = option.getSelection().getCondition();
					if (cond != null) {
						if (!cond.checkIsValidedWithNewValue(option.getId(), input)) {
							return true;
						}
					}
				}
			}

		}
		return false;
	}

	/**
	 * Accepts only "0x" or "0X" followed by exactly 20 hex digits, after trimming, where the last
	 * digit must be 0-9 or a-e. For example, a value ending in "F" returns -1, while the same
	 * value ending in "E" returns 0.
	 */
	protected double validateIdInput(String input) {
		if (input == null) {
			return -1;
		}
		else if (input.trim().matches("^0[xX][0-9a-fA-F]{19}[0-9a-eA-E]$")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Returns the parsed number, so a negative input such as "-5" also yields a negative result
	 * and counts as invalid in checkModelHasIssue; null or non-numeric text returns -1. The
	 * optionId argument is not read here.
	 */
	protected double validateInput(final String optionId, final String input) {
		// in num mode.
		// check is blank.
		if (input == null) {
			return -1;
		}
		// check is num.
		try {
			return new Double(input.trim());
		} catch (java.lang.NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Listeners are held in a HashSet, so they are called in no fixed order and a listener added
	 * twice is called once.
	 */
	public void notifyIsDirty() {
		// no listener registered
		if (modelListners == null) {
			return;
		}
		for (IModelChangeListener listener : modelListners) {
			listener.modelChanged();
		}
	}

	public void addModleListener(final IModelChangeListener listener) {
		if (modelListners == null) {
			modelListners = new HashSet<IModelChangeListener>();
		}

		modelListners.add(listener);
	}

	public void removeModleListener(IModelChangeListener listener) {
		if (modelListners == null) {
			return;
		}
		modelListners.remove(listener);
	}

	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * Loads "/resource/<device>/message_en.properties" from the class's resources, using the same
	 * device-name rewrite as getOriginalOptions; in a Japanese locale, "_en" in the path becomes
	 * "_ja". Reusing and clearing the existing Properties drops keys from the previous load.
	 */
	protected void initialLanguage() {
		if (properties == null) {
			properties = new Properties();
		} else {
			properties.clear();
		}
		String propertyPath = "/resource/" + device.replace("R9A02G021", "SAPPORO5") + "/message_en.properties";
		if (isJapEnv) {
			propertyPath = propertyPath.replace("_en", "_ja");
		}

		try {
			properties.load(((Object) this).getClass().getResourceAsStream(propertyPath));
		} catch (IOException e) {
			SystemUtility.logExceptionWithMessage(e, "");
		}
	}

	/**
	 * Loads the message file on the first lookup only; later calls reuse the loaded properties.
	 */
	public String getLanguageByKey(String name) {
		if (properties == null) {
			initialLanguage();
		}
		return replaceProperty(name);
	}

	/**
	 * Expands "${key}" references repeatedly until none remain. For example, with a = "Hi ${b}"
	 * and b = "there", looking up a returns "Hi there". Expansion stops at the first reference
	 * whose key is absent, and that text is returned unexpanded.
	 */
	protected String replaceProperty(String name) {
		String property = properties.getProperty(name);
		// replace property
		while (property != null && property.contains("${")) {
			String subString = property.substring(property.indexOf("${") + "${".length(), property.indexOf('}'));
			if (properties.getProperty(subString) != null) {
				property = property.replace("${" + subString + "}", properties.getProperty(subString));
			} else {
				// unresolved reference, stop instead of looping forever
				break;
			}
		}
		return property;
	}

	/**
	 * Replaces the "tool"/"System" child of the root memento, creating it if needed. Each unmasked
	 * option stores its selection, its enabled flag and every item's enabled flag; input and value
	 * are stored only for items of type "dynamic".
	 */
	public void saveContent(Memento rootMemento) {
		Memento memento = rootMemento.getChild("tool", "System");
		if (memento == null) {
			memento = new Memento("tool", "System");
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();
		for (SectionDao sectionDao : sectionsService.getSections()) {
			Memento sectionMemento = new Memento("section", sectionDao.getId());
			memento.putChild(sectionMemento);

			for (OptionDao option : sectionDao.getOptions()) {
				if (option.getMasked()) {
					continue;
				}
				Memento optionMemento = new Memento("option", option.getId());
				sectionMemento.putChild(optionMemento);
				optionMemento.putString("selection", option.getSelection().getId());
				optionMemento.putBoolean("enabled", option.getEnabled());

				for (ItemDao item : option.getItems()) {
					Memento itemMemento = new Memento("item", item.getId());
					optionMemento.putChild(itemMemento);
					itemMemento.putBoolean("enabled", item.getEnabled());
					if (item.getType().equals("dynamic")) {
						itemMemento.putString("input", item.getInput());
						itemMemento.putString("value", item.getValue());
					}
				}
			}
		}
	}

	/**
	 * Like saveContent, but it also records section, option and item names. It writes only the
	 * selected item of each option rather than all items.
	 */
	public void saveFullContent(Memento rootMemento) {
		Memento memento = rootMemento.getChild("tool", "System");
		if (memento == null) {
			memento = new Memento("tool", "System");
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();
		for (SectionDao sectionDao : sectionsService.getSections()) {
			Memento sectionMemento = new Memento("section", sectionDao.getId());
			sectionMemento.putString("name", sectionDao.getName());
			memento.putChild(sectionMemento);

			for (OptionDao option : sectionDao.getOptions()) {
				if (option.getMasked()) {
					continue;
				}
				Memento optionMemento = new Memento("option", option.getId());
				sectionMemento.putChild(optionMemento);
				optionMemento.putString("name", option.getName());
				optionMemento.putString("selection", option.getSelection().getId());
				optionMemento.putBoolean("enabled", option.getEnabled());

				ItemDao item = option.getSelection();
				Memento itemMemento = new Memento("item", item.getId());
				optionMemento.putChild(itemMemento);
				itemMemento.putBoolean("enabled", item.getEnabled());
				itemMemento.putString("name", item.getName());
				if (item.getType().equals("dynamic")) {
					itemMemento.putString("input", item.getInput());
					itemMemento.putString("value", item.getValue());
				}
			}
		}
	}

	/**
	 * Rebuilds the options from scratch, so values the memento does not mention return to their
	 * initialized state. Entries for unknown sections, options or items are skipped. A stored
	 * selection is applied only if the option still contains that item id.
	 */
	public void deserializationData(Memento rootMemento) {
		intializeOptions();

		Memento memento = rootMemento.getChild("tool", "System");
		if (memento != null) {
			for (Memento sectionMemento : memento.getChildren("section")) {
				SectionDao sectionDao = sectionsService.getSection(sectionMemento.getId());
				if (sectionDao == null) {
					continue;
				}
				for (Memento optionMemento : sectionMemento.getChildren("option")) {
					OptionDao option = sectionDao.getOption(optionMemento.getId());
					if (option == null) {
						continue;
					}
					String selectionId = optionMemento.getString("selection");
					// check selection id is valid.
					if (option.containsItem(selectionId)) {
						option.setSelection(optionMemento.getString("selection"));
					}

					for (Memento itemMemento : optionMemento.getChildren("item")) {
						ItemDao item = option.getItem(itemMemento.getId());
						if (item == null) {
							continue;
						}
						if (item.getType().equals("dynamic")) {
							item.setInput(itemMemento.getString("input"));
							item.setValue(itemMemento.getString("value"));
						}
					}

				}
			}
		}
		// Bindings are loaded only after the stored values are applied, because loading reads each
		// binding's enabled flag and actual value at that moment.
		loadBindings();

	}

	/**
	 * Produces one "system settings" section with a subsection per model section; when there is no
	 * service or no sections, it holds only the text "None.".
	 */
	public List<SectionItem> createClockReport() {
		List<SectionItem> sectionList = new ArrayList<SectionItem>();
		SectionItem ComponentItem = new SectionItem("system settings");
		sectionList.add(ComponentItem);

		if (sectionsService != null) {
			for (SectionDao sectionDao : sectionsService.getSections()) {
				SectionItem sectionItem = new SectionItem(sectionDao.getName());
				createSettingTable(sectionItem, sectionDao, sectionDao.getName());
				ComponentItem.addSubSectionItem(sectionItem);
			}
			if (ComponentItem.getSubSections() == null || ComponentItem.getSubSections().isEmpty()) {
				ComponentItem.addStringTextItem(new StringText("None."));
				return sectionList;
			}
		} else {
			ComponentItem.addStringTextItem(new StringText("None."));
			return sectionList;
		}
		return sectionList;
	}

	/**
	 * Builds one row per option, keyed 0, 1, 2 … in option order, holding the option name and the
	 * name of its selected item; masked options are included here. A section with no options gets
	 * neither a title nor a table.
	 */
	protected void createSettingTable(SectionItem configurationSection, SectionDao sectionDao, String tableName) {
		int rowNum = 0;
		HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
		for (OptionDao option : sectionDao.getOptions()) {
			List<CellData> datas = new ArrayList<CellData>();
			content.put(rowNum, datas);
			datas.add(new CellData(option.getName()));
			datas.add(new CellData(option.getSelection().getName()));
			rowNum++;
		}

		if (!content.isEmpty()) {
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.OptionName));
			headercolumns.add(new Column(Messages.OptionValue));
			configurationSection.addStringTextItem(new StringText(tableName + ":"));
			TableX table = new TableX(headercolumns, content, tableName);
			configurationSection.addTableItem(table);
		}
	}

	/**
	 * Creates and caches adapters on first request. The file source class is loaded by name from
	 * the package path of the project allocator's sections service, plus the device with "RISCV"
	 * removed, plus "OcdFileSource". That class must have a constructor taking SystemModel. If
	 * loading fails, the error is logged, null is returned and creation is retried on the next
	 * call.
	 */
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IFileSource.class) {
			if (fileSource == null) {
				Class<?> clazz;
				try {
					clazz = Class.forName(
							SystemPageProjectService.getAllocator(project).getSectionsService().getPackagePath() + "."
									+ device.replace("RISCV", "") + "OcdFileSource");
					try {
						fileSource = (IFileSource) clazz.getConstructor(SystemModel.class)
								.newInstance(this);
					} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
							| InvocationTargetException | NoSuchMethodException | SecurityException e) {
						SystemUtility.logExceptionWithMessage(e, "");
					}
				} catch (ClassNotFoundException e) {
					SystemUtility.logExceptionWithMessage(e, "");
				}
			}
			return (T) fileSource;
		}
		if (adapterType == IIssueChecker.class) {
			if (iIssueChecker == null) {
				iIssueChecker = new SystemIssueChecker(this);
			}
			return (T) iIssueChecker;
		}
		if (adapterType == IBoardSource.class) {
			if (boardSource == null) {
				boardSource = new SystemBoardSource(this);
			}
			return (T) boardSource;
		}
		if (adapterType == ISMCProject.class) {
			return (T) project;
		}
		return null;
	}

	/**
	 * Unregisters this model's bindings from the project's pin and dependence services.
	 */
	public void dispose() {
		deInitSettings();

	}
}
