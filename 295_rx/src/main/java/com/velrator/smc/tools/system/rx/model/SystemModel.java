/*
 * Holds the System settings of one project: its sections, options and items come from a
 * device-specific XML data file, parsed once per device group into a shared cache and wrapped in a
 * sections service. After construction, deserializationData has to run before dispose, because it
 * creates the debug binding that deInitSettings disconnects. It initializes options, applies saved
 * values, then loads bindings and registers pin bindings with the project's pin service.
 * saveContent and saveFullContent write the settings back under a tool memento with id System. The
 * model also checks option conditions, fills migration trackers, builds report tables, resolves
 * localized strings and hands out adapters.
 */
package com.velrator.smc.tools.system.rx.model;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.IToolDeserializeTracker;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rx.Messages;
import com.velrator.smc.tools.system.rx.SystemDeserializeTracker;
import com.velrator.smc.tools.system.rx.SystemUtility;
import com.velrator.smc.tools.system.rx.Tracker;
import com.velrator.smc.tools.system.rx.binding.PinAllocatorSource;
import com.velrator.smc.tools.system.rx.binding.PinBinding;
import com.velrator.smc.tools.system.rx.board.SystemBoardSource;
import com.velrator.smc.tools.system.rx.debug.IDebugSetting;
import com.velrator.smc.tools.system.rx.debug.SettingBindingDebugger;
import com.velrator.smc.tools.system.rx.debug.SystemDebugSetting;
import com.velrator.smc.tools.system.rx.device.all.RXSectionsService;
import com.velrator.smc.tools.system.rx.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rx.model.service.BindingDao;
import com.velrator.smc.tools.system.rx.model.service.ConditionDao;
import com.velrator.smc.tools.system.rx.model.service.ItemDao;
import com.velrator.smc.tools.system.rx.model.service.OptionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionDao;
import com.velrator.smc.tools.system.rx.model.service.SectionsService;
import com.velrator.smc.tools.system.rx.page.IDeviceComposite;
import com.velrator.smc.tools.system.rx.page.IModelChangeListener;
import com.velrator.smc.tools.system.rx.page.SystemIssueChecker;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Path;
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
	//project
	private ISMCProject project;
	//locale
	protected Properties properties;
	/**
	 * Read once per instance from the JVM default locale, so a later change of default locale does
	 * not switch the bundle that initialLanguage picks.
	 */
	private boolean isJapEnv = "ja".equals(Locale.getDefault().getLanguage()); //$NON-NLS-1$
	//device
	private String device;
	//dirty flag
	protected boolean isDirty = false;
	//section database
	private static Map<String, SectionsPaser> deviceSectionDataBase = new HashMap<String, SectionsPaser>();
	//pin service
	protected IPinServiceEntry pinServiceEntry;
	//model 
	private SectionsService sectionsService;
	//composite map, <composite,sectionId>
	private static Map<IDeviceComposite, String> allComposite = new HashMap<IDeviceComposite, String>();
	//model listener
	private Set<IModelChangeListener> modelListners;
	//issue
	private IIssueChecker iIssueChecker;
	//board source
	private IBoardSource boardSource;
	//debug setting
	private IDebugSetting debugSetting;
	/**
	 * Created in deserializationData and disconnected in deInitSettings; it stays null until the
	 * first deserialization.
	 */
	private SettingBindingDebugger debugBinding;
	//xml path start: resource/
	private static final Path DEFAULT_DATA = Paths.get("RX","RX_data.xml"); //$NON-NLS-1$ //$NON-NLS-2$

	
	/**
	 * Resolves the device group from the project's platform, loads that group's section data (from
	 * the shared cache when already parsed) and builds the sections service from it. The parsed
	 * data is null when the file could not be read, and it is still passed on.
	 */
	public SystemModel(ISMCProject project) {
		this.project = project;
		
		//load device's section data
		device = SystemUtility.getPlatform(project).getGroup();
		SectionsPaser paser = getOriginalOptions(device);
		sectionsService = createSectionsService(paser);
	}


	public SectionsService getSectionsService() {
		return sectionsService;
	}

	
	private SectionsService createSectionsService(SectionsPaser paser) {
		// Builds a device-specific class name; for example, group "RX65N" gives
		// com.velrator.smc.tools.system.rx.device.rx65n.RX65NSectionsService. Locale.ENGLISH keeps
		// the package part from changing under locales with other case rules. Any failure here
		// falls back to RXSectionsService.
		String className = "com.velrator.smc.tools.system.rx.device." + device.toLowerCase(Locale.ENGLISH) + "." + device + "SectionsService"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Class<?> clazz;
		try {
			clazz = Class.forName(className);
			Constructor<?> constructor = clazz.getConstructor(SectionsService.class, ISMCProject.class);
			return (SectionsService) constructor.newInstance(paser, this);
		} catch (Exception e) {
			return new RXSectionsService(paser, this);
		}
	}
	
	public ISMCProject getProject() {
		return project;
	}
	
	/**
	 * Compares each tracked option from an older project with the current model. Options the
	 * current device data no longer defines get the option-not-exist status. The rest succeed only
	 * when the current selection's id equals the tracker's source value. Sections absent from the
	 * current model are skipped, so their trackers are left untouched.
	 */
	public void getSectionOptionChangeStatus(IToolDeserializeTracker toolDeserializeTracker){
		SystemDeserializeTracker systemDeserializeTracker = (SystemDeserializeTracker) toolDeserializeTracker;
		// 1. get section in old version
		for ( String sectionKey : systemDeserializeTracker.getSectionTrackers().keySet()){
			// get section in current version
			SectionDao sectionDao = sectionsService.getSection(sectionKey);
			if(sectionDao != null){
				// 2. get option in old version
				for (Collection<Tracker> trackers : systemDeserializeTracker.getSectionTrackers().get(sectionKey).values()){
					for(Tracker tracker : trackers){
						// check option exist or not
						OptionDao optionDao = sectionDao.getOption(tracker.getId());
						if (optionDao == null){
							tracker.setStatus(Messages.SystemMigration_Option_NotExist);
						}else {
							// check item exist or not
							ItemDao value = null;
							// Target value and name are taken only from an enabled option with a
							// selection; otherwise the tracker keeps whatever target it already
							// had.
							if (optionDao.getEnabled()){
								value = optionDao.getSelection();
								if (value != null){
									tracker.setTargetValue(value.getId());
									tracker.setTargetName(value.getName());
								}
							}
							// The source value is the receiver of equals, so it is expected to be
							// non-null. For example, source a with current selection a succeeds,
							// while current selection b fails with the item-not-exist status.
							if(tracker.getSourceValue().equals(tracker.getTargetValue())){
								tracker.setSuccess(true);
							}else{
								tracker.setSuccess(false);
								tracker.setStatus(Messages.SystemMigration_Item_NotExist);
							}
						}
					}
				}
			}
		}
	}
	

	/***** initialize and de-initialize *****/
	
	private void loadBindings() {
		// Every binding is initialized, and those of type pin are also registered with the pin
		// service; this runs after the debug binding is created in deserializationData.
		for ( SectionDao sectionDao: sectionsService.getSections() ) {
			for (BindingDao binding: sectionDao.getBindings()) {
				binding.initialize();
				if (binding.getType().equals("pin")) { //$NON-NLS-1$
					loadPinBinding(binding);
				}
			}
		}
	}

	
	/**
	 * Parses the device's section data once per device group and keeps it in a static cache shared
	 * by every model in the JVM. For group RX65N the file is RX65N/RX65N_data.xml appended to the
	 * bundle's resource path, with RX/RX_data.xml used when that file does not exist. On a JAXB or
	 * missing-file error it logs and returns null without caching, so a later call tries again.
	 */
	private SectionsPaser getOriginalOptions(String device) {
		if (deviceSectionDataBase.containsKey(device)) {
			return deviceSectionDataBase.get(device);
		}

		try {
			JAXBContext jaxbContext = ContextFactory.createContext(
					new Class[] { SectionsPaser.class }, null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

			String resourcePath = SystemUtility.getBundlePath("resource"); //$NON-NLS-1$
			File file = new File(resourcePath
					+ Paths.get(device,device+"_data.xml")); //$NON-NLS-1$
			if (!file.exists()) { // device's xml file does not exist
				file = new File(resourcePath + DEFAULT_DATA);
			}
			InputStream is = new FileInputStream(file);
			deviceSectionDataBase.put(device,
					(SectionsPaser) unmarshaller.unmarshal(is));
			return deviceSectionDataBase.get(device);
		} catch (JAXBException | FileNotFoundException e) {
			SystemUtility.logException(e);
		}

		return null;
	}
	
	/**
	 * The composite map is static, so composites from every model share one table, each composite
	 * mapped to its section id; adding the same composite again replaces its section id.
	 */
	public void addComposite(IDeviceComposite newComp, String sectionDaoId) {
		allComposite.put(newComp, sectionDaoId);
	}
	
	/**
	 * Disconnects the debug binding first, then de-initializes every option and binding;
	 * debugBinding is set only by deserializationData, so that has to have run before this. Pin
	 * bindings are unloaded from the pin service before their binding is de-initialized.
	 */
	protected void deInitSettings() {
		debugBinding.disconnect();
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (OptionDao optionDao : sectionDao.getOptions()) {
				optionDao.deInitialize();
			}
			for (BindingDao binding: sectionDao.getBindings()) {
				if (binding.getType().equals("pin")) { //$NON-NLS-1$
					unloadPinBinding(binding);
				}
				binding.deInitialize();
			}
		}
	}
	
	/**
	 * Uses the binding's key as the pin function id and marks it effective according to the
	 * binding's enabled flag. It registers the result with the project's pin service and stores it
	 * on the BindingDao so unloadPinBinding can find it later.
	 */
	protected void loadPinBinding(BindingDao binding) {
		PinBinding pinBinding = new PinBinding();
		pinBinding.setFunctionId(binding.getKey());
		pinBinding.setSource(new PinAllocatorSource());
		pinBinding.setEffective(binding.getEnabled());

		SystemUtility.getPinServiceEntry(project).loadBinding(pinBinding);

		binding.setPinBinding(pinBinding);
	}
	
	protected void unloadPinBinding(BindingDao binding) {
		PinBinding pinBinding = binding.getPinBinding();
		// Bindings that were never loaded have no PinBinding and are skipped.
		if (pinBinding != null) {
			SystemUtility.getPinServiceEntry(project).unloadBinding(pinBinding);
		}
	}
	
	/**
	 * Returns true at the first option whose selected item fails its condition, and false when
	 * none does. Disabled options and options without a condition of their own are skipped, but
	 * the check itself uses the selected item's condition.
	 */
	public boolean checkModelHasIssue() {

		for ( SectionDao sectionDao: sectionsService.getSections() ) {
			for (OptionDao option: sectionDao.getOptions()) {
				if (!option.getEnabled() || option.getCondition() == null) {
					continue;
				}
				
				// Non-editable options are checked on their stored state. Editable ones below pass
				// the option id and the selected item's current input, so the condition is
				// evaluated against the typed value.
				if (!option.getEditable()) {
					if ( (option.getSelection().getCondition() != null) && 
							(!option.getSelection().getCondition().checkIsValided()) ) {
						return true;
					}
					continue;
				}
				
				String input = option.getSelection().getInput();
				ConditionDao cond = option.getSelection().getCondition();
				if ((cond != null) && (!cond.checkIsValidedWithNewValue(option.getId(), input))) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/***** notification *****/
	
	public void notifyIsDirty() {
		// The listener set is created only on first add, so notification does nothing until a
		// listener registers.
		if (modelListners == null) {
			return;
		}
		// Listeners are kept in a HashSet, so they are called in no fixed order.
		for (IModelChangeListener listener: modelListners) {
			listener.modelChanged();
		}
	}
	/**
	 * add modelChangeListener
	 * @param listener
	 */
	public void addModleListener(IModelChangeListener listener){
		if (modelListners == null) {
			modelListners = new HashSet<IModelChangeListener>();
		}
		// Adding the same listener twice keeps a single entry, so it is notified once.
		modelListners.add(listener);
	}
	
	/**
	 * remove by this modelChangeListener
	 * @param listener
	 */
	public void removeModleListener(IModelChangeListener listener){
		if (modelListners == null) {
			return;
		}
		modelListners.remove(listener);
	}
	
	public boolean isDirty() {
		return isDirty;
	}
	
	/***** language *****/
	
	protected void initialLanguage() {
		// Clears and reloads the same Properties object so repeated calls do not mix in keys from
		// an earlier load.
		if (properties == null) {
			properties = new Properties();
		} else {
			properties.clear();
		}
		String propertyPath = "/OSGI-INF/l10n/bundle.properties"; //$NON-NLS-1$
		// In a Japanese default locale the path becomes /OSGI-INF/l10n/bundle_ja.properties.
		if (isJapEnv) {
			propertyPath = propertyPath.replace("bundle", "bundle_ja"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		try {
			properties.load(this.getClass().getResourceAsStream(propertyPath));
		} catch (IOException e) {
			SystemUtility.logException(e);
		}
	}
	
	/**
	 * Loads the properties lazily on first use, then resolves the key with placeholder
	 * substitution; returns null for an unknown key.
	 */
	public String getLanguageByKey(String name) {
		if (properties == null) {
			initialLanguage();
		}
		return replaceProperty(name);
	}
	
	/**
	 * Repeatedly replaces the first ${key} reference with that key's value until none remain. For
	 * example, with a=Hello ${b} and b=World, a resolves to Hello World. Each pass replaces every
	 * occurrence of that reference, and references inside the substituted text are handled by
	 * later passes.
	 */
	private String replaceProperty(String name) {
		String property = properties.getProperty(name);
		while ((property != null) && (property.contains("${"))) { //$NON-NLS-1$
			String subString = property.substring(property.indexOf("${") + 2, //$NON-NLS-1$
					property.indexOf('}'));
			if (properties.getProperty(subString) != null) {
				property = property.replace("${" + subString + "}", //$NON-NLS-1$ //$NON-NLS-2$
						properties.getProperty(subString));
			} else {
				// unresolved reference, stop substituting
				break;
			}
		}
		return property;
	}

	/***** serialization *****/
	
	public void saveContent(Memento rootMemento) {
		/* <tool> */
		Memento memento = rootMemento.getChild("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
		// Reuses an existing tool child with id System or adds a new one, then clears its children
		// so each save replaces earlier content rather than appending to it.
		if (memento == null) {
			memento = new Memento("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();
		
		// Writes every section, option and item. Each option stores its selected item id and
		// enabled flag, and each item stores its enabled flag, with input and value only for
		// dynamic items. Every option needs a selection here, since its id is read directly.
		for (SectionDao sectionDao : sectionsService.getSections()) {
			/* <section> */
			Memento sectionMemento = new Memento("section", sectionDao.getId());  //$NON-NLS-1$
			memento.putChild(sectionMemento);


			for (OptionDao option : sectionDao.getOptions()) {
				/* <option> */
				Memento optionMemento = new Memento("option", option.getId()); //$NON-NLS-1$
				sectionMemento.putChild(optionMemento);
				
				optionMemento.putString("selection", option.getSelection().getId()); //$NON-NLS-1$
				optionMemento.putBoolean("enabled", option.getEnabled()); //$NON-NLS-1$
				
				for (ItemDao item : option.getItems()) {
					/* <item> */			
					Memento itemMemento = new Memento("item", item.getId()); //$NON-NLS-1$
					optionMemento.putChild(itemMemento);
						
					itemMemento.putBoolean("enabled", item.getEnabled()); //$NON-NLS-1$
					
					if (item.getType().equals("dynamic")) { //$NON-NLS-1$
						itemMemento.putString("input", item.getInput()); //$NON-NLS-1$
						itemMemento.putString("value", item.getValue()); //$NON-NLS-1$
					} 	
				}	
			}
		}
		
	}
	
	
	/**
	 * save full content
	 * @param rootMemento
	 */
	public void saveFullContent(Memento rootMemento) {
		/* <tool> */
		Memento memento = rootMemento.getChild("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
		// Same tool-child handling as saveContent, so a full save also replaces what was there.
		if (memento == null) {
			memento = new Memento("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();
		
		// Unlike saveContent, this adds names for sections, options and items, but writes only the
		// selected item of each option rather than all its items.
		for (SectionDao sectionDao : sectionsService.getSections()) {
			/* <section> */
			Memento sectionMemento = new Memento("section", sectionDao.getId());  //$NON-NLS-1$
			sectionMemento.putString("name", sectionDao.getName());	//$NON-NLS-1$
			memento.putChild(sectionMemento);

			for (OptionDao option : sectionDao.getOptions()) {
				/* <option> */
				Memento optionMemento = new Memento("option", option.getId()); //$NON-NLS-1$
				sectionMemento.putChild(optionMemento);
				optionMemento.putString("name", option.getName()); //$NON-NLS-1$
				optionMemento.putString("selection", option.getSelection().getId()); //$NON-NLS-1$
				optionMemento.putBoolean("enabled", option.getEnabled()); //$NON-NLS-1$
				
				
				ItemDao item = option.getSelection() ;
				
				/* <item> */			
				Memento itemMemento = new Memento("item", item.getId()); //$NON-NLS-1$
				optionMemento.putChild(itemMemento);

				itemMemento.putBoolean("enabled", item.getEnabled()); //$NON-NLS-1$
				itemMemento.putString("name", item.getName()); //$NON-NLS-1$
				if (item.getType().equals("dynamic")) { //$NON-NLS-1$
					itemMemento.putString("input", item.getInput()); //$NON-NLS-1$
					itemMemento.putString("value", item.getValue()); //$NON-NLS-1$
				}
			}
		}
	}
	
	/**
	 * Order matters: options are initialized first and saved values are applied over them. Only
	 * then are the debug binding created and bindings loaded, so bindings and pins see the
	 * restored selections. This is also where debugBinding gets the value that de-initialization
	 * needs.
	 */
	public void deserializationData(Memento rootMemento) {
		sectionsService.initOptions();

		deserializeSetting(rootMemento);

		debugBinding = new SettingBindingDebugger(sectionsService, project);
		loadBindings();
	}
	
	/**
	 * Applies saved selections to matching sections and options. It skips sections, options or
	 * items the current device data does not define, and options whose saved selection is not one
	 * of their items. Only the selection and, for dynamic items, input and value are restored;
	 * saved enabled flags and names are not read back.
	 */
	private void deserializeSetting(Memento rootMemento) {
		Memento memento = rootMemento.getChild("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
		if (memento == null) {
			return;
		}
		
		for (Memento sectionMemento : memento.getChildren("section")) { //$NON-NLS-1$
			SectionDao sectionDao = sectionsService.getSection(sectionMemento.getId());
			if (sectionDao == null) {
				continue;
			}

			for (Memento optionMemento: sectionMemento.getChildren("option")) { //$NON-NLS-1$
				OptionDao option = sectionDao.getOption(optionMemento.getId());
				if ((option == null) || (option.getItem(optionMemento.getString("selection")) == null)) { //$NON-NLS-1$
					continue;
				}
				option.setSelection(optionMemento.getString("selection")); //$NON-NLS-1$

				for (Memento itemMemento : optionMemento.getChildren("item")) { //$NON-NLS-1$
					ItemDao item = option.getItem(itemMemento.getId());
					if ((item == null)|| (!item.getType().equals("dynamic"))) { //$NON-NLS-1$
						continue;
					}
					
					item.setInput(itemMemento.getString("input")); //$NON-NLS-1$
					item.setValue(itemMemento.getString("value")); //$NON-NLS-1$
				}
			}
		}
	}
	
	
	/***** report *****/
	public List<SectionItem> createReport(){
		// Always returns a one-element list: a top-level item titled SystemReport_SystemSettings.
		// It holds one subsection per section, or SystemReport_None text when there is no sections
		// service or it has no sections.
		List<SectionItem> sectionList = new ArrayList<SectionItem>();
		SectionItem ComponentItem = new SectionItem(Messages.SystemReport_SystemSettings);
		sectionList.add(ComponentItem);
		//if there is a sections service in model
		if (sectionsService != null){
			
			for (SectionDao sectionDao : sectionsService.getSections()) {
				SectionItem sectionItem = new SectionItem(sectionDao.getName());
				createSettingTable(sectionItem,sectionDao,sectionDao.getName());
				ComponentItem.addSubSectionItem(sectionItem);
			}
			if (ComponentItem.getSubSections() == null || ComponentItem.getSubSections().isEmpty())
				ComponentItem.addStringTextItem(new StringText(Messages.SystemReport_None));
		}
		else
			ComponentItem.addStringTextItem(new StringText(Messages.SystemReport_None));
		
		return sectionList;
	}
	/**
	 * Builds a two-column table of option name and selected item name, one row per option keyed
	 * from zero in option order. For a section with options A and B, rows 0 and 1 hold A and B. A
	 * section with no options gets no table.
	 */
	private void createSettingTable(SectionItem configurationSection,SectionDao sectionDao,String tableName) {
		int rowNum = 0;
		HashMap<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
		for (OptionDao option : sectionDao.getOptions()) {
			List<CellData> datas = new ArrayList<CellData>();
			content.put(rowNum, datas);		
			datas.add(new CellData(option.getName()));
			datas.add(new CellData(option.getSelection().getName()));
			rowNum++;
		}
		if(!content.isEmpty()){
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.SystemReport_SettingName));
			headercolumns.add(new Column(Messages.SystemReport_Value));
			TableX table = new TableX(headercolumns, content,tableName);
			configurationSection.addTableItem(table);
		}
	}
	
	/**
	 * The issue checker, board source and debug setting are created on first request and cached,
	 * each built around this model. The project is returned directly, and any other type yields
	 * null.
	 */
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IIssueChecker.class) {
			if (iIssueChecker == null) {
				iIssueChecker = new SystemIssueChecker(this);
			}
			return (T) iIssueChecker;
		}
		if (adapterType == ISMCProject.class) {
			return (T) project;
		}
		
		if (adapterType == IBoardSource.class) {
			if (boardSource == null) {
				boardSource = new SystemBoardSource(this);
			}
			return (T) boardSource;
		}
		
		if (adapterType == IDebugSetting.class) {
			if (debugSetting == null) {
				debugSetting = new SystemDebugSetting(this);
			}
			return (T) debugSetting;
		}
		return null;
	}

	/**
	 * Only de-initializes settings; SystemTool.disposeModel releases the project's allocator
	 * afterwards.
	 */
	public void dispose() {
		deInitSettings();
	}
}
