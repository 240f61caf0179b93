/*
 * Supplies the PCR setting for one pin of an RH850C1MA2 project by reading an XML table bundled
 * with the plugin. getPinSetValues unmarshals the table through readPinSetInformation, which binds
 * it to the JAXB classes of the pinsetinformation package. It then filters the items by the
 * platform's pin count and picks the first item whose Id and portPin match. The matching item's
 * PCR string, if usable, becomes a single C1MPinsetValue in a list that the provider keeps and
 * reuses across calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetinformation.PinSettingInformation.PinSettingItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class C1MPinsetProvider implements IPinSetProvider {
	/**
	 * This is a shared result list: each getPinSetValues call clears it and returns the same
	 * instance, so a list returned earlier changes on the next call.
	 */
	private List<IPinSetValue> pinSetValues;
	
	@Override
	public List<IPinSetValue> getPinSetValues(String pinName, String portName,
			ISMCProject project) {
		// read the pin setting information from the plugin resource
		PinSettingInformation pinsetInfos = readPinSetInformation(project);

		if (pinSetValues == null) {
			pinSetValues = new LinkedList<IPinSetValue>();
		}
		pinSetValues.clear();
		
		int pinCount = getPinCount(project);
		if (pinsetInfos != null) {
			List<PinSettingItem> pinSettingItems = pinsetInfos
					.getPinSettingItem();
			for (PinSettingItem item : pinSettingItems) {
				String condition = item.getCondition();
				// Items with no Condition apply to every pin count, and an empty Condition is
				// skipped. Otherwise the pin count must appear as text inside it; for example, pin
				// count 64 passes "64/80".
				if (condition != null && (condition.isEmpty() || !condition.contains(Integer.toString(pinCount)))) {
					continue;
				}
				// Only the first item matching both names is used; if none match, or the table
				// could not be read, the list is returned empty.
				if (pinName.equals(item.getId()) && portName.equals(item.getPortPin())) {
					getPinsetValue(portName, item);
					break;
				}
			}
		}
		return pinSetValues;
	}
	private void getPinsetValue(String portName, PinSettingItem item) {
		getPortPinsetValue(item);
	}

	private void getPortPinsetValue(PinSettingItem item) {
		getPortSettingValue(item);
	}

	private void getPortSettingValue(PinSettingItem item) {
		// A missing, empty or "-" PCR adds nothing, leaving the list empty for that pin.
		if (item.getPCR()==null ||"-".equals(item.getPCR())||item.getPCR().isEmpty()) {
		return;	
		}
		pinSetValues.add(new C1MPinsetValue("PCR", item.getPCR()));	
	}
	@Override
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return "RH850C1MA2".equals(platform.getGroup());
	}
	
	static PinSettingInformation readPinSetInformation(ISMCProject project) {
		try {
			// The context is built from the package name with this class's loader, so the
			// package's ObjectFactory defines the bindable types.
			JAXBContext jaxbContext = ContextFactory
				.createContext(
						"com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetinformation",
						C1MPinsetProvider.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			InputStream inputStream = SWPlugin.getInputStream(
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m",
					getPinsetInfoPath(project));
			// A parse failure is logged and null is returned, which getPinSetValues treats as
			// having no items.
			return (PinSettingInformation)unmarshaller.unmarshal(inputStream);
		} catch (JAXBException e) {
			SWPlugin.logException(e);
		}
		return null;
	}
	
	private static String getPinsetInfoPath(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		String group = platform.getGroup();
		String path = null;
		// Only the RH850C1MA2 group has a table; any other group leaves the path null.
		if ("RH850C1MA2".equals(group)) {
			path = "resource/pinsetinformation/PinSettingInfo_RH850C1MA2.xml";
		}
		return path;
	}
	
	private static int getPinCount(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service
						.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		return platform.getPinCount();
	}
}
