/*
 * Loads the DTC trigger-source table for the project's device. The platform service supplies the
 * project's platform, whose group name and pin count are concatenated to select a bundled XML
 * resource path. That resource is unmarshalled with JAXB into a DTCTriggerSource. The class holds
 * only static members and cannot be instantiated. Read or binding failures are logged and turn
 * into a null result, so callers must check for null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class TriggerSourceProvider {

    private TriggerSourceProvider() {
        // Throwing here also blocks reflective instantiation.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Capacity 32 with the default 0.75 load factor allows 24 entries before resizing, which
     * covers the 21 entries added below.
     */
    private static final Map<String, String> triggerSourcePathMap = new HashMap<>(32);

    static {
        // Each key is the platform group followed by the decimal pin count, as built in
        // getTriggerSourcePath. Each value is a resource path passed to DTCUtility.getInputStream.
        triggerSourcePathMap.put("RH850C1MA2252", "resource/triggerSource/RH850C1M/DTSA2252TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A16516", "resource/triggerSource/RH850U2A/DTSA16516TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A16373", "resource/triggerSource/RH850U2A/DTSA16373TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A16292", "resource/triggerSource/RH850U2A/DTSA16292TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A8373", "resource/triggerSource/RH850U2A/DTSA8373TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A8292", "resource/triggerSource/RH850U2A/DTSA8292TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A6292", "resource/triggerSource/RH850U2A/DTSA6292TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A6176", "resource/triggerSource/RH850U2A/DTSA6176TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A6156", "resource/triggerSource/RH850U2A/DTSA6156TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2A6144", "resource/triggerSource/RH850U2A/DTSA6144TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C8292", "resource/triggerSource/RH850U2C/DTSC8292TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C8176", "resource/triggerSource/RH850U2C/DTSC8176TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C4292", "resource/triggerSource/RH850U2C/DTSC4292TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C4176", "resource/triggerSource/RH850U2C/DTSC4176TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C4156", "resource/triggerSource/RH850U2C/DTSC4156TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C4144", "resource/triggerSource/RH850U2C/DTSC4144TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C4100", "resource/triggerSource/RH850U2C/DTSC4100TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C2176", "resource/triggerSource/RH850U2C/DTSC2176TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C2156", "resource/triggerSource/RH850U2C/DTSC2156TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C2144", "resource/triggerSource/RH850U2C/DTSC2144TriggerSource.xml");
        triggerSourcePathMap.put("RH850U2C2100", "resource/triggerSource/RH850U2C/DTSC2100TriggerSource.xml");
    }

    public static DTCTriggerSource getTriggerSource(ISMCProject project) {
        String path = getTriggerSourcePath(project);
        final JAXBContext jaxbContext;
        try {
            // A new JAXBContext bound only to DTCTriggerSource is built on every call, using the
            // JAXB reference implementation's ContextFactory with no extra properties.
            jaxbContext = ContextFactory.createContext(new Class[] { DTCTriggerSource.class }, null);
            final Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // try-with-resources closes the stream after unmarshalling, including when unmarshal
            // throws.
            try (InputStream inputStream = DTCUtility.getInputStream(path)) {
                return (DTCTriggerSource) unmarshaller.unmarshal(inputStream);
            }
        } catch (JAXBException | IOException e) {
            // JAXBException and IOException are both logged and mapped to null, while other
            // runtime exceptions propagate to the caller.
            DTCUtility.logException(e);
            return null;
        }

    }

    private static String getTriggerSourcePath(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                // The project parameter is captured by the anonymous class, which Java allows
                // because it is effectively final.
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };

        IPlatform platform = getPlatform.run();
        String group = platform.getGroup();
        int pinCount = platform.getPinCount();

        // A group and pin count missing from the map get the getOrDefault fallback instead of
        // null, so no null path reaches getTriggerSource.
        return triggerSourcePathMap.getOrDefault(group + pinCount, "");

    }

}
