package com.velrator.smc.tools.pins.codes.riscv;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * XML Pin setting Information from Pin setting Information
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
				    "dependence",
				    "PinSettingItem",
})
@XmlRootElement(name="PinSettingInformation")

public class RISCVPinSettingInformation {

    /**
     * The Dependence element
     * 
     */
	@XmlElement(name = "Dependence", required = true)
	protected Dependence dependence;
	
	/**
	 * The PinSettingItem elements
	 * 
	 */
	@XmlElement(name = "PinSettingItem")
	protected List<PinSettingItem> PinSettingItem;

	/**
	 * Gets the value of the dependence property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Dependence }
	 *     
	 */
	
	public Dependence getDependence() {
		// This is the root element of PinSettingInfo.xml. Field access is used, so JAXB fills the
		// fields directly rather than through these accessors.
		return dependence;
	}

	/**
	 * Sets the value of the dependence property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Dependence }
	 *     
	 */

	public void setDependence(Dependence value) {
		this.dependence = value;
	}

	/**
	 * Gets the value of the PinSettingItem property.
	 * 
	 * This accessor method returns a reference to the live list,
	 * note that there is no set method for the PinSettingItem property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PinSettingItem }
	 *     
	 */
	public List<PinSettingItem> getPinSettingItem() {
		// Created on first use, so callers never get null. A file with no PinSettingItem elements
		// yields an empty list. The list returned is the object's own list, so changes to it
		// change this object.
		if (PinSettingItem == null) {
			PinSettingItem = new ArrayList<PinSettingItem>();
		}
		return this.PinSettingItem;
	}
 
