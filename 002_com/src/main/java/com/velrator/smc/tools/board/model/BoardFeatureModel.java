package com.velrator.smc.tools.board.model;

import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Att_Component_DD;
import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Att_Component_Display;
import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Att_Configuration_MapId;
import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Att_Configuration_Name;
import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Att_Source_Display;
import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Ele_Component;
import static com.velrator.smc.tools.board.model.BCDFMementoConstant.Ele_Source;

import com.velrator.smc.service.serialize.Memento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * BoardFeatureModel
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "feature")
public class BoardFeatureModel {

	/** English name of the feature */
	@XmlAttribute(name = "name")
	private String feature;
	
	/** Japanese name (optional) */
	@XmlAttribute(name = "jName")
	private String jFeature;

	/** Type of the feature */
	@XmlAttribute(name = "type")
	private String type;

	/** Configurations of the feature */
	@XmlElementWrapper(name = "components")
	@XmlElement(name = "configuration")
	private List<ComponentData> components;

	/** Memento of the tool-board(rdb) */
	private Memento toolMemento;

	/** Current target component to display Arch or Details */
	private ComponentData curComponent;

	/** Hashmap of ConfigComponent vs Configuration Memento (in tool-board(rdb)) */
	private Map<ComponentData, Memento> configMementoMap;



	/**
	 * Set up model : memento and map
	 * @param toolMemento
	 */
	protected void init(Memento toolMemento) {
		// Nothing to set up without components
		if (!hasComponent()) {
			// Without components, toolMemento, curComponent and the map stay null. The
			// per-component getters below therefore depend on hasComponent being true.
			return;
		}
		this.toolMemento = toolMemento;

		//Default target for detail/Arch : the first component in list
		curComponent = components.get(0);

		//init hashmap for get/find the related memento/config param
		setConfigurationMementoMap();
	}


    /**
	 * Initialize the HashMap to avoid repeat search via list
	 */
	private void setConfigurationMementoMap() {
		// Rebuilt on each init, so mappings from an earlier memento are dropped.
		configMementoMap = new HashMap<>();

		//Check null avoid nullpointer from XMLstrcture (free tool-board.rdb)
		if (toolMemento != null) {
			for (final Memento memento : toolMemento.getChildren()) {

				// A memento that matches several components is mapped to each of them. If several
				// mementos match one component, the last in child order wins.
				for (ComponentData component : components) {
					//Checking which component is mapped to memento
					//If the name/mapID is null from XML, the isMapping return false
					if (isMapping(component.getConfig(), memento)) {
						configMementoMap.put(component, memento);
					}
				}
			}
		}
	}


	/**
	 *  @return feature in English, or empty if not defined
	 */
	private String getEnFeature() {
		return (feature == null ) ?  "" : feature;
	}
	
	/**
	 * @return feature in Japanese, or feature in English if Japanese not defined
	 */
	private String getJaFeature() {
		// Falls back to English, then to "" through getEnFeature, so the result is never null.
		return (jFeature == null ) ?  getEnFeature() : jFeature;
	}

