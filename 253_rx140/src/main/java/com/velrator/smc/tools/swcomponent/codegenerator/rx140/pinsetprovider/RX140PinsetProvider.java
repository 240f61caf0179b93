package com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rx140.RX140;
import com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetinformation.PinSettingInformation;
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
 * @brief This class is supported set neccessity pin
 */
public class RX140PinsetProvider implements IPinSetProvider
{
    /**
     * Created once and then reused, cleared on every call, so it holds only this call's entries.
     * Each returned list is a read-only view of this list, not a copy.
     */
    private List<IPinSetValue> pinSetValues;
    public static final String MPCSOURCE_ID = "com.velrator.smc.device.rx140";
    public static final String PIN_XML_PATH = "resources/PinInformation/MpcInfo.xml";
    public static final String CONTEXT_PATH = "com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetinformation";
    public static final int HEX_RADIX = 16;
    /**
     * getPinSetValues function
     * @param String pinName
     * @param String portPinName
     * @param ISMCProject project
     * @return unmodifiable pinSetValues
     * @see IPinSetProvider#getPinSetValues(java.lang.String, java.lang.String, ISMCProject)
     */
    @Override
    public List<IPinSetValue> getPinSetValues( String pinName,
            String portPinName,
            ISMCProject project )
    {
        // The XML is read and unmarshalled on every call. On failure it is null, and the call
        // returns only the entries already gathered.
        PinSettingInformation infor = readPinSetInformation();
        if (pinSetValues == null)
        {
            pinSetValues = new LinkedList<IPinSetValue>();
        }
        pinSetValues.clear();
        
            if (infor != null)
            {
                for(PinSettingInformation.MPCItem item : infor.getMPCItem())
                {
                    // Both the id and the port pin must match. Only the first matching item is
                    // used.
                    if (pinName.equals(item.getId())
                            && portPinName.equals(item.getPortPin()))
                    {
                        getPinsetValue(item);
                        break;
                    }
                }
            }
        return Collections.unmodifiableList(pinSetValues);
    }
        
    /**
     * getPinsetValue function
     * @param MPCItem item
     */
    private void getPinsetValue(PinSettingInformation.MPCItem item)
    {
        /**
         * check IsAnalogPin or not
         */
        if (isAnalogPin(item.getMpc()))
        {
            
            // For analog pins ODR and PIDR are never added, and MPC is appended last. The list
            // order follows these calls.
            addPinsetValue(item.getPodr(), "PODR");
            addPinsetValue(item.getPmr(), "PMR");
            addPinsetValue(item.getPdr(), "PDR");
            addPinsetValue(item.getPcr(), "PCR");
            addPinsetValue(item.getMpc(), "MPC");
            
        }
        else
        {
            // For other pins MPC is appended first.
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
     * Check bit 0x80 to determine whether it is an analog pin
     * @param strValue
     * @return isAnalog :Whether or not 0x80 analog pin
     */
    private boolean isAnalogPin(String strValue)
    {
        
        // The MPC text is parsed as bare hex. "80" counts as analog, while "0F", "0x80", an empty
        // string or null throw and end up non-analog.
        try
        {
            // MPC value from MpcInfo.xml, given in hexadecimal
            int val = Integer.valueOf(strValue, HEX_RADIX);
            if ((val & 0x80) == 0)
            {
                return false;
            }
            return true;
        }
        catch (NumberFormatException e)
        {
            // not a valid value: treat as non-analog pin
        }
        return false;
    }

    /**
     * Add pin set value function
     * @param strValue
     * @param regName
     */
    private void addPinsetValue(String strValue, String regName)
    {
       
        // Null or empty register values add no entry, so registers absent from the XML item are
        // skipped.
        if ((strValue != null) && !(strValue.isEmpty()))
        {
            pinSetValues.add(new RX140PinsetValue(regName, strValue));
        }
    }
    /**
     * @see isSupport
     * isSupport Overriding isSupport function
     * @param ISMCProject project
     * @return true/false
     */
    @Override
    public boolean isSupport( ISMCProject project )
    {
        // Same group check as the analyzer. Only "RX140" is supported.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            
            @Override
            protected IPlatform operation( IPlatformService service )
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return "RX140".equals(platform.getGroup());
    }
    
    /**
     * Read information from MpcInfo.xml
     * @param none
     * @return PinSettingInformation, or null if it cannot be read
     */
    static PinSettingInformation readPinSetInformation()
    {
        try
        {
            // The context path names the package holding PinSettingInformation, and this class's
            // loader is passed so those classes can be resolved.
            Object context = ContextFactory.createContext(CONTEXT_PATH,
                    RX140PinsetProvider.class.getClassLoader(), null);
            JAXBContext jaxbContext = (JAXBContext) context;
            Unmarshaller unmar = jaxbContext.createUnmarshaller();
            InputStream is = RX140.getInputStream(MPCSOURCE_ID, PIN_XML_PATH);
            PinSettingInformation ret = (PinSettingInformation) unmar.unmarshal(is);

            return ret;
        }
        catch (JAXBException e)
        {
            // Only JAXBException is caught. It is logged and reported to the caller as null.
            RX140.logException(e);
        }
        return null;
    }
}
