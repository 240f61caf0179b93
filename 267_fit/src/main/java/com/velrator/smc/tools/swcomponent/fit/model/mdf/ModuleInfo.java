package com.velrator.smc.tools.swcomponent.fit.model.mdf;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Model for the module information.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "module")
public class ModuleInfo extends NodeModel {

	@XmlElement(name = "fileVersion")
	private String fFileVersion;

	@XmlElement(name = "formatVersion")
	private String fFormatVersion;

	@XmlElement(name = "fileTemplate")
	private String fFileTemplate;
	
	@XmlElement(name = "moduleName")
	private String fModuleName; 
	
	@XmlElement(name = "fileTemplatePath")
	private String fFileTemplatePath;
	
	@XmlElement(name = "function")
	private String functions;
	
	/**
	 * Code search list.
	 */
	@XmlElement(name = "codeSearch")
	private List<CodeSearch> codeSearchList;
	
	/**
	 * Resource information.
	 */
	@XmlElement(name = "resourceInfo")
	private ResourceInfo fResourceInfo;

	/**
	 * List of ConfigInfo: One for each group/board.
	 */
	@XmlElement(name = "configuration")
	private List<ConfigInfo> configInfoList;

	@XmlElement(name = "builderSettings")
	private BuilderSettings builderSettings;

	/**
	 * Config information. It will be initialized based on group/board information.
	 */
	@XmlTransient
	private ConfigInfo fConfigInfo; 

	/**
	 * To prevent multiple initialization
	 */
	@XmlTransient
	private boolean isInitialized = false;

	/**
	 * the default constructor
	 */
	public ModuleInfo() {
		super();
	}

	/**
	 * Get the resource information
	 * 
	 * @return <i>ResourceInfo</i> the resource modle information
	 */
	public ResourceInfo getResourceInfo() {
		return fResourceInfo;
	}
	
	/**
	 * Get the configuration information applicable to the
	 * target group and board.
	 * 
	 * @return <i>ConfigInfo</i> the configuration information
	 */
	public ConfigInfo getConfigInfo() {
		return fConfigInfo;
	}
	
	/**
	 * Get the builder settings
	 * 
	 * @return the builder settings
	 */
	public BuilderSettings getBuilderSettings(){
		return builderSettings;
	}

	/**
	 * Value of the <I>codeSearchList</I>.
	 * 
	 * @return the value of the <I>codeSearchList</I>
	 */
	public List<CodeSearch> getCodeSearchList() {
		return codeSearchList;
	}

	/**
	 * Get the NodeModelIdsInfo in BaseNodeModel
	 * 
	 * @return the map of the id and node model
	 */
	public Map<String, BaseNodeModel> getNodeModelIdsInfo (){
		return nodeModelIdsInfo;
	}