	/**
	 * Tag for Dependence
	 */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})

	public static class Dependence{
    	
		/**
		 * tag of value of Dependence
		 */
		@XmlValue
		protected String value;
		    	
    	/**
		 * Attribute Dependence of Dependence
		 */
    	@XmlAttribute(name = "Dependence")
    	protected String dependence;		
    	
		/**
		 * Gets the value of the value property.
		 * 
		 * Get Dependence value
		 */
		public String getValue() {
			// The element's text content. The Dependence attribute of the same element is held
			// separately.
			return value;
		}
       	
		/**
		 * Sets the value of the value property.
		 * 
		 * Set Dependence value
		 */
		public void setValue(String value) {
			this.value = value;
		}

		/**
		 * Gets the value of the Dependence property.
		 * 
		 * Get Dependence Dependence value
		 */
		public String getDependence() {
			return dependence;
		}
       	
		/**
		 * Sets the value of the Dependence property.
		 * 
		 * Set Dependence Dependence value
		 */
		public void setDependence(String value) {
			this.dependence = value;
		}
    	
	}
    
    /**
    * Tag for PinSettingItem
    */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"value"})

	public static class PinSettingItem{
    	
		/**
		 * tag of value of PinSettingItem
		 */
		@XmlValue
		protected String value;

		/**
    	* Attribute Condition of PinSettingItem
    	*/
    	@XmlAttribute(name = "Condition")
    	protected String condition;
		    	
    	/**
		 * Attribute Id of PinSettingItem
		 */
    	@XmlAttribute(name = "Id")
    	protected String id;
    	
    	/**
  		 * Attribute portPin of PinSettingItem
  		 */
      	@XmlAttribute(name = "portPin")
        protected String portPin;
      	
    	/**
		 * Attribute NCODR of PinSettingItem
		 */	
	    @XmlAttribute(name = "NCODR")
	    protected String ncodr;	
    	
    	/**
		 * Attribute PSEL of PinSettingItem
		 */
        @XmlAttribute(name = "PSEL")
        protected String psel;
    	
    	/**
		 * Attribute ASEL of PinSettingItem
		 */
        @XmlAttribute(name = "ASEL")
        protected String asel;
    	
    	/**
		 * Attribute ISEL of PinSettingItem
		 */
        @XmlAttribute(name = "ISEL")
        protected String isel;
    	
    	/**
		 * Attribute PMR of PinSettingItem
		 */
        @XmlAttribute(name = "PMR")
        protected String pmr;
    	
    	/**
		 * Attribute PODR of PinSettingItem
		 */
        @XmlAttribute(name = "PODR")
        protected String podr;	 
                
        /**
		 * Attribute PDR of PinSettingItem
		 */
        @XmlAttribute(name = "PDR")
        protected String pdr; 
        
        /**
		 * Attribute PCR of PinSettingItem
		 */
        @XmlAttribute(name = "PCR")
        protected String pcr;
        
        /**
		 * Gets the value of the value property.
		 * 
		 * Get PinSettingItem value
		 */
		public String getValue() {
			// The element's text content. Matching in the generator uses only the Id, portPin and
			// Condition attributes.
			return value;
		}
       	
		/**
		 * Sets the value of the value property.
		 * 
		 * Set PinSettingItem value
		 */
		public void setValue(String value) {
			this.value = value;
		}
		
        /**
		 * Gets the value of the condition property.
		 * 
		 * Get PinSettingItem condition value
		 */
		public String getCondition() {
			// Null when the attribute is absent. Such an item matches any pin count and ROM size.
			return condition;
		}		
		
		/**
		 * Sets the value of the condition property.
		 * 
		 * Set PinSettingItem condition value
		 */
		public void setCondition(String value) {
			this.condition = value;
		}
		
        /**
		 * Gets the value of the id property.
		 * 
		 * Get PinSettingItem id value
		 */
		public String getId() {
			// Compared for equality with the function id from the pin allocator.
			return id;
		}		
			
		/**
		 * Sets the value of the id property.
		 * 
		 * Set PinSettingItem id value
		 */
		public void setId(String value) {
			this.id = value;
		}
		
        /**
		 * Gets the value of the portPin property.
		 * 
		 * Get PinSettingItem portPin value
		 */
		public String getPortPin() {
			// Compared with exact string equality to the port name from the model, e.g. "P014".
			return portPin;
		}		
			
		/**
		 * Sets the value of the portPin property.
		 * 
		 * Set PinSettingItem portPin value
		 */
		public void setPortPin(String value) {
			this.portPin = value;
		}
		
	    /**
		 * Gets the value of the NCODR property.
		 * 
		 * Get PinSettingItem NCODR value
		 */
		public String getNCODR() {
			// The register attributes share one format. An absent attribute is null and "-" means
			// not set. A single character is emitted as is. A longer value is binary with its last
			// character dropped before conversion to hex.
			return ncodr;
		}
	
		/**
		 * Sets the value of the NCODR property.
		 * 
		 * Set PinSettingItem NCODR value
		 */
		public void setNCODR(String value) {
			this.ncodr = value;
		}
        /**
		 * Gets the value of the PSEL property.
		 * 
		 * Get PinSettingItem PSEL value
		 */
		public String getPSEL() {
			return psel;
		}
       	
		/**
		 * Sets the value of the PSEL property.
		 * 
		 * Set PinSettingItem PSEL value
		 */
		public void setPSEL(String value) {
			this.psel = value;
		}
        /**
		 * Gets the value of the ASEL property.
		 * 
		 * Get PinSettingItem ASEL value
		 */
		public String getASEL() {
			return asel;
		}
       	
		/**
		 * Sets the value of the ASEL property.
		 * 
		 * Set PinSettingItem ASEL value
		 */
		public void setASEL(String value) {
			this.asel = value;
		}
        /**
		 * Gets the value of the ISEL property.
		 * 
		 * Get PinSettingItem ISEL value
		 */
		public String getISEL() {
			return isel;
		}
       	
		/**
		 * Sets the value of the ISEL property.
		 * 
		 * Set PinSettingItem ISEL value
		 */
		public void setISEL(String value) {
			this.isel = value;
		}
        /**
		 * Gets the value of the PMR property.
		 * 
		 * Get PinSettingItem PMR value
		 */
		public String getPMR() {
			// A single-character PMR of "1" also adds pmr_clear alongside the value.
			return pmr;
		}
       	
		/**
		 * Sets the value of the PMR property.
		 * 
		 * Set PinSettingItem PMR value
		 */
		public void setPMR(String value) {
			this.pmr = value;
		}
		/**
		 * Gets the value of the PODR property.
		 * 
		 * Get PinSettingItem PODR value
		 */
		public String getPODR() {
			return podr;
		}
       	
		/**
		 * Sets the value of the PODR property.
		 * 
		 * Set PinSettingItem PODR value
		 */
		public void setPODR(String value) {
			this.podr = value;
		}
        /**
		 * Gets the value of the PDR property.
		 * 
		 * Get PinSettingItem PDR value
		 */
		public String getPDR() {
			return pdr;
		}
       	
		/**
		 * Sets the value of the PDR property.
		 * 
		 * Set PinSettingItem PDR value
		 */
		public void setPDR(String value) {
			this.pdr = value;
		}
        /**
		 * Gets the value of the PCR property.
		 * 
		 * Get PinSettingItem PCR value
		 */
		public String getPCR() {
			return pcr;
		}
       	
		/**
		 * Sets the value of the PCR property.
		 * 
		 * Set PinSettingItem PCR value
		 */
		public void setPCR(String value) {
			this.pcr = value;
		}
    }
    
}
