package com.velrator.smc.tools.swcomponent.codegenerator.rx231.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rx231.RX231;
import com.velrator.smc.tools.swcomponent.codegenerator.rx231.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * @brief A class that searches for pin settings from data managed by plugins.
 */
public class RX231PinsetProvider implements IPinSetProvider
{
    /**
     * @brief Default constructor
     */
    public RX231PinsetProvider()
    {
    }

    /**
    * @brief Get pin set values.
    * @param pinName The name of Pin which field requirement.
    * @param portMap set from property page
    * @param project the ISMCProject instance
    * @return the sub pin set values
    */
    public List<IPinSetValue> getPinSetValues(String pinName, String portMap,
			ISMCProject project)
    {
		// Get pin set information.
		PinSettingInformation pinsetInfos = readPinSetInformation();
		// Get pin set values.
		if(pinSetValues == null)
			pinSetValues = new LinkedList<IPinSetValue>();
		pinSetValues.clear();

		// This is null when the XML could not be read. In that case the list is returned
		// empty.
		if(pinsetInfos != null)
		{
			List<PinSettingInformation.MPCItem> listMpcItem = pinsetInfos.getMPCItem();
			for(PinSettingInformation.MPCItem mpcItem : listMpcItem)
			{
				if(pinName.equals(mpcItem.getId()) &&
						portMap.equals(mpcItem.getPortPin()))
				{
					// Get pin set value.
					getPinsetValue(mpcItem);
					// Only the first item matching both the id and the port pin is used.
					break;
				}
			}
		}
		// Callers get a read-only view of the same list rather than a separate copy.
		return Collections.unmodifiableList(pinSetValues);
    }

    /**
     * @brief Get PinSetValue from MPCItem.
     * @param item
     *             [in] {MPCItem] - The MPCItem
     */
	private void getPinsetValue(PinSettingInformation.MPCItem item)
	{
		// Values are added in the order the registers are returned. Analog pins put MPC last and
		// omit ODR and PIDR. Other pins put MPC first.
		if(isAnalogPin(item.getMpc()))
		{
			addPinsetValue(item.getPodr(), "PODR");
			addPinsetValue(item.getPmr(), "PMR");
			addPinsetValue(item.getPdr(), "PDR");
			addPinsetValue(item.getPcr(), "PCR");
			addPinsetValue(item.getMpc(), "MPC");
		}
		else
		{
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
	* @brief Check pin is a analog pin or not.
	* @param strValue
	*        [in] strValue  The MPC value
	* @return Return true if pin is the analog pin.
	*/
	private boolean isAnalogPin(String strValue)
	{
		try
		{
			// The MPC text is read as hex, and bit 7 (0x80) marks an analog pin. For example, "80"
			// is analog and "0A" is not.
			int val = Integer.valueOf (strValue, HEX_RADIX);
			if ((val & 0x80) != 0)
			{
				// The pin is an analog pin.
	    		return true;
		    }
		}
		catch(NumberFormatException e)
    	{
	    	// Text that cannot be parsed as hex, including null, counts as not analog.
	    	return false;
    	}
	    return false;
	}

	/**
	* @brief Add vaule to the RX231PinsetValue list.
	* @param strValue
	*        [in] strValue The value
	* @param type
	*       [in] Register type
	*/
	private void addPinsetValue(String strValue, String type)
	{
		// Null or empty values are skipped, so registers absent from the item add no entry.
		if(strValue != null && !strValue.isEmpty())
		{
			pinSetValues.add(new RX231PinsetValue(type, strValue));
		}
	}

	@Override
	public boolean isSupport(ISMCProject project)
    {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new
				ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
		{
				protected IPlatform operation(IPlatformService service)
				{
					IPlatformServiceEntry entry = service.getServiceEntry(project);
					return entry.getPlatform();
				}
		};
		IPlatform platform = getPlatform.run();

		// Only the RX231 and RX230 groups are supported, the same rule as the analyzer.
		if (!"RX231".equals(platform.getGroup()) &&
			 !"RX230".equals(platform.getGroup()))
		{
			return false;
		}
		return true;
    }

    /**
     * @brief return the unmarshalled PinSettingInformation loaded from the
     *        predefined XML containing the pin setting information.
     * @return PinSettingInformation The pin setting information, or null on error
     */
    static PinSettingInformation readPinSetInformation()
	{
		// The file is read and unmarshalled again on every call, and nothing is cached. The
		// context uses RX231's class loader so JAXB can find the classes under CONTEXT_PATH.
		try
		{
            // Read pin setting information from the plugin resource.
    		JAXBContext jaxbContext = ContextFactory.createContext(
    		    CONTEXT_PATH, RX231.class.getClassLoader(), null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			InputStream inputStream = RX231.getInputStream(MPCSOURCE_ID,
					PIN_XML_PATH);
			return (PinSettingInformation)unmarshaller.unmarshal(inputStream);
		}
		catch(JAXBException e)
		{
			// A JAXBException is only logged, and the caller receives null.
			RX231.logException(e);
		}
		return null;
	}

    /** List contains pin values */
    private List<IPinSetValue> pinSetValues;

    /** The plugin id */
    final public static String MPCSOURCE_ID = "com.velrator.smc.device.rx231";

    /** The path of pin definition file */
    final public static String PIN_XML_PATH =
    		"resources/PinInformation/MpcInfo.xml";

    /** Context Path of the pin set information package*/
    final public static String CONTEXT_PATH =
    		"com.velrator.smc.tools.swcomponent.codegenerator.rx231.pinsetinformation";

    /* Used to convert value of Register string type to int*/
    final public static int HEX_RADIX = 16;
}
