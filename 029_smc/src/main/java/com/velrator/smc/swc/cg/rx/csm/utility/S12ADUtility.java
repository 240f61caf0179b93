/*
 * Static helpers that find which AD channels of one S12AD unit the project's device lacks. They
 * read the unit's channel list from a device AD info XML and ask the pin information service
 * whether each channel has a pin function. Platform and pin information come through ServiceReader
 * wrappers around the platform and pin information services. The path helpers build XML locations
 * under resource/ADChannelInfor/<device group>/, and createListSampling turns a channel list into
 * unique sampling option IDs.
 */
package com.velrator.smc.swc.cg.rx.csm.utility;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.GetADinformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

/**
 * 
 * Helper methods for the S12AD channel information
 * 
 */
public final class S12ADUtility {

    /**
     * Throws, so even reflective construction fails.
     */
    private S12ADUtility() {
        throw new IllegalAccessError("S12ADUtility class can't be instantiated.");
    }

    /**
     * Reads unit S12AD<chanNo> from the largestPin package's XML and returns each channel ID, x
     * placeholder kept, whose unit-specific name has no pin function; e.g. chanNo "1" turns ANx14
     * into AN114 for the lookup, and if AN114 has none, ANx14 is returned.
     */
    public static String[] createListMaskChan(ISMCProject project, String chanNo, String largestPin) {
        
        IPlatform platform = getPlatform(project);
        List<String> maskList = new ArrayList<>();
        String deviceName = platform.getGroup();
        GetADinformation getadLargest = new GetADinformation(getAdInfoPath(deviceName, largestPin));

        SortedMap<String, List<ADinformation>> adInforLargest = getadLargest.getADInfo();
        List<ADinformation> s12adChaninforLargest = adInforLargest.get("S12AD" + chanNo);
        for (int i = 0; i < s12adChaninforLargest.size(); i++) {
            String adChan = s12adChaninforLargest.get(i).getChanID();
            String adChanTemp = adChan.replace("x", chanNo);
            // Temperature and Internal are compared after replacement and never returned; the pin
            // information entry is fetched through the service again for every channel.
            if (!adChanTemp.equals("Temperature") && !adChanTemp.equals("Internal")
                    && getPinInfoEntry(project).getFun(adChanTemp) == null) {
                maskList.add(adChan);
            }
        }
        return maskList.toArray(new String[0]);
    }

    /**
     * Works as createListMaskChan does, but takes the XML file name whole instead of building it
     * from a pin count.
     */
    public static String[] createListMaskChanFullName(ISMCProject project, String chanNo, String xmlFullName) {

        IPlatform platform = getPlatform(project);
        List<String> maskList = new ArrayList<>();
        String deviceName = platform.getGroup();
        GetADinformation getadLargest = new GetADinformation(getAdInfoPathFullName(deviceName, xmlFullName));

        SortedMap<String, List<ADinformation>> adInforLargest = getadLargest.getADInfo();
        List<ADinformation> s12adChaninforLargest = adInforLargest.get("S12AD" + chanNo);
        for (int i = 0; i < s12adChaninforLargest.size(); i++) {
            String adChan = s12adChaninforLargest.get(i).getChanID();
            String adChanTemp = adChan.replace("x", chanNo);
            if (!adChanTemp.equals("Temperature") && !adChanTemp.equals("Internal")
                    && getPinInfoEntry(project).getFun(adChanTemp) == null) {
                maskList.add(adChan);
            }
        }
        return maskList.toArray(new String[0]);
    }

    /**
     * Set the path of file in Path
     *
     * @param deviceName
     *            : device name of MCU
     * @param pinCount
     *            : number pin of MCU
     */
    public static String getAdInfoPath(String deviceName, String pinCount) {
        // e.g. deviceName "D" and pinCount "144" give resource/ADChannelInfor/D/ADInfo_144pin.xml.
        String adPath = "resource/ADChannelInfor/" + deviceName + "/ADInfo_" + pinCount + "pin.xml";
        return adPath;
    }

    public static String getAdInfoPathFullName(String deviceName, String xmlFullName) {
        String adPath = "resource/ADChannelInfor/" + deviceName + "/" + xmlFullName;
        return adPath;
    }

    /**
     * Keeps first-seen order and drops repeats; e.g. sampling IDs A, B, A give A_Sampling,
     * B_Sampling.
     */
    public static String[] createListSampling(List<ADinformation> s12adInfo) {
        List<String> samplingChan = new ArrayList<>();
        for (int i = 0; i < s12adInfo.size(); i++) {
            String adChan = s12adInfo.get(i).getSamplingID() + "_Sampling";
            if (!samplingChan.contains(adChan)) {
                samplingChan.add(adChan);
            }
        }
        return samplingChan.toArray(new String[0]);
    }

    /**
     * Get Platform
     *
     * @param project
     *            : project
     */
    public static IPlatform getPlatform(ISMCProject project) {
        // The anonymous subclass supplies the per-service operation; run() returns the project's
        // service entry, whose platform is returned.
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = 
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };

        return getPlatforService.run().getPlatform();
    }

    /**
     * Get information of Pin
     *
     * @param project
     *            : project
     */
    public static IPinInformationServiceEntry getPinInfoEntry(ISMCProject project) {
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
                new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();
    }

    /**
     * Resolves the platform as getPlatform does, but inside the service operation, and returns the
     * RAM size the platform reports.
     */
    public static int getRamSize(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> getPlatform = 
                new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        
        IPlatform platform = getPlatform.run();
        int ram = platform.getRamSize();
        return ram;
    }
}
