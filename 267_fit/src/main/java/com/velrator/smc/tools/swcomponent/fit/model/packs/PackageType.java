package com.velrator.smc.tools.swcomponent.fit.model.packs;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * This class holds the information related to the package type.
 * This includes the name and configuration of the configuration type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class PackageType {

	/**
	 * Represent the configuration of the type, either single or multiple.
	 *
	 */
	public enum ConfigurationType {
		/**
		 * The string is the exact configuration attribute text; the lookup in getTypeByName is
		 * case-sensitive.
		 */
		SINGLE("single"), MULTIPLE("multiple");

		private String type;
		private ConfigurationType(String type) {
			this.type = type;
		}

		/**
		 * Filled once by the static block below from values(), so each type string maps to exactly
		 * one constant.
		 */
		private static final Map<String, ConfigurationType> typeMap =  new HashMap<String, PackageType.ConfigurationType>();

		static {
			for (ConfigurationType type : values()) {
				typeMap.put(type.type, type);
			}
		}

	/**
	 * getTypeByName gets the type by the given name.
	 * @param name - the name
	 * @return ConfigurationType - null if not found
	 */
	public static ConfigurationType getTypeByName(String name) {
		// An unknown or null name gives null rather than an exception.
		return typeMap.containsKey(name) ? typeMap.get(name) : null;
	}
	}

	@XmlValue
	private String value;

	@XmlAttribute(name = "configuration")
	private String configurationType;

	/**
	 * A primitive int, so an absent maxconfig attribute reads as 0.
	 */
	@XmlAttribute(name = "maxconfig")
	private int maxConfig;

	/**
	 * This method will return the value in the element value.
	 * @return  String
	 */
	public String getValue() {
		return value;
	}

	/**
	 * This method returns the value in the element configuration.
	 * This gives the configuration for the type, either single or multiple.
	 * @return ConfigurationType
	 */
	public ConfigurationType getConfigurationType() {
		// Null when the configuration attribute is missing or is not exactly "single" or
		// "multiple".
		return ConfigurationType.getTypeByName(configurationType);
	}

	/**
	 * This method returns the maxconfig value.
	 * @return int - the maximum amount of configurations
	 */
	public int getMaxNumberOfConfig() {
		return maxConfig;
	}
}
