/*
 * Keeps one OptionService per project and reads and writes its option settings as Memento trees
 * under a "tool"/"Clock" node. A project's service is built from an Options model parsed with JAXB
 * from a per-device option.xml resource. The parsed model is cached per device value in
 * optionsMap, and the service is cached per project in projectOptionserviceMap. getOptionService
 * or setOptionService must run before a service exists to pass to the serialize or deserialize
 * methods. dispose drops both cache entries for the project.
 */
package com.velrator.smc.tools.clocks.common.model.service;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.components.common.DeviceType;
import com.sun.xml.bind.v2.ContextFactory;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.Status;
import org.osgi.framework.ServiceReference;

public class OptionEntryService {

	ServiceReference<IPlatformService> platformServiceReference = SMCPlugin.getServiceReference(IPlatformService.class);
	IPlatformService iPlatformService = SMCPlugin
			.getService(platformServiceReference);	

	/**
	 * Parsed Options, keyed by DeviceType value and filled lazily by getOptions; dispose removes a
	 * device's entry, so the next lookup re-parses its XML.
	 */
	private static Map<String,Options> optionsMap = new HashMap<String,Options>();
	/**
	 * One OptionService per project; entries are added only when a device type could be resolved.
	 */
	private static Map<ISMCProject,OptionService> projectOptionserviceMap = new HashMap<ISMCProject,OptionService>();
	
	/**
	 * On a cache miss this resolves the project's platform entry and device type; when no device
	 * type matches, nothing is stored and the final get returns null, so later calls repeat the
	 * lookup.
	 */
	public static OptionService getOptionService(ISMCProject project)
	{
		if (projectOptionserviceMap.containsKey(project)) {
			return projectOptionserviceMap.get(project);
		}

		ServiceReference<IPlatformService> platformServiceReference = SMCPlugin
				.getServiceReference(IPlatformService.class);
		IPlatformService iPlatformService = SMCPlugin
				.getService(platformServiceReference);
		IPlatformServiceEntry platformServiceEntry = iPlatformService
				.getServiceEntry(project);

		DeviceType deviceType = getDeviceType(platformServiceEntry);
		if(deviceType!=null){
			projectOptionserviceMap.put(project, new OptionService(
					getOptions(deviceType.getValue()), project));			
		}
		return projectOptionserviceMap.get(project);
	}
	
	/**
	 * Registers a service the same way getOptionService does, but returns nothing and does nothing
	 * when the project already has one.
	 */
	public static void setOptionService(ISMCProject project,Memento rootMemento) {
		if (projectOptionserviceMap.containsKey(project) == false) {
			ServiceReference<IPlatformService> platformServiceReference = SMCPlugin
					.getServiceReference(IPlatformService.class);
			IPlatformService iPlatformService = SMCPlugin
					.getService(platformServiceReference);
			IPlatformServiceEntry platformServiceEntry = iPlatformService
					.getServiceEntry(project);
			DeviceType deviceType = getDeviceType(platformServiceEntry);
			if (deviceType != null) {
				projectOptionserviceMap.put(project, new OptionService(
						getOptions(deviceType.getValue()), project));
			}
		}
	}


	/**
	 * Restores saved selections and item states onto an existing service; options or items
	 * matching neither id nor funId are skipped, and masked options are never restored because
	 * both lookups filter them out.
	 */
	public static void deserializeSetting(OptionService optionService,Memento rootMemento){
		Memento memento = rootMemento.getChild("tool", "Clock");
		if (memento == null) {
			return;
		}
		OptionItem optionItem = null;
		Options.Option.Item item = null;
		
		for (Memento optionMemento : memento.getChildren("option")) {
			// fall back to the function id when the stored id is not known
			optionItem = optionService.getOptionItem(optionMemento.getId());
			if (optionItem == null) {
				optionItem = optionService.getOptionItemByFunId(optionMemento
						.getString("funId"));
			}
			if (optionItem != null) {
				deserialOptionSetting(optionItem, optionMemento);
				for (Memento itemMemento : optionMemento
						.getChildren("Item")) {
					item = optionItem.getItem(itemMemento.getId());
					// Same id-then-funId fallback as for options, applied to the option's items.
					if (item == null) {
						item = optionItem.getItemByFunId(itemMemento
								.getString("funId"));
					}
					if (item != null) {
						deserialItemSetting(item, itemMemento);
					}
				}
			}
		}		
	}
	
