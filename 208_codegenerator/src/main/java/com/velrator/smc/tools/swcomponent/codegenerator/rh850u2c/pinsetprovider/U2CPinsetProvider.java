/*
 * Supplies the pin setting registers for one pin of an RH850U2C device. getPinSetValues loads the
 * XML file for the device group through JAXB. It takes the first item whose id and port pin match
 * and whose condition is absent or contains the device's pin count. It then adds one value named
 * PCR, JPCR or APCR, chosen by the port prefix. An item whose register text is null, empty or "-"
 * adds nothing. isSupport accepts the same three device groups as the pinset analyzer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2c.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.RH850U2BUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class U2CPinsetProvider implements IPinSetProvider {

	/**
	 * Created once and cleared on every call, so the returned list holds only this pin's values.
	 */
	private List<IPinSetValue> pinSetValues;

	@Override
	public List<IPinSetValue> getPinSetValues(final String pinName,
			final String portName, ISMCProject project) {

		// The XML is read and parsed again on every call.
		PinSettingInformation pinsetInfos = readPinSetInformation(project);

		if (pinSetValues == null) {
            pinSetValues = new LinkedList<IPinSetValue>();
        }
		// The same list object is returned each time, so a list kept from an earlier call is
		// emptied and refilled by the next one.
		pinSetValues.clear();

		int pinCount = getPinCount(project);
		if (pinsetInfos != null) {
			for (PinSettingInformation.PinSettingItem item : pinsetInfos.getPinSettingItem()) {

				String condition = item.getCondition();

				// An empty condition never matches; any other condition matches when it contains
				// the pin count as text, so pin count 144 matches a condition that lists 144.
				if ((condition == null || (!condition.isEmpty() && condition
						.contains(Integer.toString(pinCount))))
						&& pinName.equals(item.getId())
						&& portName.equals(item.getPortPin())) {
					getPinsetValue(portName, item);
					// Only the first matching item is used.
					break;
				}
			}
		}
		return pinSetValues;
	}

	/**
	 * The prefix J selects JPCR, A selects APCR and every other prefix selects PCR.
	 */
	private void getPinsetValue(String portName, PinSettingInformation.PinSettingItem item) {
		if (portName.startsWith("J")) { //JPort
			getJPortPinsetValue(item);
		} else if (portName.startsWith("A")) { //APort
			getAPortPinsetValue(item);
		} else { //Port
			getPortPinsetValue(item);
		}
	}

	private void getPortPinsetValue(PinSettingInformation.PinSettingItem item) {
		getPortSettingValue(item);
	}

	private void getPortSettingValue(PinSettingInformation.PinSettingItem item) {
		if (item.getPCR() != null && !"-".equals(item.getPCR())
				&& !item.getPCR().isEmpty()) {
			pinSetValues.add(new U2CPinsetValue("PCR", item.getPCR()));
		}
	}

	private void getJPortPinsetValue(PinSettingInformation.PinSettingItem item) {
		if (item.getJPCR() != null && !"-".equals(item.getJPCR())
				&& !item.getJPCR().isEmpty()) {
			pinSetValues.add(new U2CPinsetValue("JPCR", item.getJPCR()));
		}
	}

	private void getAPortPinsetValue(PinSettingInformation.PinSettingItem item) {
		if (item.getAPCR() != null && !"-".equals(item.getAPCR())
				&& !item.getAPCR().isEmpty()) {
			pinSetValues.add(new U2CPinsetValue("APCR", item.getAPCR()));
		}
	}

	@Override
	public boolean isSupport(final ISMCProject project){

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};

		IPlatform platform = getPlatform.run();
		if(!("RH850U2C8".equals(platform.getGroup())||"RH850U2C4".equals(platform.getGroup())||"RH850U2C2".equals(platform.getGroup())))
		{
				return false;
		}
		return true;
	}


	/**
	 * Logs and returns null on a JAXB failure; the caller then returns the list empty.
	 */
	static PinSettingInformation readPinSetInformation(ISMCProject project) {
		JAXBContext jaxbContext;
		try {
			// The context is built from the rh850u2b pin-setting classes with RH850U2BUtility's
			// class loader, and the stream is resolved against that package; only JAXBException is
			// caught.
			jaxbContext = ContextFactory.createContext(
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation",
					RH850U2BUtility.class.getClassLoader(), null);

			Unmarshaller unmarshaller = jaxbContext
					.createUnmarshaller();

			InputStream inputStream = RH850U2BUtility.getInputStream(
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b", getPinsetInfoPath(project));

			return (PinSettingInformation) unmarshaller
					.unmarshal(inputStream);
		} catch (JAXBException e) {
			RH850U2BUtility.logException(e, "Error occured when opening stream");
		}
		return null;
	}

	private static String getPinsetInfoPath(ISMCProject project) {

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
		// Groups other than the three listed leave the path empty.
		String path = "";

		if ("RH850U2C8".equals(group)) {
			path = "resource/RH850U2C/pinsetinformation/PinSettingInfo_RH850U2C8.xml";
		} else if ("RH850U2C4".equals(group)){
			path = "resource/RH850U2C/pinsetinformation/PinSettingInfo_RH850U2C4.xml";
        }else if ("RH850U2C2".equals(group)){
            path = "resource/RH850U2C/pinsetinformation/PinSettingInfo_RH850U2C2.xml";
        }

		return path;
	}

	/**
	 * The platform's pin count, which is compared as text with item conditions.
	 */
	private static int getPinCount(ISMCProject project) {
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
