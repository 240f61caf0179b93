/*
 * Supplies the register value a pin needs on RH850U2A platforms by reading the platform's pin
 * setting XML. getPinSetValues unmarshals the file chosen from the platform group and filters its
 * items by the platform pin count. It takes the first item whose Id and portPin match and adds one
 * value for the register that suits the port kind. Results are collected in a list field that is
 * reused across calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.RH850U2A;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetinformation.PinSettingInformation.PinSettingItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class U2APinsetProvider implements IPinSetProvider{
	/**
	 * Created once and cleared on every call, so the returned list holds only this pin's values.
	 */
	private List<IPinSetValue> pinSetValues;

	public List<IPinSetValue> getPinSetValues(String pinName, String portName, ISMCProject project) {
		PinSettingInformation pinsetInfos = readPinSetInformation(project);
		if(pinSetValues == null){
			pinSetValues = new LinkedList<IPinSetValue>();
		}
		pinSetValues.clear();
		int pinCount = getPinCount(project);
		if(pinsetInfos != null){
			for(PinSettingItem item : pinsetInfos.getPinSettingItem()){
				String condition = item.getCondition();
				// A missing Condition always passes and an empty one never does. Otherwise the
				// Condition text must contain the pin count as decimal digits, so a 292-pin
				// platform passes any Condition containing 292.
				if ((condition == null) || (!condition.isEmpty() && condition.contains(Integer.toString(pinCount)))) {
					// Only the first matching item counts, because the loop stops there, so the
					// list holds at most one value.
					if(pinName.equals(item.getId()) && portName.equals(item.getPortPin())){
						getPinsetValue(portName, item);
						break;
					}
				}
			}
		}
		// The same list instance is returned on every call, so a caller that keeps it sees it
		// emptied and refilled by the next call. It is empty when the XML could not be read.
		return pinSetValues;
	}

	/**
	 * Chooses the register by the port name's first letter: J uses JPCR, A uses APCR, and anything
	 * else uses PCR.
	 */
	private void getPinsetValue(String portName, PinSettingItem item){
		if(portName.startsWith("J")){
			getJPortPinsetValue(item);
		}else if(portName.startsWith("A")){
			getAPortPinsetValue(item);
		}else{
			getPortPinsetValue(item);
		}
	}
	
	private void getPortPinsetValue(PinSettingItem item){
			getPortSettingValue(item);
	}
	
	private void getPortSettingValue(PinSettingItem item){
		// A null, empty or dash value adds nothing, leaving the list empty for this pin.
		if (item.getPCR() != null && !"-".equals(item.getPCR())  && !item.getPCR().isEmpty()){
			pinSetValues.add(new U2APinsetValue("PCR", item.getPCR()));
		}
	}
	
	private void getJPortPinsetValue(PinSettingItem item){
		if(item.getJPCR() != null && !"-".equals(item.getJPCR()) && !item.getJPCR().isEmpty()){
			pinSetValues.add(new U2APinsetValue("JPCR", item.getJPCR()));
		}
	}
	
	private void getAPortPinsetValue(PinSettingItem item){
		if(item.getAPCR() != null && !"-".equals(item.getAPCR()) && !item.getAPCR().isEmpty()){
			pinSetValues.add(new U2APinsetValue("APCR", item.getAPCR()));
		}
	}

	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
			
		};
		IPlatform platform = getPlatform.run();
		if("RH850U2A8".equals(platform.getGroup()) || "RH850U2A6".equals(platform.getGroup()) || "RH850U2A16".equals(platform.getGroup())){
			return true;
		}
		return false;
	}

	/**
	 * Builds a JAXB context from this package with the plug-in class loader and parses the file
	 * again on each call. A JAXBException is logged and null is returned.
	 */
	static PinSettingInformation readPinSetInformation(ISMCProject project) {
		try {
			JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetinformation", RH850U2A.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			InputStream inputStream = RH850U2A.getInputStream(
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a",
					getPinsetInfoPath(project));
			PinSettingInformation pinsetInfos = (PinSettingInformation) unmarshaller.unmarshal(inputStream);
			return pinsetInfos;
		} catch (JAXBException e) {
			RH850U2A.logException(e);
		}
        return null;
	}

	/**
	 * RH850U2A8 and RH850U2A6 get their own files; every other group, including RH850U2A16, reads
	 * the RH850U2A16 file.
	 */
	private static String getPinsetInfoPath(ISMCProject project){
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
			
		};
		IPlatform platform = getPlatform.run();
		String group = platform.getGroup();
		String path = null;
		if("RH850U2A8".equals(group)){
			path = "resource/pinsetinformation/PinSettingInfo_RH850U2A8.xml";
		}else if("RH850U2A6".equals(group)){
			path = "resource/pinsetinformation/PinSettingInfo_RH850U2A6.xml";
		}else{
			path = "resource/pinsetinformation/PinSettingInfo_RH850U2A16.xml";
		}
		return path;
	}

	/**
	 * The pin count is the number matched against each item's Condition text.
	 */
	private static int getPinCount(ISMCProject project){
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){

			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
			
		};
		IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}
}
