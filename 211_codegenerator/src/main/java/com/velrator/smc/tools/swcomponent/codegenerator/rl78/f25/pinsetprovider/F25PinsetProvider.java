/*
 * Looks up the register settings that configure one pin on one port of an RL78F25 device. Each
 * call to getPinSetValues unmarshals the bundled pin setting XML and reads the device's pin count
 * and ROM size from the platform service. It then takes the first item whose condition fits the
 * device and whose Id and portPin match. That item's register attributes become F25PinsetValue
 * entries in one shared list, which is cleared and refilled on every call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation.PinSettingInformation.PinSettingItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class F25PinsetProvider implements IPinSetProvider {

	/**
	 * The list is created once and cleared on every call. Each call fills, and returns, the same
	 * list as earlier calls.
	 */
	private List<IPinSetValue> pinSetValues;
	/**
	 * Bundle-relative path passed to SWPlugin.getInputStream.
	 */
	private static String path = "resource/pinsetinformation/PinSettingInfo_RL78F25.xml";

	@Override
	public List<IPinSetValue> getPinSetValues(String pinName, String portName, ISMCProject project) {
		// The XML is read again on every call. It is null when unmarshalling failed, and then the
		// returned list stays empty.
		PinSettingInformation pinsetInfos = readPinSetInformation(project);
		if (pinSetValues == null) {
			pinSetValues = new LinkedList<IPinSetValue>();
		}
		pinSetValues.clear();
		int pinCount = getPinCount(project);
		int romSize = getRomSize(project); 
		if (pinsetInfos != null) {
			for (PinSettingItem item : pinsetInfos.getPinSettingItem()) {
				String condition = null;
				String condition1 = null;
				String condition2 = null;
				condition = item.getCondition();
					// A condition holds a pin count part and a ROM part separated by "##", or one
					// part alone. A lone part is told apart by the word "PinCount" or "Rom".
					if (condition != null && condition.contains("##")) {
					condition1 = condition.split("##")[0];
					condition2 = condition.split("##")[1];
					} else if (condition == null) {
					condition1 = null;
					condition2 = null;
					} else if (!condition.contains("##") && condition.contains("PinCount")) {
					condition1 = condition;
					condition2 = null;
					} else if (!condition.contains("##") && condition.contains("Rom")) {
					condition1 = null;
					condition2 = condition;
				}
				
				// An item passes when each present part contains the device value as decimal text.
				// For example, pin count 64 and ROM size 512 pass a condition whose part before
				// "##" holds "64" and whose part after it holds "512". A condition with none of
				// "##", "PinCount" or "Rom" leaves both parts null and passes like an item with no
				// condition.
				if (((condition1 == null && condition2 == null)) || (condition1 != null && condition2 != null && 
						(condition1.contains(Integer.toString(pinCount))&&
								condition2.contains(Integer.toString(romSize)))) ||
								(condition1 != null && condition2 == null && condition1.contains(Integer.toString(pinCount)))||
								(condition1 == null && condition2 != null && condition2.contains(Integer.toString(romSize)))) {
					if (pinName.equals(item.getId()) && portName.equals(item.getPortPin())) {
						getPinsetValue(item);
						// Only the first matching item is used. With no match the list stays
						// empty.
						break;
					}
				}
			}
		}
		return pinSetValues;
	}

	/**
	 * Adds one value per register attribute in the order POM, PMC, P, PM, PIM, TSPMC, PITHL,
	 * skipping attributes that are absent or set to "-".
	 */
	private void getPinsetValue(PinSettingItem item) {
		//Pin configuration register POM 
		if (item.getPom() != null && !"-".equals(item.getPom())) {
			pinSetValues.add(new F25PinsetValue("POM", item.getPom()));
		}
		//Pin configuration register PMC
		if (item.getPmc() != null && !"-".equals(item.getPmc())) {
			pinSetValues.add(new F25PinsetValue("PMC", item.getPmc()));
		}         
		//Port registers P (port registers Pn)
		 if (item.getP() != null && !"-".equals(item.getP())) {
			pinSetValues.add(new F25PinsetValue("P", item.getP()));
		}
		 //Port mode register PM
		if (item.getPm() != null && !"-".equals(item.getPm())) {
			pinSetValues.add(new F25PinsetValue("PM", item.getPm()));
		} 
		//Port input mode register PIM
		if (item.getPim() != null && !"-".equals(item.getPim())) {
			pinSetValues.add(new F25PinsetValue("PIM", item.getPim()));
		}
		//Pin configuration register TSPMC
		if (item.getTspmc() != null && !"-".equals(item.getTspmc())) {
			pinSetValues.add(new F25PinsetValue("TSPMC", item.getTspmc()));
		}
		//Pin configuration register PITHL
		if (item.getPithl() != null && !"-".equals(item.getPithl())) {
			pinSetValues.add(new F25PinsetValue("PITHL", item.getPithl()));
		}
	}

	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@SuppressWarnings("synthetic-access")
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		// True only when the platform group is exactly "RL78F25".
		return "RL78F25".equals(platform.getGroup());
	}

	@SuppressWarnings("restriction")
	static PinSettingInformation readPinSetInformation(ISMCProject project) {
		try {
			// The context is built from the pinsetinformation package with this class's loader, so
			// that package's ObjectFactory supplies PinSettingInformation and its nested types.
			JAXBContext jaxbContext = ContextFactory.createContext(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetinformation",
					F25PinsetProvider.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			InputStream inputStream = SWPlugin.getInputStream("com.velrator.smc.tools.swcomponent.codegenerator.rl78",
					path);
			return (PinSettingInformation) unmarshaller.unmarshal(inputStream);
		} catch (JAXBException e) {
			// Failures are logged and reported to the caller as null.
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Queries the platform service again on each call, as getRomSize and isSupport also do.
	 */
	private static int getPinCount(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@SuppressWarnings("synthetic-access")
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};

		IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}

	private static int getRomSize(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@SuppressWarnings("synthetic-access")
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};

		IPlatform platform = getPlatform.run();
		return platform.getRomSize();
	}
}
