/*
 * Describes the assistance category contributed to the developer assistance view. It applies to a
 * project only when a particular code-assist tool is active on it and the project's device belongs
 * to one of three families. It also creates the content and label providers and supplies the text,
 * icon and sort category for that category.
 */
package com.velrator.smc.devassist.provider;

import com.velrator.cdt.build.core.codeassist.CodeAssistToolManager;
import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.developerassistance.provider.IDapContentProvider;
import com.velrator.developerassistance.provider.IDapDescriptor;
import com.velrator.developerassistance.provider.IDapLabelProvider;
import com.velrator.developerassistance.provider.IDeveloperAssistanceProvider;
import com.velrator.smc.devassist.utilities.DapImageRegistry;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.graphics.Image;

public class DapDescriptor implements IDapDescriptor {

	private static final String SmartConfigurator = "Smart Configurator";
	private static final int CATEGORY_SC_DAP = 100;
	
	private static final String RL78_FAMILY = "RL78";
	
	@Override
	public boolean appliesTo(IProject project) {
		// The tool check comes first, so the device lookups run only for projects that use the
		// tool.
		if(CodeAssistToolManager.getInstance().getTool("com.velrator.smc").isActiveOnProject(project)) {
			String deviceName = DeviceNameUtils.getProjectDevice(project);
			
			String familyName = DeviceNameUtils.getDeviceFamily(deviceName);
			
			// Family names are matched exactly and with case, and any other family returns false.
			if(!familyName.equals(RL78_FAMILY) && !familyName.equals("RX") && !familyName.equals("RISC-V")) {
				return false;
			}
			else {
				return true;
			}
		}
		else {
			return false;
		}
	}

	@Override
	public IDapContentProvider createContentProvider(IDeveloperAssistanceProvider provider) {
		return new DapContentProvider(provider);
	}

	@Override
	public IDapLabelProvider createLabelProvider(IDeveloperAssistanceProvider provider) {
		return new DapLabelProvider();
	}

	@Override
	public String getText() {
		return SmartConfigurator;
	}

	@Override
	public Image getImage() {
		return DapImageRegistry.getInstance().getImage(DapImageRegistry.Icons.SMC);
	}

	@Override
	public int getSortCategory() {
		return CATEGORY_SC_DAP;
	}
}
