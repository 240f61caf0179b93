package com.velrator.smc.swc.cg.rx.gsm.ultility;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GROUPADinfor;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.GetGROUPADinfor;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the group scan mode for building S12AD channel and sampling lists from the AD
 * information files under resource/GROUPADInfor. Not instantiable.
 */
public final class S12ADUtility {

	private S12ADUtility() {
	}

	/**
	 * Returns the channel IDs of the S12AD unit chanNo in the AD information of the largest pin
	 * package whose pin has no function on the project's device, in file order. Temperature and
	 * Internal are never masked. IDs keep their "x": with chanNo "1", "ANx00" is looked up as
	 * "AN100", but "ANx00" is what gets added.
	 */
	public static String[] createListMaskChan(final ISMCProject project, String chanNo, String largestPin) {
		String deviceName = getPlatform(project).getGroup();
		return createListMask(project, chanNo, getAdInfoPath(deviceName, largestPin));
	}

	/**
	 * Same rules as createListMaskChan, but the file is named directly instead of being derived
	 * from a pin count.
	 */
	public static String[] createListMaskChanFullName(final ISMCProject project, String chanNo, String xmlFullName) {
		String deviceName = getPlatform(project).getGroup();
		return createListMask(project, chanNo, getAdInfoPathFullName(deviceName, xmlFullName));
	}

	private static String[] createListMask(final ISMCProject project, String chanNo, String adInfoPath) {
		List<String> maskList = new ArrayList<String>();
		List<GROUPADinfor> s12adChanInfor = new GetGROUPADinfor(adInfoPath).getADInfo().get("S12AD" + chanNo);
		IPinInformationServiceEntry pinInfo = getPinInfoEntry(project);
		for (GROUPADinfor info : s12adChanInfor) {
			String adChan = info.getChanID();
			String adChanTemp = adChan.replace("x", chanNo);
			if (!adChanTemp.equals("Temperature") && !adChanTemp.equals("Internal")
					&& pinInfo.getFun(adChanTemp) == null) {
				maskList.add(adChan);
			}
		}
		return maskList.toArray(new String[0]);
	}

	/**
	 * For example, deviceName "RX660" and pinCount "144" give
	 * "resource/GROUPADInfor/RX660/ADInfo_144pin.xml".
	 */
	public static String getAdInfoPath(String deviceName, String pinCount) {
		return "resource/GROUPADInfor/" + deviceName + "/ADInfo_" + pinCount + "pin.xml";
	}

	public static String getAdInfoPathFullName(String deviceName, String xmlFullName) {
		return "resource/GROUPADInfor/" + deviceName + "/" + xmlFullName;
	}

	/**
	 * Builds "<samplingID>_Sampling" option names in first-seen order; channels sharing a sampling
	 * ID yield one entry.
	 */
	public static String[] createListSampling(List<GROUPADinfor> s12adInfo) {
		List<String> samplingChan = new ArrayList<String>();
		for (GROUPADinfor info : s12adInfo) {
			String adChan = info.getSamplingID() + "_Sampling";
			if (!samplingChan.contains(adChan)) {
				samplingChan.add(adChan);
			}
		}
		return samplingChan.toArray(new String[0]);
	}

	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		return new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		}.run();
	}

	public static int getRamSize(final ISMCProject project) {
		return getPlatform(project).getRamSize();
	}

	private static IPlatform getPlatform(final ISMCProject project) {
		return new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		}.run();
	}
}