	/**
	 * @return feature
	 */
	public String getFeature() {
		// If feature in Display Language, return, else return feature in English
		// If there is no feature in Display Language, return feature in English
		return (Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage()))
				? getJaFeature() : getEnFeature();
		
		
	}

	/**
	 * @return type
	 */
	public String getFeatureType() {
		// A missing type attribute is treated as "Component".
		return (type == null ) ?  "Component" : type;
	}

	/**
	 * @return if hasComponent
	 */
	public boolean hasComponent() {
		// Guard for every use of curComponent and the memento map.
		if (components == null || components.isEmpty())
			return false;
		return true;
	}

	/**
	 * @return Current component Id
	 */
	public String getCurrentComponentId() {
		if (!hasComponent()) {
			return "";
		}
		return getComponentId(curComponent);
	}

	/**
	 * get id of component from tool-board(rdb)/configuration/component[*]
	 *
	 * @param component
	 * @return the id of the component
	 */
	public String getComponentId(ComponentData component) {

		// The component must have a mapped configuration memento. Only a missing component child
		// falls back to "".
		Memento componentMemento = configMementoMap.get(component)
				.getChild(Ele_Component);
		return (componentMemento == null ) ?  "" : componentMemento.getId();
	}

	/**
	 * @return Current component display name/detail description
	 */
	public String getCurrentComponentName() {
		if (!hasComponent()) {
			return "";
		}
		return getComponentName(curComponent);
	}

	/**
	 * get display name/detail description from tool-board(rdb)/configuration/component[*]
	 * use the detail description, or the display name if it is empty
	 *
	 * @param component
	 * @return the display name/detail description of the component
	 */
	public String getComponentName(ComponentData component) {
		
		// As in getComponentId, the component must be mapped.
		Memento componentMemento = configMementoMap.get(component)
				.getChild(Ele_Component);
		if (componentMemento == null) {
			return "";
		}
		// The detail description wins; when it is empty, the display attribute is used instead.
		String detailDescription = componentMemento.getString(Att_Component_DD);
		return (detailDescription.isEmpty()) ?  componentMemento.getString(Att_Component_Display): detailDescription;
	}

	/**
	 * @return Current short name for detail
	 */
	public String getCurrentShortName() {
		if (!hasComponent()) {
			return "";
		}
		return getShortName(curComponent);
	}

	/**
	 * In Case : Firmware Integration Technology only
	 * get id display from  extracted BCDF rdb memento
	 *
	 * @param component
	 * @return the shortname (i.e: "" or " (Key Interrupt)")
	 */
	public String getShortName(ComponentData component) {
		// The type is read from curComponent, not from the given component, so the suffix follows
		// the current selection.
		if (getComponentType().equals(
				"Firmware Integration Technology")) {

			Memento componentMemento = configMementoMap.get(component)
					.getChild(Ele_Component);
			if (componentMemento == null) {
				return "";
			}

			// For example, display "Key Interrupt" gives " (Key Interrupt)". The leading space is
			// there for appending to a name.
			return " (" + componentMemento.getString(Att_Component_Display)
					+ ")";
		} else {
			return "";
		}
	}

	public String getCurrentConfigName() {
		if (!hasComponent()) {
			return "";
		}
		return getConfigName(curComponent);
	}

	/**
	 *
	 * @param component
	 * @return get name of config (RTOS, common, bsp, Bluetooth,...)
	 */
	public String getConfigName(ComponentData component) {

		// Unlike the other getters, this one accepts an unmapped component and returns "".
		final Memento configMemento = configMementoMap.get(component);
		return  (configMemento == null ) ? "" : configMemento.getString(Att_Configuration_Name);
	}


	/**
	 * @return Current Type - source.display: Common, RTOS, BSP, ...
	 */
	public String getComponentType() {

		if (!hasComponent()) {
			return "";
		}

		// The current component must be mapped, and its memento must have a source child.
		final Memento sourceMemento = configMementoMap.get(curComponent)
				.getChild(Ele_Source);
		return sourceMemento.getString(Att_Source_Display);

	}

	/**
	 * @return Current component information
	 */
	public ComponentData getCurrentComponentInfo() {
		return curComponent;
	}

	/**
	 * Nothing checks that newKey is in the list or mapped, yet the getters above rely on both.
	 */
	public void setCurrentComponentInfo(final ComponentData newKey) {
		curComponent = newKey;
	}

	public List<ComponentData> getComponentInfoList() {
		return components;
	}

	/**
	 *      @return whether the current component has dependencies
	 */
    public boolean hasDependency() {
    	// Needs init to have run with components; curComponent is null otherwise.
    	return curComponent.hasDependency();
    }

    /**
     *      Use for getting dependency memento list
     *      @return  All the dependency Memento list at one time
     */

	public List<Memento> getDepMementoList() {
		final List<Memento> depMementoList = new ArrayList<>();

		if (!hasComponent()) {
			return depMementoList;
		}

		//Check null avoid nullpointer from XMLstrcture (free tool-board.rdb)
		if (toolMemento != null) {

			// Callers should check hasDependency first, because getDepList is null without
			// dependency elements. A memento is added once per matching dependency, in memento
			// child order.
			for (final Memento memento : toolMemento.getChildren()) {
				// Each <dependency name="xxxx"/>
				for (final ComponentDependency dep : curComponent.getDepList()) {
					//Checking which component is mapped to memento
					//If the name/mapID is null from XML, the isMapping return false
					if (isMapping(dep.getDependency(), memento)) {
						depMementoList.add(memento);
					}
				}
			}
		}
        return depMementoList;
	}

	/**
	 * Check if curComponent has AltPins
	 */
	public boolean hasAltPins() {
		return curComponent.hasAltPins();
	}

	/**
	 * @return list of altPins
	 * Split '/'
	 *          as:
	 * ex0: "SPI0_MOSI/SPI1_CS/SPI1_CLK"
	 *      =>  [SPI0_MOSI, SPI1_CS,  SPI1_CLK]
	 * ex1: "SPI0_MOSI"
	 *      =>  [SPI0_MOSI]
	 */
	public List<String> getAltPinsList() {
		final List<String> altPinList = new ArrayList<>();
		// hasAltPins must be true here, because altPins is null when the pins attribute is absent.
		final String altPins = curComponent.getAltPins();
		// split drops trailing empty parts, so "A/B/" gives [A, B], while "A//B" keeps an empty
		// middle entry.
		if(altPins.contains("/")){
		   final String[] altPinsFunc = altPins.split("/");
			Collections.addAll(altPinList, altPinsFunc);
		} else{
		  altPinList.add(altPins);
		}
		return altPinList;
	}


	/**
	 * @return current configuration Memento of tool-board
	 */
	public Memento getConfigurationMemento() {
		return configMementoMap.get(curComponent);
	}


	/**
	 * Check mapping: compares the name with the memento's mapId,
	 * or with its name when mapId is empty
	 *
	 * @param name
	 * @param memento
	 * @return value of true or false
	 */
	private boolean isMapping(final String name, final Memento memento) {
		//Case : name and mapId == null value
		if (memento.getString(Att_Configuration_MapId).isEmpty()
		     && memento.getString(Att_Configuration_Name).isEmpty()) {
			return false;
		}

		// With mapId "" and name "Common", only "Common" matches. With mapId "cfg1" and name
		// "Common", only "cfg1" matches.
		String attribute = (memento.getString(Att_Configuration_MapId).isEmpty()) ?  memento.getString(Att_Configuration_Name) : memento.getString(Att_Configuration_MapId);
		return (name.equals(attribute));
	}


	/**
	 *  Nested Class of ComponentData for BoardFeatureModel
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlRootElement(name = "configuration")
	public static class ComponentData {

		/**
		 * Type of config ex: MPU/Bootloader, Common,...  Tips:We can reuse for getting Mame of config
		 */
		@XmlAttribute(name = "name")
		private String config;
		/**
		 * Used altPins
		 */
		@XmlAttribute(name = "pins")
		private String altPins;

		/**
		 * Dependencies of the config
		 */
		@XmlElement(name = "dependency")
		private List<ComponentDependency> depList;
		
		/**
		 * Matched against a configuration's mapId, or against its name when mapId is empty.
		 */
		public String getConfig() {
			return config;
		}

		public boolean hasDependency() {
			if (depList == null || depList.isEmpty())
				return false;
			return true;
		}


		public List<ComponentDependency> getDepList() {
			return depList;
		}


		public boolean hasAltPins() {
			if (altPins == null || altPins.isEmpty()){
				return false;
			   }
			return true;
		}

		public String getAltPins() {
			return altPins;
		}
	}
}
