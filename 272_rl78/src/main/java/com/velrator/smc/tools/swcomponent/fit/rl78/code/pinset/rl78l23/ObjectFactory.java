package com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78l23;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content
 * interface and Java element interface generated in the
 * com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset.rl78l23 package.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create content object instance
	 * 
	 * @return PinSettingInformation
	 */
	public PinSettingInformation createPinSettingInformation() {
		// JAXB finds this @XmlRegistry class when binding the package, and each factory method
		// returns a new, empty instance.
		return new PinSettingInformation();
	}

	/**
	 * Create content object instance
	 * 
	 * @return Dependence
	 */
	public PinSettingInformation.Dependence createDependence() {
		// The nested Dependence element type needs its own factory entry so JAXB can build it
		// while unmarshalling.
		return new PinSettingInformation.Dependence();
	}

	/**
	 * Create content object instance
	 * 
	 * @return PinSettingItem
	 */
	public PinSettingInformation.PinSettingItem createPinSettingItem() {
		// Each PinSettingItem element read from XML gets a fresh instance from this method.
		return new PinSettingInformation.PinSettingItem();
	}

}
