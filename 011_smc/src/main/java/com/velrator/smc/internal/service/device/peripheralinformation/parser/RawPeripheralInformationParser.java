/*
 * JAXB root for the PeripheralInformation element. It holds the Version attribute, a Dependence
 * child that names another resource, and the top-level Peripheral elements.
 */
package com.velrator.smc.internal.service.device.peripheralinformation.parser;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PeripheralInformation")
@XmlAccessorType(XmlAccessType.FIELD)
public class RawPeripheralInformationParser {
	@XmlAttribute(name = "Version")
	private String Version;
	
	@XmlElement(name = "Dependence", required = true)
    protected Dependence dependence;
	 
	
	@XmlElement(name = "Peripheral")
	private List<RawPeripheralInformation> PeripheralInfo;
	

	public String getVersion() {
		return Version;
	}
	
	public String getID() {
		return null;
	}
	
	public String getName() {
		return null;
	}
	
	/**
	 * Returns a new empty list when no Peripheral element was present, and otherwise the bound
	 * list itself rather than a copy.
	 */
	public List<RawPeripheralInformation> getPeripheral() {
		if(PeripheralInfo == null){
			return new ArrayList<>();
		}	
		return PeripheralInfo;
	}
	
	public Dependence getDependence() {
        return dependence;
    }
	
	/**
	 * Nested type for the Dependence element. Its attribute of the same name holds the key that
	 * DefaultPeripheralInformationParser passes to PeripheralResource.getResource.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
    public static class Dependence {
        @XmlAttribute(name = "Dependence")
        protected String dependence;

        public String getDependence() {
            return dependence;
        }
	}

}
