package com.velrator.smc.tools.system.rl78.model;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.report.common.CellData;
import com.velrator.smc.report.common.Column;
import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.report.common.StringText;
import com.velrator.smc.report.common.TableX;
import com.velrator.smc.service.platform.IBoardSource;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.rl78.Messages;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.board.SystemBoardSource;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rl78.model.service.ConditionDao;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionsService;
import com.velrator.smc.tools.system.rl78.page.IDeviceComposite;
import com.velrator.smc.tools.system.rl78.page.IModelChangeListener;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.velrator.smc.tools.system.rl78.page.SystemUtilityService;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The System page model of an RL78 device group: the sections, options and items read from
 * resource/&lt;device&gt;/&lt;device&gt;_data.xml. Each device subclass sets the project, then calls
 * initializeDevice and initializeData, and supplies its own input checks and file source.
 */
public class SystemModel implements IAdaptable {
	protected ISMCProject project;
	protected Properties properties;
	protected boolean isJapEnv = new Locale("ja").getLanguage().equals(Locale.getDefault().getLanguage());
	protected String device;
	protected IFileSource fileSource;
	/**
	 * Parsed data, shared by all models and keyed by device.
	 */
	protected static Map<String, SectionsPaser> deviceSectionDataBase = new HashMap<String, SectionsPaser>();
	protected SectionsService sectionsService;
	protected static Map<IDeviceComposite, String> allComposite = new HashMap<IDeviceComposite, String>();
	protected Set<IModelChangeListener> modelListners;
	protected IIssueChecker iIssueChecker;
	private IBoardSource boardSource;

	public SectionsService getSectionsService() {
		return sectionsService;
	}

	public ISMCProject getProject() {
		return project;
	}

	protected void initializeDevice() {
		device = SystemUtilityService.getDeviceGroup(project);
	}

	protected void initializeData() {
		intializeOptions();
	}

	/**
	 * Builds the sections from the device data, masks options, then initializes the unmasked ones.
	 */
	public void intializeOptions() {
		sectionsService = new SectionsService(getOriginalOptions(device), this);
		setOptionMask();
		initOptions();
	}

	/**
	 * Hook for device subclasses; masks nothing here.
	 */
	protected void setOptionMask() {
	}