	/**
	 * Writes the "selection" id but neither "funId" nor "selectionFunId", so settings saved here
	 * can be matched back only by id.
	 */
	public static void serialOptionSetting(OptionService optionService,Memento rootMemento){
		Memento memento = rootMemento.getChild("tool", "Clock");
		if (memento == null) {
			memento = new Memento("tool", "Clock");
			rootMemento.putChild(memento);
		} 
		// Clearing first makes the node hold only the current unmasked options rather than merging
		// with earlier saves.
		memento.cleanChildren();
		
		for(OptionItem optionItem: optionService.getOptionItems()){
			Memento optionMemento = new Memento("option", optionItem.getId());
			memento.putChild(optionMemento);
			optionMemento.putString("selection", optionItem.getSelection());		
			optionMemento.putBoolean("enable", optionItem.getEnable());
			for(Options.Option.Item item: optionItem.getItems()){
				Memento itemMemento = new Memento("Item", item.getId());
				optionMemento.putChild(itemMemento);
				itemMemento.putString("type", item.getType());
				// Any item that is not a DynamicItem is written as a StaticItem with only its
				// enable flag.
				if(item instanceof DynamicItem) {
					DynamicItem dynamicItem = (DynamicItem)item;
					itemMemento.putString("inputvalue", dynamicItem.getInputVaule());					
					itemMemento.putString("value", dynamicItem.getVaule());
					itemMemento.putBoolean("enable", dynamicItem.getEnable());				
				}else{
					StaticItem staticItem = (StaticItem)item;
					itemMemento.putBoolean("enable", staticItem.getEnable());					
				}
			}
		}
	}

	/**
	 * Like serialOptionSetting, but it also writes function ids for the funId fallbacks in
	 * deserializeSetting and deserialOptionSetting; setBaseService must have been called first,
	 * since getBaseService is dereferenced for every option.
	 */
	public static void fullSerialOptionSetting(OptionService optionService, Memento rootMemento) {
		Memento memento = rootMemento.getChild("tool", "Clock");
		if (memento == null) {
			memento = new Memento("tool", "Clock");
			rootMemento.putChild(memento);
		}
		memento.cleanChildren();

		for (OptionItem optionItem : optionService.getOptionItems()) {
			// Options the device base service marks as skipped are left out of the saved tree
			// entirely.
			if(optionService.getBaseService()
				.isSkipOption(optionItem.getId())){
				continue;
			}
			Memento optionMemento = new Memento("option", optionItem.getId());
			String optFunId = optionItem.getFunId();
			if(optFunId != null && !optFunId.isEmpty() ){
				optionMemento.putString("funId", optFunId);
			}
			memento.putChild(optionMemento);
			optionMemento.putString("selection", optionItem.getSelection());

			// The selected item's funId is stored as "selectionFunId" so the selection can still
			// be restored when its id no longer matches.
			Options.Option.Item selectItem = optionItem.getItem(optionItem.getSelection());
			String selectItemFunId = selectItem != null ? selectItem.getFunId() : null;
			if(selectItemFunId != null && !selectItemFunId.isEmpty()){
				optionMemento.putString("selectionFunId", selectItemFunId);
			}

			optionMemento.putBoolean("enable", optionItem.getEnable());
			for (Options.Option.Item item : optionItem.getItems()) {
				Memento itemMemento = new Memento("Item", item.getId());

				String itemFunId = item.getFunId();
				// Null or empty function ids are omitted rather than written as empty strings.
				if (itemFunId != null && !itemFunId.isEmpty()) {
					itemMemento.putString("funId", itemFunId);
				}
	
				optionMemento.putChild(itemMemento);
				itemMemento.putString("type", item.getType());
				if (item instanceof DynamicItem) {
					DynamicItem dynamicItem = (DynamicItem) item;
					itemMemento.putString("inputvalue", dynamicItem.getInputVaule());
					itemMemento.putString("value", dynamicItem.getVaule());
					itemMemento.putBoolean("enable", dynamicItem.getEnable());
				} else {
					StaticItem staticItem = (StaticItem) item;
					itemMemento.putBoolean("enable", staticItem.getEnable());
				}
			}
		}
	}