	/**
	 * Determines whether the module has any pin or property node.
	 * 
	 * @return true if a pin or property node exists, otherwise false
	 */
	public boolean hasSetting() {
		if (nodeModelIdsInfo == null) {
			return false;
		}

		for (BaseNodeModel node : nodeModelIdsInfo.values()) {
			if (node instanceof PinInfo || node instanceof Property) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void initialize(IConfiguration configuration, BaseNodeModel parent,
			Map<String, BaseNodeModel> nodeModelMap) {
		super.initialize(configuration, parent, nodeModelMap);

		if (!isInitialized) {
			if (fResourceInfo != null) {
				fResourceInfo.initialize(configuration, this, nodeModelMap);
			}

			if (configInfoList != null) {
				IPlatformService platformService = Activator.getInstance().getService(IPlatformService.class);
				
				IPlatformServiceEntry platformServiceEntry = platformService.getServiceEntry(configuration.getProject());
				String group = platformServiceEntry.getPlatform().getGroup().toLowerCase(Locale.ENGLISH);
				String board = "generic_" + group; //$NON-NLS-1$
				
				// Test for specific configurations for this board.
				for(ConfigInfo configElement : configInfoList) {
					if(((configElement.getBoard().isEmpty()) &&
					(configElement.getGroup().isEmpty())) ||
					(configElement.getBoard().contains(board)) ||
					(configElement.getGroup().contains(group))) {
					    fConfigInfo = configElement;
					    break;
					}
				}

				if (fConfigInfo != null) {
					fConfigInfo.initialize(configuration, this, nodeModelMap);
					getChild().add(fConfigInfo);
				}
			}

			if(fResourceInfo != null) {
				getChild().add(fResourceInfo);
			}

			if (codeSearchList != null) {
				codeSearchList.forEach(codeSearch -> codeSearch.initialize(configuration, parent, nodeModelMap));
			}

			isInitialized = true;
			if (functions != null){
				ConstraintEvaluator constraintEvaluator = ConstraintEvaluator.getInstance();
				constraintEvaluator.evaluate(functions);
			}
			postInitialize(nodeModelMap);
		} else {
			Activator.log("Module information should not be initialized multiple times"); //$NON-NLS-1$
		}
	}

	@Override
	public void constraintInit() {
		super.constraintInit();
		if (fResourceInfo != null) {
			fResourceInfo.constraintInit();
		}
		
		if (fConfigInfo != null) {
			fConfigInfo.constraintInit();
		}
	}
	
	@Override
	public String toString() {
		return fModuleName;
	}

	/**
	 * Get the module name
	 * 
	 * @return the module name
	 */
	public String getModuleName() {
		return fModuleName;
	}
	
	/**
	 * Get the file version
	 * 
	 * @return the file version
	 */
	public String getFileVersion() {
		return fFileVersion;
	}

	/**
	 * Set the file version
	 * 
	 * @param fileVersion the version of the module
	 */
	public void setFileVersion(String fileVersion) {
		this.fFileVersion = fileVersion;
	}

	/**
	 * Get the format version
	 * 
	 * @return the format version
	 */
	public String getFormatVersion() {
		return fFormatVersion;
	}

	/**
	 * Set the format version
	 * 
	 * @param formatVersion the format version
	 */
	public void setFormatVersion(String formatVersion) {
		this.fFormatVersion = formatVersion;
	}
	
	/**
	 * PIM Template File list (.tpl, .c, .h)
	 * @return the file template
	 */
	public String getFileTemplate() {
		return fFileTemplate;
	}
	
	/**
	 * Set the file Template 
	 * 
	 * @param fileTemplate the file template
	 */
	public void setFileTemplate(String fileTemplate) {
		this.fFileTemplate = fileTemplate;
	}
	
	/**
	 * Get the Template File Path
	 * 
	 * @return the Template File Path
	 */
	public String getFileTemplatePath() {
		return this.fFileTemplatePath;
	}
	
	/**
	 * Setting the Template File Path
	 * @param fileTemplatePath the Template File Path
	 */
	public void setFileTemplatePath(String fileTemplatePath) {
		this.fFileTemplatePath = fileTemplatePath;
	}

	@Override
	public void saveCurrentValue(Map<String, String> moduleInfo) {

		if (fResourceInfo != null) {
			fResourceInfo.saveCurrentValue(moduleInfo);
		}
		if (fConfigInfo != null) {
			fConfigInfo.saveCurrentValue(moduleInfo);
		}
	}
	
	/**
	 * Determines is any pin settings have been made for this module.
	 * 
	 * @return true if pin settings are found.  Otherwise, false.
	 */
	public boolean hasPinSettings() {
		if(fResourceInfo == null) {
			return false;
		}
		
		for(PeripheralInfo periInfo : fResourceInfo.getPeripheralInfo()) {
			for(PinInfo pInfo : periInfo.getPinInfo()) {
				if(pInfo.getSelectedIndex() != 0) {
					return true;
				}
			}
			for(ChannelInfo cInfo : periInfo.getChannelInfo()) {
				if(cInfo.getSelectedIndex() != 0) {
					for(PinInfo pInfo : cInfo.getPinInfo()) {
						if(pInfo.getSelectedIndex() != 0) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns a list of the channels available for the module.
	 * 
	 * @return list containing the channels available or an empty list 
	 * if none are available
	 */
	public List<ChannelInfo> getChannels() {
		List<ChannelInfo> resources = new ArrayList<>();
		ResourceInfo resourceInfo = getResourceInfo();
		
		if (resourceInfo != null) {
			for (PeripheralInfo peripheralInfo : resourceInfo.getPeripheralInfo()) {
				if (!peripheralInfo.hasChannels()) {
					// Skip any peripheral that doesn't have channels.
					continue;
				}
				
				for (ChannelInfo channelInfo : peripheralInfo.getChannelInfo()) {
					resources.add(channelInfo);
				}
			}
		}
		
		return resources;
	}
	
	/**
	 * Returns a list of the channel numbers available for the module.
	 * 
	 * @return list containing the channel numbers available or an empty list 
	 * if none are available
	 */
	public List<String> getChannelNumbers() {
		List<String> resources = new ArrayList<>();
		getChannels().forEach(channelInfo -> resources.add(channelInfo.getChannelNumber()));
		return resources;
	}
	
	/**
	 * Returns a list of pins associated with the channel number specified.
	 * 
	 * @param channel the channel associated with a list of pins
	 * @return a list of pins with the channel number specified, or an empty list
	 * if none are available
	 */
	public List<PinInfo> getPinsByChannel(String channel) {
		for (ChannelInfo channelInfo : getChannels()) {
			if (channel.equals(channelInfo.getChannelNumber())) {
				return channelInfo.getPinInfo();
			}
		}
		
		return new ArrayList<>();
	}

	@Override
	public Constraint.ActionType getAction() {
		return Constraint.ActionType.NONE;
	}
}
