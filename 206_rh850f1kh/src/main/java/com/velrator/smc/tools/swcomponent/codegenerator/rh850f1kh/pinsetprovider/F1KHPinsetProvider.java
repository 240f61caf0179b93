/*
 * Produces, for one pin function on one port pin, the ordered register and value pairs that
 * configure it, read from a bundled XML table that is unmarshalled with JAXB on each request. A
 * table row is chosen by pin name, port pin and a condition tested against the device pin count.
 * Its register columns become reset values first and final settings after them. Both are written
 * into one list field that each call clears and then returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class F1KHPinsetProvider implements IPinSetProvider {

	/**
	 * Created once per instance and cleared on every call, which fills this same list and returns it.
	 */
	private List<IPinSetValue> pinSetValues;

	public List<IPinSetValue> getPinSetValues(String pinName, String portName,
			ISMCProject project) {
		// The XML is parsed again on every call. After a parse error this is null, and the list is
		// returned empty.
		PinSettingInformation pinsetInfos = readPinSetInformation(project);
		if (pinSetValues == null) {
			pinSetValues = new LinkedList<IPinSetValue>();
		}
		pinSetValues.clear();
		// The pin count is fetched before the null check, so the platform service is queried even
		// when parsing failed.
		int pinCount = getPinCount(project);
		if (pinsetInfos != null) {
			for (PinSettingInformation.PinSettingItem item : pinsetInfos.getPinSettingItem()) {
				String condition = item.getCondition();
				// Because && binds tighter than ||, a null condition always passes, an empty one
				// never does, and otherwise the pin count must occur as a substring: 100 passes
				// against 100,144 but not against 144. Only the first matching row is used.
				if ((condition == null || !condition.isEmpty()
						&& condition.contains(Integer.toString(pinCount)))
						&& pinName.equals(item.getId())
						&& portName.equals(item.getPortPin())) {
					getPinsetValue(portName, item);
					break;
				}
			}
		}
		return pinSetValues;
	}

	/**
	 * Port names starting with J take the J register columns; all others take the PORT columns.
	 */
	private void getPinsetValue(String portName, PinSettingInformation.PinSettingItem item) {
		if (portName.startsWith("J")) {
			getJPortPinsetValue(item);
		} else {
			getPortPinsetValue(item);
		}

	}

	/**
	 * Reset values are added before the settings, so one register can appear twice, e.g. PM as 1
	 * and then as 0, with the later entry holding the final value.
	 */
	private void getPortPinsetValue(PinSettingInformation.PinSettingItem item) {
		getPortInitValue(item);
		getPortSettingValue(item);
	}

	/**
	 * Function control columns are copied as given unless null, empty or -; PIPC is copied only
	 * when it is 1, PM only when it is 0, and any PMC other than - becomes 1 whatever its text.
	 */
	private void getPortSettingValue(PinSettingInformation.PinSettingItem item) {

		if (item.getPFC() != null && !"-".equals(item.getPFC())
				&& !item.getPFC().isEmpty()) {
			pinSetValues.add(new F1KHPinsetValue("PFC", item.getPFC()));
		}
		if (item.getPFCE() != null && !"-".equals(item.getPFCE())
				&& !item.getPFCE().isEmpty()) {
			pinSetValues.add(new F1KHPinsetValue("PFCE", item.getPFCE()));
		}
		if (item.getPFCAE() != null && !"-".equals(item.getPFCAE())
				&& !item.getPFCAE().isEmpty()) {
			pinSetValues.add(new F1KHPinsetValue("PFCAE", item.getPFCAE()));
		}
		if (item.getPIPC() != null && "1".equals(item.getPIPC())) {
			pinSetValues.add(new F1KHPinsetValue("PIPC", item.getPIPC()));
		}
		if (item.getPMC() != null && !"-".equals(item.getPMC())) {
			pinSetValues.add(new F1KHPinsetValue("PMC", "1"));
		}
		if (item.getPM() != null && "0".equals(item.getPM())) {
			pinSetValues.add(new F1KHPinsetValue("PM", item.getPM()));
		}

	}

	/**
	 * Each column that is present and not - yields a fixed reset value whatever its content: PIBC,
	 * PBDC, PMC and PIPC become 0, and PM becomes 1.
	 */
	private void getPortInitValue(PinSettingInformation.PinSettingItem item) {
		if (item.getPIBC() != null && !"-".equals(item.getPIBC())) {
			pinSetValues.add(new F1KHPinsetValue("PIBC", "0"));
		}
		if (item.getPBDC() != null && !"-".equals(item.getPBDC())) {
			pinSetValues.add(new F1KHPinsetValue("PBDC", "0"));
		}
		if (item.getPM() != null && !"-".equals(item.getPM())) {
			pinSetValues.add(new F1KHPinsetValue("PM", "1"));
		}
		if (item.getPMC() != null && !"-".equals(item.getPMC())) {
			pinSetValues.add(new F1KHPinsetValue("PMC", "0"));
		}
		if (item.getPIPC() != null && !"-".equals(item.getPIPC())) {
			pinSetValues.add(new F1KHPinsetValue("PIPC", "0"));
		}
	}

	/**
	 * Same two phases as the PORT path, done in one method on the J columns: reset values first,
	 * then function control, JPIPC when it is 1, JPMC as 1 and JPM when it is 0.
	 */
	private void getJPortPinsetValue(PinSettingInformation.PinSettingItem item) {

		if (item.getJPIBC() != null && !"-".equals(item.getJPIBC())) {
			pinSetValues.add(new F1KHPinsetValue("JPIBC", "0"));
		}
		if (item.getJPBDC() != null && !"-".equals(item.getJPBDC())) {
			pinSetValues.add(new F1KHPinsetValue("JPBDC", "0"));
		}
		if (item.getJPM() != null && !"-".equals(item.getJPM())) {
			pinSetValues.add(new F1KHPinsetValue("JPM", "1"));
		}
		if (item.getJPMC() != null && !"-".equals(item.getJPMC())) {
			pinSetValues.add(new F1KHPinsetValue("JPMC", "0"));
		}
		if (item.getJPIPC() != null && !"-".equals(item.getJPIPC())) {
			pinSetValues.add(new F1KHPinsetValue("JPIPC", "0"));
		}
		if (item.getJPFC() != null && !"-".equals(item.getJPFC())
				&& !item.getJPFC().isEmpty()) {
			pinSetValues.add(new F1KHPinsetValue("JPFC", item.getJPFC()));
		}
		if (item.getJPFCE() != null && !"-".equals(item.getJPFCE())
				&& !item.getJPFCE().isEmpty()) {
			pinSetValues.add(new F1KHPinsetValue("JPFCE", item.getJPFCE()));
		}
		if (item.getJPFCAE() != null && !"-".equals(item.getJPFCAE())
				&& !item.getJPFCAE().isEmpty()) {
			pinSetValues.add(new F1KHPinsetValue("JPFCAE", item.getJPFCAE()));
		}
		if (item.getJPIPC() != null && "1".equals(item.getJPIPC())) {
			pinSetValues.add(new F1KHPinsetValue("JPIPC", item.getJPIPC()));
		}
		if (item.getJPMC() != null && !"-".equals(item.getJPMC())) {
			pinSetValues.add(new F1KHPinsetValue("JPMC", "1"));
		}
		if (item.getJPM() != null && "0".equals(item.getJPM())) {
			pinSetValues.add(new F1KHPinsetValue("JPM", item.getJPM()));
		}

	}

	/**
	 * Same group check as the analyzer, so both are offered for the same projects.
	 */
	public boolean isSupport(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				IPlatformServiceEntry entry = service.getServiceEntry(project);
				return entry.getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();

		return "RH850F1KHD8".equals(platform.getGroup());
	}

	/**
	 * Builds a JAXB context on the binding package with this class's loader and unmarshals the
	 * bundled XML; a JAXBException is logged and becomes null, which getPinSetValues treats as a
	 * table with no rows.
	 */
	static PinSettingInformation readPinSetInformation(ISMCProject project) {
		try {
			JAXBContext jaxbContext = ContextFactory
					.createContext(
							"com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetinformation",
							F1KHPinsetProvider.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

			String resourcePath = getPinsetInfoPath(project);
			InputStream inputStream = SWPlugin.getInputStream(
					"com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh",
					resourcePath);

			PinSettingInformation pinsets = (PinSettingInformation) unmarshaller
					.unmarshal(inputStream);
			return pinsets;
		} catch (JAXBException e) {
			SWPlugin.logException(e);
		}
		return null;

	}

	/**
	 * The same path, relative to this plugin's bundle, is returned for every project.
	 */
	private static String getPinsetInfoPath(ISMCProject project) {
		return "resource/pinsetinformation/PinSettingInfo_RH850F1KHD8.xml";
	}

	/**
	 * Pin count of the project's platform, used by getPinSetValues for the condition test.
	 */
	private static int getPinCount(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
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