	protected void initOptions() {
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (OptionDao optionDao : sectionDao.getOptions()) {
				if (!optionDao.getMasked()) {
					optionDao.initialize();
				}
			}
		}
	}

	/**
	 * A file that cannot be read is logged and gives null; it is not cached, so it is tried again.
	 */
	protected SectionsPaser getOriginalOptions(String device) {
		if (deviceSectionDataBase.containsKey(device)) {
			return deviceSectionDataBase.get(device);
		}
		String dataPath = SystemUtility.getBundlePath("resource") + Paths.get(device, device + "_data.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		try (InputStream is = new FileInputStream(dataPath)) {
			Unmarshaller unmarshaller = ContextFactory.createContext(new Class[] { SectionsPaser.class }, null)
					.createUnmarshaller();
			deviceSectionDataBase.put(device, (SectionsPaser) unmarshaller.unmarshal(is));
			return deviceSectionDataBase.get(device);
		} catch (JAXBException | IOException e) {
			SystemUtility.logException(e);
		}
		return null;
	}

	public void addComposite(IDeviceComposite newComp, String sectionDaoId) {
		allComposite.put(newComp, sectionDaoId);
	}

	/**
	 * True at the first enabled, unmasked option with a condition whose selection fails its check.
	 * An editable option is checked on its input: an option whose id contains "Id" with
	 * validateIdInput, any other with validateInput and then its item's condition.
	 */
	public boolean checkModelHasIssue() {
		for (SectionDao sectionDao : sectionsService.getSections()) {
			for (OptionDao option : sectionDao.getOptions()) {
				if (option.getMasked() || !option.getEnabled() || option.getCondition() == null) {
					continue;
				}
				ConditionDao cond = option.getSelection().getCondition();
				if (!option.getEditable()) {
					if (cond != null && !cond.checkIsValided()) {
						return true;
					}
					continue;
				}
				String input = option.getSelection().getInput();
				if (option.getId().contains("Id")) { //$NON-NLS-1$
					if (validateIdInput(input) < 0) {
						return true;
					}
				} else {
					if (validateInput(option.getId(), input) < 0) {
						return true;
					}
					if (cond != null && !cond.checkIsValidedWithNewValue(option.getId(), input)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 0 accepts the id and -1 rejects it; device subclasses give the length of their id.
	 */
	protected double validateIdInput(String input) {
		if (input == null) {
			return -1;
		}
		return 0;
	}

	/**
	 * A negative result rejects the input: here anything that is not a non-negative number.
	 */
	protected double validateInput(String optionId, String input) {
		if (input == null) {
			return -1;
		}
		try {
			return Double.parseDouble(input.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public void notifyIsDirty() {
		if (modelListners == null) {
			return;
		}
		for (IModelChangeListener listener : modelListners) {
			listener.modelChanged();
		}
	}

	public void addModleListener(IModelChangeListener listener) {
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

	protected void initialLanguage() {
		properties = new Properties();
		String propertyPath = "/resource/" + device + "/message_" + (isJapEnv ? "ja" : "en") + ".properties"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		try {
			properties.load(getClass().getResourceAsStream(propertyPath));
		} catch (IOException e) {
			SystemUtility.logException(e);
		}
	}

	/**
	 * The text of a message key, with ${key} references in it replaced by their own texts.
	 */
	public String getLanguageByKey(String name) {
		if (properties == null) {
			initialLanguage();
		}
		String property = properties.getProperty(name);
		while (property != null && property.contains("${")) { //$NON-NLS-1$
			String key = property.substring(property.indexOf("${") + 2, property.indexOf('}')); //$NON-NLS-1$
			if (properties.getProperty(key) == null) {
				break;
			}
			property = property.replace("${" + key + "}", properties.getProperty(key)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return property;
	}

	/**
	 * Writes the "System" tool element: per section, each unmasked option with its selection and
	 * enabled state and its items; a dynamic item also carries its input and value.
	 */
	public void saveContent(Memento rootMemento) {
		Memento memento = rootMemento.getChild("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
		if (memento == null) {
			memento = new Memento("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();
		for (SectionDao sectionDao : sectionsService.getSections()) {
			Memento sectionMemento = new Memento("section", sectionDao.getId()); //$NON-NLS-1$
			memento.putChild(sectionMemento);
			for (OptionDao option : sectionDao.getOptions()) {
				if (option.getMasked()) {
					continue;
				}
				Memento optionMemento = new Memento("option", option.getId()); //$NON-NLS-1$
				sectionMemento.putChild(optionMemento);
				optionMemento.putString("selection", option.getSelection().getId()); //$NON-NLS-1$
				optionMemento.putBoolean("enabled", option.getEnabled()); //$NON-NLS-1$
				for (ItemDao item : option.getItems()) {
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
	 * Rebuilds the options from the device data, then takes the saved selections and the inputs
	 * and values of dynamic items; a selection that names no item of the option is ignored.
	 */
	public void deserializationData(Memento rootMemento) {
		intializeOptions();
		Memento memento = rootMemento.getChild("tool", "System"); //$NON-NLS-1$ //$NON-NLS-2$
		if (memento == null) {
			return;
		}
		for (Memento sectionMemento : memento.getChildren("section")) { //$NON-NLS-1$
			SectionDao sectionDao = sectionsService.getSection(sectionMemento.getId());
			if (sectionDao == null) {
				continue;
			}
			for (Memento optionMemento : sectionMemento.getChildren("option")) { //$NON-NLS-1$
				OptionDao option = sectionDao.getOption(optionMemento.getId());
				if (option == null) {
					continue;
				}
				String selectionId = optionMemento.getString("selection"); //$NON-NLS-1$
				if (selectionId != null && option.getItem(selectionId) != null) {
					option.setSelection(selectionId);
				}
				for (Memento itemMemento : optionMemento.getChildren("item")) { //$NON-NLS-1$
					ItemDao item = option.getItem(itemMemento.getId());
					if (item != null && item.getType().equals("dynamic")) { //$NON-NLS-1$
						item.setInput(itemMemento.getString("input")); //$NON-NLS-1$
						item.setValue(itemMemento.getString("value")); //$NON-NLS-1$
					}
				}
			}
		}
	}

	public void dispose() {
		if (sectionsService == null) {
			return;
		}
		for (OptionDao option : sectionsService.getOptions()) {
			option.deInitialize();
		}
	}

	/**
	 * One table per section with the name and selected item of each option.
	 */
	public List<SectionItem> createClockReport() {
		List<SectionItem> sectionList = new ArrayList<SectionItem>();
		SectionItem componentItem = new SectionItem("system settings"); //$NON-NLS-1$
		sectionList.add(componentItem);
		if (sectionsService != null) {
			for (SectionDao sectionDao : sectionsService.getSections()) {
				SectionItem sectionItem = new SectionItem(sectionDao.getName());
				createSettingTable(sectionItem, sectionDao, sectionDao.getName());
				componentItem.addSubSectionItem(sectionItem);
			}
		}
		if (componentItem.getSubSections() == null || componentItem.getSubSections().isEmpty()) {
			componentItem.addStringTextItem(new StringText("None.")); //$NON-NLS-1$
		}
		return sectionList;
	}

	protected void createSettingTable(SectionItem configurationSection, SectionDao sectionDao, String tableName) {
		Map<Integer, List<CellData>> content = new HashMap<Integer, List<CellData>>();
		for (OptionDao option : sectionDao.getOptions()) {
			if (option.getMasked()) {
				continue;
			}
			List<CellData> datas = new ArrayList<CellData>();
			datas.add(new CellData(option.getName()));
			datas.add(new CellData(option.getSelection().getName()));
			content.put(content.size(), datas);
		}
		if (!content.isEmpty()) {
			List<Column> headercolumns = new ArrayList<Column>();
			headercolumns.add(new Column(Messages.OptionName));
			headercolumns.add(new Column(Messages.OptionValue));
			configurationSection.addStringTextItem(new StringText(tableName + ":")); //$NON-NLS-1$
			configurationSection.addTableItem(new TableX(headercolumns, content, tableName));
		}
	}

	/**
	 * The issue checker and board source are created on first request. Device subclasses add
	 * their file source.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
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
}
