/*
 * Static helpers that read S12AD channel tables from XML files under resource/ADChannelInfor and
 * query the platform and pin-information services for a project. The two mask-list builders load
 * the channel list for one unit from a file, turn each channel id into a real channel name, and
 * keep the ids that have no pin function on the project's device. The other helpers build file
 * paths, build a list of sampling option names, and fetch the platform, pin entry or RAM size
 * through ServiceReader.
 */
package com.velrator.smc.swc.cg.rx.ssm.utility;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ADinformation;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.GetADinformation;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

public final class S12ADUtility {
	
	/**
	 * Throws even when called by reflection, so the class is used only through its static methods.
	 */
	private S12ADUtility() {
		throw new IllegalAccessError("S12ADUtility class can't be instantiated.");
	}

	/**
	 * chanNo selects the unit, and largestPin names the package whose table is the reference. Any
	 * channel in that table without a pin function on the current device is returned.
	 */
	public static String[] createListMaskChan(final ISMCProject project, String chanNo, String largestPin) {
		IPlatform platform = getPlatform(project);
		
		List<String> maskList =  new ArrayList<String>();		
		
    	String deviceName = platform.getGroup();

    	//read AD channel information of the largest pin package
    	GetADinformation getadLargest = new GetADinformation(getAdInfoPath(deviceName, largestPin));
    	SortedMap<String, ArrayList<ADinformation>> adInforLargest = getadLargest.getADInfo();
    	// The file must hold an "S12AD" + chanNo entry, e.g. S12AD1 for chanNo "1"; the loop reads
    	// it without a null check.
    	List<ADinformation> s12adChaninforLargest = adInforLargest.get("S12AD"+chanNo);
    	//collect channels that have no pin function on the current device
    	for (int i = 0; i < s12adChaninforLargest.size(); i++) {
    		String adChan = s12adChaninforLargest.get(i).getChanID();
    		// Each "x" in the id is replaced by the unit number, e.g. "ANx00" with chanNo "1"
    		// becomes "AN100". The lookup uses this name, but the id added to the list keeps its
    		// "x".
    		String adChanTemp = adChan.replace("x", chanNo);
            // Internal and Temperature channels have no pin, so they are never masked.
            if (  !adChanTemp.equals("Temperature") && !adChanTemp.equals("Internal")) {
            	// The pin-information service is looked up again on every pass of the loop.
            	if(getPinInfoEntry(project).getFun(adChanTemp) == null){
	            	maskList.add(adChan);
            	}
            }// End of if
    	}// END of for

        return maskList.toArray(new String[0]);
	}// End of createListMaskChan


	/**
	 * For example, group "G" and pinCount "100" give resource/ADChannelInfor/G/ADInfo_100pin.xml.
	 */
	public static String getAdInfoPath(String deviceName, String pinCount) {
		
		return "resource/ADChannelInfor/" + deviceName+ "/"  + "ADInfo_" + pinCount +"pin.xml";
	}
	
	/**
	 * Same steps as createListMaskChan, but the caller names the XML file directly instead of
	 * giving a pin count.
	 */
	public static String[] createListMaskChanFullName(final ISMCProject project, String chanNo, String xmlFullName) {
		IPlatform platform = getPlatform(project);
		
		List<String> maskList =  new ArrayList<String>();		
		
    	String deviceName = platform.getGroup();

    	//read AD channel information from the given xml file
    	GetADinformation getadLargest = new GetADinformation(getAdInfoPathFullName(deviceName, xmlFullName));
    	SortedMap<String, ArrayList<ADinformation>> adInforLargest = getadLargest.getADInfo();
    	List<ADinformation> s12adChaninforLargest = adInforLargest.get("S12AD"+chanNo);
    	//collect channels that have no pin function on the current device
    	for (int i = 0; i < s12adChaninforLargest.size(); i++) {
    		String adChan = s12adChaninforLargest.get(i).getChanID();
    		String adChanTemp = adChan.replace("x", chanNo);
            if (  !adChanTemp.equals("Temperature") && !adChanTemp.equals("Internal")) {
            	if(getPinInfoEntry(project).getFun(adChanTemp) == null){
	            	maskList.add(adChan);
            	}
            }// End of if
    	}// END of for

        return maskList.toArray(new String[0]);
	}// End of createListMaskChanFullName


	public static String getAdInfoPathFullName(String deviceName, String xmlFullName) {
		
		return "resource/ADChannelInfor/" + deviceName+ "/"  + xmlFullName;
	}

	/**
	 * Builds one "<samplingID>_Sampling" name per distinct sampling id, in first-seen order.
	 * Channels that share a sampling id yield a single entry, and the contains check scans the
	 * list on each pass.
	 */
	public static String[] createListSampling(List<ADinformation> s12adInfo) {
		List<String> samplingChan =  new ArrayList<String>();		
		
		for (int i = 0; i < s12adInfo.size(); i++) {
    		String adChan = s12adInfo.get(i).getSamplingID()+"_Sampling";
            
    		if(!samplingChan.contains(adChan)){
    			samplingChan.add(adChan);
    		}
            	
        }// End of for
        return samplingChan.toArray(new String[0]);
    }

	/**
	 * The anonymous ServiceReader supplies the per-project lookup, and run returns the platform
	 * service's entry for this project.
	 */
	public static IPlatform getPlatform(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			@Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
       };
       return (getPlatforService.run()).getPlatform();
	}
	
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
       };
       return getPinInfoService.run();
	}
	
	/**
	 * Same lookup as getPlatform, but the platform is read inside operation and only its RAM size
	 * is returned.
	 */
	public static int getRamSize(final ISMCProject project) {
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
            protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
       };
       IPlatform platform = getPlatform.run();
	    
	    return platform.getRamSize();
	}
}
