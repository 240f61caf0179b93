/*
 * Answers questions about the device platform of an SMC project by looking up the platform service
 * through ServiceReader, then reading family, group and category names from the platform it
 * returns. Each query goes through getPlatformServiceEntry, so each call does a new service
 * lookup. A separate check reports whether the Eclipse workbench UI is up.
 */
package www.velrator.smc.tools.board.util;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class PlatformInfoUtil {
	private PlatformInfoUtil() {
	}

	public static IPlatformServiceEntry getPlatformServiceEntry(final ISMCProject project) {
		// The anonymous subclass supplies operation, which run applies to the looked-up
		// IPlatformService; project is captured by the inner class.
		ServiceReader<IPlatformService, IPlatformServiceEntry> serviceReader = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		return serviceReader.run();
	}

	public static IPlatform getPlatform(ISMCProject project) {
		return getPlatformServiceEntry(project).getPlatform();
	}

	public static String getFamilyName(ISMCProject project) {
		return getPlatform(project).getFamily();
	}

	public static String getSeriesDisplayName(ISMCProject project) {
		// Goes two levels up the category tree, from the platform's parent category to that
		// category's parent, whose name is used as the series.
		return getPlatform(project).getParentCategory().getParent().getName();
	}
	
	public static String getGroupName(ISMCProject project) {
		return getPlatform(project).getGroup();
	}	
	/**
	 * this method be used to judge device is RZ family or not.
	 * no include RZA2 groups
	 */
	public static boolean isDeviceForPinMuxRZ(ISMCProject project) {
		boolean result = false;
		String family = getFamilyName(project);
		String groupName = getGroupName(project);
		// Family "RZ" with group "RZA2M" gives false; the literal-first equals tolerates a null
		// family, but groupName must not be null.
		if("RZ".equals(family) && !groupName.contains("RZA2")){
			result = true;
		}
		return result;
	}
	
	public static boolean isDeviceForRCarADAS(ISMCProject project) {
		boolean result = false;
		String group = getGroupName(project);
		// Any group with this prefix, such as "RCarV3H", counts as ADAS.
		if(group.startsWith("RCarV3")){
			result = true;
		}
		return result;
	}
	
	public static boolean isRCarDevice(ISMCProject project) {
		return getFamilyName(project).equals("RCar");
	}
	
	public static String changeToScDevice(String deviceId){
		// Removes every "_DUAL" occurrence, so "R7F_DUAL" becomes "R7F".
		return deviceId.replace("_DUAL", "");
	}
	
	/**
	 * @return true: workbench is running; false : not running
	 */
	public static boolean isWorkbenchRunning()
	{
		Bundle uiBundle = FrameworkUtil.getBundle(PlatformUI.class);
		// Short-circuiting means PlatformUI.isWorkbenchRunning is only asked once the UI bundle
		// exists and is ACTIVE.
		if( uiBundle != null
				&& Bundle.ACTIVE == uiBundle.getState()
				&& PlatformUI.isWorkbenchRunning() )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
