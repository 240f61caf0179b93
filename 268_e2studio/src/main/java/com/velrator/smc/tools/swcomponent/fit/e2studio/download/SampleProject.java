/*
 * Opens the Smart Browser's application-notes list for a project's device when that UI service is
 * registered and documents were given. It reads the device family, group and id through
 * BundleUtils, cuts the id at the first "x" or else the first "_", passes everything to the
 * service, then releases the service reference.
 */
package com.velrator.smc.tools.swcomponent.fit.e2studio.download;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.ui.ISampleProject;
import com.velrator.tools.smartbrowser.view.api.DocumentType;
import com.velrator.tools.smartbrowser.view.api.IUIService;

import java.util.List;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class SampleProject implements ISampleProject {
	public void getSampleProject(ISMCProject ismcProject, List<String> documents) {
		// Getting Bundle and BundleContext
		BundleContext ctx = BundleUtils.getBundle().getBundleContext();
		// Check if Smart Browser Services are available
		ServiceReference<IUIService> refUIService = ctx.getServiceReference(IUIService.class);
		if(refUIService != null && !documents.isEmpty()) {
			String deviceFamily = BundleUtils.getFamilyName(ismcProject);
			String deviceGroup = BundleUtils.getGroupName(ismcProject);
			String deviceName = BundleUtils.getDeviceName(ismcProject);

			// "x" is checked first, so an id such as "AB_CDx1" becomes "AB_CD", not "AB".
			if(deviceName.contains("x")){
				deviceName = deviceName.split("x")[0];
			}else if(deviceName.contains("_")){
				// Split the string to get the prefix of device
				deviceName = deviceName.split("_")[0];					
			}
			IUIService service = ctx.getService(refUIService);
			try {
				service.showDocumentList(DocumentType.APPLICATION_NOTES, documents, deviceFamily, deviceGroup, deviceName);
			} finally {
				// Runs even if showDocumentList throws, so the service obtained above is always
				// released.
				ctx.ungetService(refUIService);
			}

		}
	}
}
