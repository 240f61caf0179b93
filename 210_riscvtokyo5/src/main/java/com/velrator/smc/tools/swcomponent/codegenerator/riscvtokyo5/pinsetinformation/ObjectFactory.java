/*
 * Gives JAXB a registry that creates empty instances of the pin-setting root element and of its
 * Dependence and PinSettingItem child types.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.riscvtokyo5.pinsetinformation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * ピン設定情報のJAXBオブジェクトを生成するファクトリ。
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * PinSettingInformation
	 * 
	 * @return PinSettingInformation
	 */
	public PinSettingInformation createPinSettingInformation() {
		// The new root's item list stays null until getPinSettingItem first creates it.
		return new PinSettingInformation();
	}

	/**
	 * PinSettingInformation.Dependence
	 * 
	 * @return PinSettingInformation.Dependence
	 */
	public PinSettingInformation.Dependence createDependence() {
		return new PinSettingInformation.Dependence();
	}

	/**
	 * PinSettingInformation.PinSettingItem
	 * 
	 * @return PinSettingInformation.PinSettingItem
	 */
	public PinSettingInformation.PinSettingItem createPinSettingItem() {
		return new PinSettingInformation.PinSettingItem();
	}

}
