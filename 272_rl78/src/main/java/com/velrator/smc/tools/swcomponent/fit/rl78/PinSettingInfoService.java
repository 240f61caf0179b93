/*
 * Loads pin setting data for a device group and caches it, and reads the pin count, ROM size and
 * group from a project's platform. getPinSettingInformation looks up the group through getGroup
 * and uses it as the key into a static map shared by all projects. On the first request for a
 * group it unmarshals a group-specific XML resource from the bundle, using a JAXB context built
 * for a package named after the group. A failed load is stored as null.
 */
package com.velrator.smc.tools.swcomponent.fit.rl78;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.rl78.code.IPinsettingInfo;
import com.velrator.smc.utility.ServiceReader;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class PinSettingInfoService {
    /**
     * Key is the platform group string; value is the parsed information, or null when loading
     * failed.
     */
    private static Map<String, IPinsettingInfo> pinsetMap = new HashMap<String, IPinsettingInfo>();

    public static IPinsettingInfo getPinSettingInformation(ISMCProject project) {
        String group = getGroup(project);
        // Checks containsKey rather than a null result, so a group whose load failed is stored as
        // null and never loaded again.
        if(!pinsetMap.containsKey(group)) {
            pinsetMap.put(group, analysisPinSettingInformation(group));
        }
        return pinsetMap.get(group);
    }

    private static IPinsettingInfo analysisPinSettingInformation(String group) {
        InputStream is = null;
        try {
        	// The package suffix is lower-cased with an English locale, so the result does not
        	// depend on the default locale; group "G14" gives package suffix "g14", while the file
        	// name below keeps "G14".
        	JAXBContext jaxbContext = ContextFactory.createContext("com.velrator.smc.tools.swcomponent.fit.rl78.code.pinset." + group.toLowerCase(Locale.ENGLISH), PinSettingInfoService.class.getClassLoader(), null);
            Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
            // The path is resolved inside this plug-in's bundle, e.g.
            // resource/pinsetinfo/PinSettingInfo_G14.xml.
            String resourcePath = PathUtility.getBundlePath(BundleUtils.PLUGIN_ID, "resource/pinsetinfo/PinSettingInfo_" + group + ".xml");
            File file = new File(resourcePath);
            is = new FileInputStream(file);
            return (IPinsettingInfo) unmarshaller.unmarshal(is);
        } catch (JAXBException | FileNotFoundException e) {
            BundleUtils.logException(e);
        }
        return null;
    }

    /**
     * Each of these three getters fetches the platform through its own ServiceReader call and
     * reads a single value from it.
     */
    public static int getPinCount(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }

        };
        IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }

    public static int getRomSize(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }

        };
        IPlatform platform = getPlatform.run();
        return platform.getRomSize();
    }

    /**
     * The result also serves as the cache key and the resource name in the methods above.
     */
    public static String getGroup(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }

        };
        IPlatform platform = getPlatform.run();
        return platform.getGroup();
    }
}
