/*
 * Holds one section name paired with an address string, the unit that BuilderSectionRXParser reads
 * from and writes to "name/address" pairs joined by commas; only the name can be replaced after
 * construction.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

/**
 * 保存响应section的信息
 *
 */
public class BuilderSection {

	/**
	 * section信息
	 */
	private String	sections;

	/**
	 * 地址
	 */
	private String	address;

	public BuilderSection(String sections, String address) {
		this.sections = sections;
		this.address = address;
	}

	/**
	 * @return sections
	 */
	public String getSection() {
		return this.sections;
	}

	/**
	 * @return address
	 */
	public String getAddress() {
		return this.address;
	}

	/**
	 * 
	 * @param sections セットする sections
	 */
	public void setSection(String sections) {
		this.sections = sections;
	}

}
