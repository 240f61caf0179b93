/*
 * Static helpers that read a configuration's id, name and in-use flag, plus its component and
 * source details, straight from a configuration memento without building a configuration object.
 * Component and source values come from the child elements named in ComponentMementoConstants and
 * SourceMementoConstants, while the configuration's own values are attributes of the memento
 * itself.
 */
package com.velrator.smc.tools.swcomponent.serialize;

import com.velrator.smc.service.serialize.Memento;

public class ConfigurationMementoUtility {

	/**
	 * Private constructor: the class holds only static helpers and is never instantiated.
	 */
	private ConfigurationMementoUtility(){
		
	}
	
	public static String getConfigurationId(Memento configurationMemento){
		return configurationMemento.getId();
	}
	
	public static boolean getConfigurationInuse(Memento configurationMemento){
		return configurationMemento.getBoolean(ConfigurationMementoConstants.Att_Configuration_Inuse);
	}
	
	public static String getConfigurationName(Memento configurationMemento){
		return configurationMemento.getString(ConfigurationMementoConstants.Att_Configuration_Name);
	}
	
	
	public static String getComponentId(Memento configurationMemento){
		// The memento must contain a component child here and in the version and name helpers,
		// because the child is used directly.
		Memento componentMemento = configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return componentMemento.getId();
	}

	
	
	public static String getComponentVersion(Memento configurationMemento){
		Memento componentMemento = configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return componentMemento.getString(ComponentMementoConstants.Att_Component_Version);
	}
	
	
	
	public static String getComponentName(Memento configurationMemento){
		Memento componentMemento = configurationMemento.getChild(ComponentMementoConstants.Ele_Component);
		return componentMemento.getString(ComponentMementoConstants.Att_Component_Display);
	}
	
	public static String getSourceId(Memento configurationMemento){
		// Same precondition for the source child in both source helpers.
		Memento sourceMemento = configurationMemento.getChild(SourceMementoConstants.Ele_Source);
		return sourceMemento.getId();
	}
	
	public static String getSourceName(Memento configurationMemento){
		Memento sourceMemento = configurationMemento.getChild(SourceMementoConstants.Ele_Source);
		return sourceMemento.getString(SourceMementoConstants.Att_Source_Display);
	}
}
