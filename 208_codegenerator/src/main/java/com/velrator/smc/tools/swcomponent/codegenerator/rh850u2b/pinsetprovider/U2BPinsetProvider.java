/*
 * Finds, for one pin and port, the configuration register value the pin needs on the project's
 * device, reading it from an XML resource chosen by the platform group. Each getPinSetValues call
 * unmarshals the XML into a PinSettingInformation tree, skips items whose condition does not
 * mention the device pin count, and takes the first item whose id and port pin both match. The
 * port name's first letter selects which attribute of that item is used, and at most one
 * U2BPinsetValue is added to the instance list that is returned. Each helper that needs the
 * platform fetches it through the platform service on its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetprovider;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.RH850U2BUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation.PinSettingInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation.PinSettingInformation.PinSettingItem;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Provider value of pin setting for rh850u2b.
 * 
 */
public class U2BPinsetProvider implements IPinSetProvider
{

    /**
     * The list is created once per instance and cleared on every call, which returns the same
     * list holding only this pin's values.
     */
    private List<IPinSetValue> pinSetValues;

    @Override
    public List<IPinSetValue> getPinSetValues(String pinName, String portName,
            ISMCProject project)
    {
        // The XML file is opened and unmarshalled again on every call; nothing is cached between
        // calls.
        PinSettingInformation pinsetInfos = readPinSetInformation(project);

        if (pinSetValues == null)
        {
            pinSetValues = new LinkedList<IPinSetValue>();
        }
        pinSetValues.clear();
        
        int pinCount = getPinCount(project);

        // When the read failed, the list is returned empty.
        if (pinsetInfos == null)
        { // There is no information for this PinSetting.
            return pinSetValues;
        }

        for (PinSettingItem item : pinsetInfos.getPinSettingItem())
        {
            String condition = item.getCondition();
            // A missing Condition attribute lets the item through for any pin count and an empty
            // one skips it. Otherwise the pin count must appear as text in the condition; e.g. pin
            // count 144 passes a condition of "100,144".
            if (condition != null)
            {
                if (condition.isEmpty() || !condition.contains(Integer.toString(pinCount)))
                {
                    continue;
                }
            }
            
            // Only the first matching item is used; later items for the same pin and port are
            // ignored.
            if (pinName.equals(item.getId()) && portName.equals(item.getPortPin()))
            {
                getPinsetValue(portName, item);
                break;
            }

        }

        return this.pinSetValues;
    }

    /**
     * Prefix 'J' reads the JPCR attribute, 'A' reads APCR and any other prefix reads PCR; the
     * register name stored in the value equals the attribute name.
     */
    private void getPinsetValue(String portName, PinSettingItem item)
    {
        if (portName.startsWith("J"))
        {
            getJPortPinsetValue(item);
        }
        else if (portName.startsWith("A"))
        {
            getAPortPinsetValue(item);
        }
        else
        {
            getPortPinsetValue(item);
        }
    }

    private void getPortPinsetValue(PinSettingItem item)
    {
        getPortSettingValue(item);
    }

    private void getPortSettingValue(PinSettingItem item)
    {
        // A null, empty or "-" attribute adds nothing, so the returned list stays empty for this
        // pin.
        if ((item.getPCR() != null) && (!"-".equals(item.getPCR())) && !item.getPCR().isEmpty())
        {
            this.pinSetValues.add(new U2BPinsetValue("PCR", item.getPCR()));
        }
    }

    private void getJPortPinsetValue(PinSettingItem item)
    {
        if ((item.getJPCR() != null) && (!"-".equals(item.getJPCR())) && !item.getJPCR().isEmpty())
        {
            this.pinSetValues.add(new U2BPinsetValue("JPCR", item.getJPCR()));
        }
    }

    private void getAPortPinsetValue(PinSettingItem item)
    {
        if ((item.getAPCR() != null) && (!"-".equals(item.getAPCR())) && !item.getAPCR().isEmpty())
        {
            this.pinSetValues.add(new U2BPinsetValue("APCR", item.getAPCR()));
        }
    }

    /**
     * Same platform group test as the analyzer: true only for the two hard-coded group names.
     */
    @Override
    public boolean isSupport(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();

            }
        };

        IPlatform platform = getPlatform.run();
        if ("RH850U2B6".equals(platform.getGroup()))
        {
            return true;
        }
        else if (("RH850U2B10").equals(platform.getGroup()))
        {
            return true;
        }

        return false;
    }

    /**
     * Static, so it uses no provider state. Builds the JAXB context through the reference
     * implementation's factory with this plug-in's class loader, then unmarshals the platform's
     * XML file. A JAXBException is logged and null is returned, which the caller treats as no
     * information.
     */
    static PinSettingInformation readPinSetInformation(ISMCProject project)
    {
        try
        {
            String context = "com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetinformation";
            // The context path names the package holding ObjectFactory, which JAXB uses to find
            // the bound classes.
            JAXBContext jaxbContext = ContextFactory.createContext(context,
                    RH850U2BUtility.class.getClassLoader(), null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

            InputStream inputStream = RH850U2BUtility.getInputStream(
                    "com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b", getPinsetInfoPath(project));
            // The cast relies on the file's root element being PinSettingInformation, the only
            // class in that package bound as a root element.
            return (PinSettingInformation) unmarshaller.unmarshal(inputStream);
        }
        catch (JAXBException e)
        {
            RH850U2BUtility.logException(e, "Error occured when opening stream");
        }
        return null;
    }
    
    private static String getPinsetInfoPath(ISMCProject project)
    {
        String path;
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();

            }
        };

        IPlatform platform = getPlatform.run();
        String group = platform.getGroup();
        // Any group other than the first hard-coded name falls back to the second file, so the
        // returned path is never null.
        if ("RH850U2B6".equals(group))
        {
            path = "resource/pinsetinformation/PinSettingInfo_RH850U2B6.xml";
        }
        else
        {
            path = "resource/pinsetinformation/PinSettingInfo_RH850U2B10.xml";
        }
        return path;
    }

    

    /**
     * Device pin count of the project's platform, matched as text against each item's Condition
     * attribute.
     */
    private static int getPinCount(final ISMCProject project)
    {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class)
        {
            @Override
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();

            }
        };

        IPlatform platform = getPlatform.run();
 
        return platform.getPinCount();
    }
    

}
