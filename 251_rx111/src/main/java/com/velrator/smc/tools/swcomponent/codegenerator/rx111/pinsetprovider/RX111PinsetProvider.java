/*
 * Looks up the register values for one pin of an RX111 or RX110 device in a bundled XML table and
 * returns them as register name and value pairs. isSupport asks the platform service for the
 * project's device group and stores it in deviceGroup. getPinSetValues then reads the XML for that
 * group, finds the matching entry and appends its non-empty register values in a fixed order.
 * deviceGroup is set only by isSupport, so calling getPinSetValues first reads the RX110 table.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx111.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rx111.RX111;
import com.velrator.smc.tools.swcomponent.codegenerator.rx111.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class RX111PinsetProvider implements IPinSetProvider {

	/**
	 * Set as a side effect of isSupport and null until then; it chooses which XML table is read.
	 */
	private String deviceGroup;
	/**
	 * Reused across calls and cleared at the start of each getPinSetValues, so a list returned
	 * earlier shows the newer contents.
	 */
	private List<IPinSetValue> pinSetValues;

	public static final String RX111PIN_XML_PATH = "resource/pinsetinformation/RX111MpcInfo.xml";
	public static final String RX110PIN_XML_PATH = "resource/pinsetinformation/RX110MpcInfo.xml";
	public static final String CONTEXT_PATH = "com.velrator.smc.tools.swcomponent.codegenerator.rx111.pinsetinformation";
	public static final int HEX_RADIX = 16;

	public List<IPinSetValue> getPinSetValues(final String pinName, final String portName, ISMCProject project) {

		// The XML is read and unmarshalled again on every call; a null result leaves the returned
		// list empty.
		PinSettingInformation pinsetInfos = readPinSetInformation(deviceGroup);

		// The list is cleared on every call, so it holds only this pin's values.
		if (pinSetValues == null) {
			pinSetValues = new LinkedList<IPinSetValue>();
		}
		pinSetValues.clear();

		if (pinsetInfos != null) {
			for (PinSettingInformation.MPCItem item : pinsetInfos.getMPCItem()) {
				// Both the id and the port pin must match, and only the first matching entry is
				// used.
				if (pinName.equals(item.getId()) && portName.equals(item.getPortPin())) {
					getPinsetValue(item);
					break;
				}
			}
		}

		// Read-only view over the shared list, not a copy.
		return Collections.unmodifiableList(pinSetValues);
	}

	private void getPinsetValue(PinSettingInformation.MPCItem item) {

		// Analog pins emit MPC last, after PODR, PMR, PDR and PCR. Other pins emit MPC first and
		// also include ODR and PIDR.
		if (isAnalogPin(item.getMpc())) {
			addPinsetValue(item.getPodr(), "PODR");
			addPinsetValue(item.getPmr(), "PMR");
			addPinsetValue(item.getPdr(), "PDR");
			addPinsetValue(item.getPcr(), "PCR");
			addPinsetValue(item.getMpc(), "MPC");
		} else {
			addPinsetValue(item.getMpc(), "MPC");
			addPinsetValue(item.getOdr(), "ODR");
			addPinsetValue(item.getPodr(), "PODR");
			addPinsetValue(item.getPdr(), "PDR");
			addPinsetValue(item.getPmr(), "PMR");
			addPinsetValue(item.getPcr(), "PCR");
			addPinsetValue(item.getPidr(), "PIDR");
		}
	}

	/**
	 * 
	 * Check the value set is analog or not.
	 * <p/>
	 * 
	 * @param strValue
	 *            the string value.
	 */
	private boolean isAnalogPin(String strValue) {

		int val = 0;

		try {
			// Parsed as hex: "80" gives 128, which has bit 7 set, so the pin is analog; "0F" gives
			// 15, which is not analog. Null or non-hex text throws NumberFormatException and
			// counts as not analog.
			val = Integer.valueOf(strValue, HEX_RADIX);
			if ((val & 0x80) == 0) {
				return false;
			}
		} catch (NumberFormatException e) {
			return false;
		}

		return true;
	}

	/**
	 * 
	 * add pin set value if there are a value that needs to be set.
	 * <p/>
	 * 
	 * @param strValue
	 *            the string value.
	 * 
	 * @param type
	 *            the string which contain set value.
	 */
	private void addPinsetValue(String strValue, String type) {
		// A register with no value in the XML adds no entry.
		if (strValue != null && !strValue.isEmpty()) {
			pinSetValues.add(new RX111PinsetValue(type, strValue));
		}

	}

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
		// Stored before the group check, so an unsupported group is kept as well.
		deviceGroup = platform.getGroup();
		if (!"RX111".equals(platform.getGroup())
				&& !"RX110".equals(platform.getGroup())) {
			return false;
		}

		return true;
	}

	/** read pin set information which stored in XML. */
	static PinSettingInformation readPinSetInformation(String deviceGroup) {

		PinSettingInformation result = null;

		try {
			JAXBContext ctx = ContextFactory.createContext(CONTEXT_PATH, RX111.class.getClassLoader(), null);

			final Unmarshaller unmarshaller = ctx.createUnmarshaller();

			InputStream inputStream = null;

			/*
			 * need read different XML according to the deviceGroup.
			 */
			if ("RX111".equals(deviceGroup)) {
				inputStream = RX111.getInputStream("com.velrator.smc.tools.swcomponent.codegenerator.rx111", RX111PIN_XML_PATH);
			} else {
				inputStream = RX111.getInputStream("com.velrator.smc.tools.swcomponent.codegenerator.rx111", RX110PIN_XML_PATH);
			}

			result = (PinSettingInformation) unmarshaller.unmarshal(inputStream);

		} catch (JAXBException e) {
			// A failed unmarshal is logged and yields null, which getPinSetValues treats as having
			// no pin data.
			RX111.logException(e);
			// do nothing,treat as no init port function
		}

		return result;
	}

}
