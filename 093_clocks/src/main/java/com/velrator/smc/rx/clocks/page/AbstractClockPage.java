/*
 * Base for a clock tool page tied to an SMC project. It picks a device-specific ClockSetting by
 * reflection, sets up the setting service's options and bindings, and publishes each binding to
 * the project's dependence service or pin service according to its type. The fields
 * settingService, smcProject and settings are not set here and must be filled in before
 * initSettings or loadBindings runs. deInitSettings needs initSettings to have run first, because
 * it disconnects the debugger that initSettings creates and unloads what loadBindings registered.
 * Message text is read lazily from a per-device properties file chosen by the default locale, with
 * ${key} references expanded.
 */
package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.rx.clocks.binding.ClockCapabilityBinding;
import com.velrator.smc.rx.clocks.binding.PinAllocatorSource;
import com.velrator.smc.rx.clocks.binding.PinBinding;
import com.velrator.smc.rx.clocks.common.DeviceType;
import com.velrator.smc.rx.clocks.debug.SettingBindingDebugger;
import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.services.IModelChangeListener;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.RXMpcInformation;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.project.ISmcTool;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.osgi.framework.BundleContext;

public abstract class AbstractClockPage implements ISmcTool {

	/**
	 * Read by getDeviceType; getPlatform does not return this field but looks the platform up from
	 * smcProject instead.
	 */
	protected IPlatform platform;

	protected SettingServiceEntry settingService;
	
	protected DeviceType deviceType = null;

	protected Properties backwardProperties;
	protected Properties properties;
	/**
	 * Evaluated once when the page is constructed, from the JVM default locale; when true,
	 * initialLanguage loads the _ja message file instead of _en.
	 */
	protected boolean isJapEnv = "ja".equals(Locale.getDefault().getLanguage());
	
	protected static BundleContext context;
	
	/**
	 * Created lazily by addModelListener, so it stays null until the first listener is added, and
	 * notify and remove treat null as having no listeners. Because it is a HashSet, adding the
	 * same listener twice keeps only one copy, and the call order is unspecified.
	 */
	private Set<IModelChangeListener> modelListners;
	
	/**
	 * Both initSettings and loadBindings call into this first, so it must be assigned beforehand,
	 * for example from getClockSetting.
	 */
	protected ClockSetting settings;
	
	protected RXMpcInformation mpcInfo;
	
	/**
	 * Created in initSettings and disconnected in deInitSettings, so deInitSettings relies on
	 * initSettings having run.
	 */
	protected SettingBindingDebugger debugBinding;
 
	public RXMpcInformation getMpcInfo() {
		return mpcInfo;
	}

	protected ISMCProject smcProject;

	public ISMCProject getSmcProject() {
		return smcProject;
	}

	public abstract SettingServiceEntry getSettingService();
	
	/**
	 * Recomputed from the platform field on every call; the deviceType field is neither read nor
	 * updated here.
	 */
	public DeviceType getDeviceType() {
		return DeviceType.findMatchType(platform);
	}

	public IPlatform getPlatform() {
		return Utils.getPlatform(smcProject);
	}

	/**
	 * The ClockSetting sets up its options first, and only then is each option in the service
	 * initialized; the binding debugger is attached last.
	 */
	protected void initSettings(){
		settings.initializeOptions();
		
		for(Option option : settingService.getOptions()) {
			option.initialize();
		}
		
		debugBinding = new SettingBindingDebugger(settingService, smcProject);
	}
	
	/**
	 * Every binding is initialized. Macro and clock bindings are then published as capabilities
	 * and pin bindings go to the pin service, while bindings of any other type are only
	 * initialized.
	 */
	protected void loadBindings() {
		settings.initializeBindings();

		for (Binding binding : settingService.getBindings()){
			binding.initialize();
			if(binding.getType().equals("macro") || binding.getType().equals("clock")){
				loadCapabilityBinding(binding);
			}
			else if(binding.getType().equals("pin")){
				loadPinBinding(binding);
			}
		}
	}
	
	/**
	 * Get an object of ClockSetting for this device
	 * @return ClockSetting
	 */
	protected ClockSetting getClockSetting() {
		String device = Utils.getDeviceGroup(smcProject);
		
		// For device group "Abc" this gives "com.velrator.smc.rx.clocks.abc.AbcClockSetting".
		// ENGLISH keeps the package part the same under every default locale.
		String className = "com.velrator.smc.rx.clocks." + device.toLowerCase(Locale.ENGLISH) + "." + device + "ClockSetting";
		
		try {
			Class<?> classObject = Class.forName(className);
			// The device class needs a public constructor taking exactly (SettingServiceEntry,
			// ISMCProject), in that order.
			Constructor<?> constructor = classObject.getConstructor(new Class[]{SettingServiceEntry.class, ISMCProject.class});
			return (ClockSetting)constructor.newInstance(new Object[]{settingService, smcProject});
		} catch(Exception e) {
			// Any failure to load, construct or cast the device class falls back to the generic
			// ClockSetting with the same arguments.
			return new ClockSetting(settingService, smcProject);
		}
	}
	
