package com.velrator.smc.tools.swcomponent.codegenerator.rx231.pinsetinformation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binding of the pin setting information file (root element PIORInformation): one MPCItem
 * element per pin function and port pin, holding the MPC and port register values as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "PIORInformation")
public class PinSettingInformation {

	@XmlElement(name = "MPCItem")
	protected List<PinSettingInformation.MPCItem> mpcItem;

	/**
	 * Returns the live list of items; it is created empty when the file has none.
	 */
	public List<PinSettingInformation.MPCItem> getMPCItem() {
		if (mpcItem == null) {
			mpcItem = new ArrayList<PinSettingInformation.MPCItem>();
		}
		return this.mpcItem;
	}

	/**
	 * One MPCItem element. Each attribute is null when it is absent from the file.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class MPCItem {

		@XmlAttribute(name = "Id")
		protected String id;
		@XmlAttribute(name = "portPin")
		protected String portPin;
		@XmlAttribute(name = "mpc")
		protected String mpc;
		@XmlAttribute(name = "pmr")
		protected String pmr;
		@XmlAttribute(name = "pcr")
		protected String pcr;
		@XmlAttribute(name = "pidr")
		protected String pidr;
		@XmlAttribute(name = "pdr")
		protected String pdr;
		@XmlAttribute(name = "podr")
		protected String podr;
		@XmlAttribute(name = "odr")
		protected String odr;

		public String getId() {
			return id;
		}

		public String getPortPin() {
			return portPin;
		}

		public String getMpc() {
			return mpc;
		}

		public String getPmr() {
			return pmr;
		}

		public String getPcr() {
			return pcr;
		}

		public String getPidr() {
			return pidr;
		}

		public String getPdr() {
			return pdr;
		}

		public String getPodr() {
			return podr;
		}

		public String getOdr() {
			return odr;
		}
	}
}