	/**
	 * Drops the device's cached Options as well as the project's service, so a later
	 * getOptionService for any project with that device re-reads option.xml.
	 */
	public static void dispose(ISMCProject project)
	{
		IPlatformService iPlatformService = SMCPlugin
				.getService(SMCPlugin.getServiceReference(IPlatformService.class));
		IPlatformServiceEntry platformServiceEntry = iPlatformService.getServiceEntry(project);
		DeviceType deviceType = getDeviceType(platformServiceEntry);
		if(deviceType!=null){
			optionsMap.remove(deviceType.getValue());
		}
		projectOptionserviceMap.remove(project);
	}
	
	/**
	 * If the saved selection matches no item by id or by "selectionFunId", both the selection and
	 * the enable flag are left unchanged.
	 */
	private static void deserialOptionSetting(OptionItem optionItem,Memento optionMemento){
		Options.Option.Item item = optionItem.getItem(optionMemento.getString("selection"));
		if(item == null) {
			item = optionItem.getItemByFunId(optionMemento.getString("selectionFunId"));
		}
		if(item != null){
			optionItem.setSelection(item.getId());
			optionItem.setEnable(optionMemento.getBoolean("enable"));			
		}
	}

	/**
	 * Dynamic items get enable, input and value restored; static items get only enable; any other
	 * item type is left untouched.
	 */
	private static void deserialItemSetting(Options.Option.Item item,Memento itemMemento){
		if(item instanceof DynamicItem) {
			DynamicItem dynamicItem = (DynamicItem)item;
			dynamicItem.setEnabled(itemMemento.getBoolean("enable"));
			dynamicItem.setInput(itemMemento.getString("inputvalue"));
			dynamicItem.setValue(itemMemento.getString("value"));					
		}
		if(item instanceof StaticItem) {
			StaticItem staticItem = (StaticItem)item;
			staticItem.setEnabled(itemMemento.getBoolean("enable"));					
		}
	}	
	
	/**
	 * A null result from a failed parse is cached too, since containsKey is then true, so later
	 * calls return null without re-reading the file.
	 */
	private static Options getOptions(String device) {
		if (!optionsMap.containsKey(device)) {
			optionsMap.put(device, getOriginalOptions(device));
		}
		return optionsMap.get(device);
	}
	
	/**
	 * Returns null when the entry, its platform or the platform's group is null; otherwise
	 * DeviceType.findMatchType decides, and it may also return null.
	 */
	private static DeviceType getDeviceType(
			IPlatformServiceEntry platformServiceEntry) {
		DeviceType currType = null;
		if (platformServiceEntry != null) {
			IPlatform platform = platformServiceEntry.getPlatform();
			if (platform != null && platform.getGroup() != null) {
				currType = DeviceType.findMatchType(platform);
			}
		}

		return currType;
	}

	/**
	 * For a device value "d1" the resource read is "/device/d1/data/option.xml"; the leading slash
	 * makes it a classpath-root path rather than one relative to this class's package.
	 */
	private static Options getOriginalOptions(String device) {
		String propertyPath = "/device/" + device + "/data/option.xml"; //$NON-NLS-1$ //$NON-NLS-2$
		JAXBContext jaxbContext;
		Unmarshaller unmarshaller = null;
		Options options = null;
		try {
			// The JAXB context is built from the parser package using the plugin's class loader,
			// so the generated model classes resolve within the plugin.
			jaxbContext = ContextFactory.createContext(
					"com.velrator.smc.tools.clocks.common.model.paser",
					ClockPlugin.class.getClassLoader(), null);
			unmarshaller = jaxbContext.createUnmarshaller();
			options = (Options) unmarshaller.unmarshal(OptionEntryService.class
					.getResourceAsStream(propertyPath));
		} catch (JAXBException e) {
			ClockPlugin.log(new Status(Status.ERROR,
					"com.velrator.smc.tools.clocks.rh850",e.getMessage(), e));
		}
		return options;
	}
}