	/**
	 * Undoes setup: option and binding lists that are null are skipped, and each binding kind is
	 * unloaded only where loading attached something to it.
	 */
	protected void deInitSettings(){
		debugBinding.disconnect();
		if(settingService.getOptions() != null) {
			for(Option option : settingService.getOptions()) {
				option.deInitialize();
			}
		} 
		if (settingService.getBindings() != null) {
			for (Binding binding : settingService.getBindings()){
				if(binding.getType().equals("macro") || binding.getType().equals("clock")){
					unloadCapabilityBinding(binding);
				}
				else if(binding.getType().equals("pin")){
					unloadPinBinding(binding);
				}
			}
		}
	}
	
	/**
	 * Calls modelChanged on every registered listener, and does nothing until a listener has been
	 * added.
	 */
	public void notifyIsDirty() {
		if (modelListners == null) {
			return;
		}
		for (IModelChangeListener listener : modelListners) {
			listener.modelChanged();
		}
	}

	public void addModelListener(IModelChangeListener listener) {
		if (modelListners == null) {
			modelListners = new HashSet<IModelChangeListener>();
		}
		modelListners.add(listener);
	}

	public void removeModelListener(IModelChangeListener listener) {
		if (modelListners == null) {
			return;
		}
		modelListners.remove(listener);
	}	
	
	/**
	 * Clearing the existing Properties object keeps keys from an earlier load from lingering. For
	 * a device folder X the path is /device/X/bundle/fxMessage_en.properties, or fxMessage_ja
	 * under a Japanese locale.
	 */
	protected void initialLanguage() {
		
		if (properties == null) {
			properties = new Properties();
		}
		else{
			properties.clear();
		}
		
		String fileName = "/device/" + this.getDeviceType().getFolder() + "/bundle/fxMessage_en.properties";
		if(isJapEnv) {
			fileName = fileName.replace("_en", "_ja");
		}
		// Try-with-resources closes the stream, and read errors are logged rather than thrown, so
		// whatever was loaded so far remains.
		try (InputStream stream = this.getClass().getResourceAsStream(fileName)) {
			properties.load(stream);
		} catch (IOException e) {
			Utils.logException(e);
		}
	}

	/**
	 * Loads the messages on first use, and returns null when the key is absent.
	 */
	public String getLanguageByKey(String key) {
		if (properties == null) {
			initialLanguage();
		}
		return replaceProperty(key);
	}
	
	// Expands ${key} references in a property value with other properties
	private String replaceProperty(String key){
		String value = properties.getProperty(key);
		while(value != null && value.contains("${")) {
			// The reference name lies between the first ${ and the first }. For example, with
			// unit=MHz the value "Clock ${unit}" becomes "Clock MHz", and the loop repeats so that
			// nested references resolve as well.
			String newKey = value.substring(value.indexOf("${") + 2, value.indexOf('}'));
			// If the referenced key is missing, the loop stops and leaves the reference text in
			// the value.
			if(properties.getProperty(newKey) == null) {
				break;
			}
			value = value.replace("${"+newKey+"}", properties.getProperty(newKey));
		}
		return value;
	}
	
	/**
	 * Builds a capability whose namespace and id come from the binding key; for example, key K
	 * gives the id tool_clock_K. It is stored on the binding so unloadCapabilityBinding can find
	 * it later, and then loaded into the project's dependence service.
	 */
	private void loadCapabilityBinding(Binding binding) {
		ClockCapabilityBinding capability = new ClockCapabilityBinding();
		capability.setNamespace("com.velrator.smc.tools.swcomponent.codegenerator.io." + binding.getKey());
		capability.setId("tool_clock_" + binding.getKey());
		capability.setEffective(true);
		binding.setCapability(capability);
		// A macro binding publishes its actual value unchanged, and only while it is enabled; a
		// clock binding always publishes its value.
		if(binding.getType().equals("macro") && binding.getEnabled() == true) {
			capability.setAttribute("outputValue", binding.getActualValue());
		}
		if(binding.getType().equals("clock")) {
			try {
				// The value is read as MHz and converted to Hz; a non-numeric value is logged and
				// the capability is loaded without an outputValue.
				Double valueHz = Utils.clockMHztoHz(Double.valueOf(binding.getActualValue()));
				capability.setAttribute("outputValue", valueHz);
			} catch (NumberFormatException e) {
				Utils.logException(e);
			}
		}

		Utils.getDependenceServiceEntry(smcProject).loadCapability(capability);
	}

	private void unloadCapabilityBinding(Binding binding) {
		ClockCapabilityBinding capability = binding.getCapability();
		// Nothing happens if loadCapabilityBinding never attached a capability to this binding.
		if(capability != null) {
			Utils.getDependenceServiceEntry(smcProject).unloadCapability(capability);
		}
	}
	
	/**
	 * Registers the binding key as a pin function that is effective only while the binding is
	 * enabled, and keeps the PinBinding on the binding for unloadPinBinding.
	 */
	private void loadPinBinding(Binding binding){
		PinBinding pinBinding = new PinBinding();
		pinBinding.setFunctionId(binding.getKey());
		pinBinding.setSource(new PinAllocatorSource());
		pinBinding.setEffective(binding.getEnabled());
		binding.setPinBinding(pinBinding);
		Utils.getPinServiceEntry(smcProject).loadBinding(pinBinding);
	}
	
	private void unloadPinBinding(Binding binding){
		PinBinding pinBinding = binding.getPinBinding();
		if(pinBinding != null){
			Utils.getPinServiceEntry(smcProject).unloadBinding(pinBinding);
		}
	}
}
