package com.velrator.smc.tools.swcomponent.sms.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This class define the SMSContext information, such as the supported MCU list,
 * compilers list, etc. By implementing the method of the IContext, the project
 * can configured the context
 */
public class SMSContextDescriptor {

	/**
	 * the supported devices, different device name split by ;
	 */
	private static final String Device = "RL78G23;RL78G22";

	/**
	 * the supported tool chains, different tool chain name split by ;
	 */
	private static final String ToolChain = "";

	/**
	 * the file info split character
	 */
	private static final String ATT_SPLITOR_CHAR = ";";

	/**
	 * the component of the context
	 */
	private IComponent component;

	/**
	 * the supported devices
	 */
	private Set<String> supportDevices;

	/**
	 * the supported tool chains
	 */
	private Set<String> supportToolchains;

	/**
	 * construct the new context descriptor with the component
	 * 
	 * @param component
	 *            : the component information
	 */
	public SMSContextDescriptor(SMSComponent component) {
		this.component = component;
	}

	/**
	 * get the supported devices
	 * 
	 * @return : the collection of the string, express the supported device
	 */
	public Collection<String> getSupportDevices() {
		// The device list is parsed on the first call only; later calls reuse the cached set.
		if (supportDevices == null) {
			supportDevices = analysisDevices();
		}
		// Callers get a read-only view, so adding or removing entries through it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableCollection(supportDevices);
	}

	/**
	 * get the supported tool chains
	 * 
	 * @return : the collection of the string, express the supported tool chains
	 */
	public Collection<String> getSupportToolchains() {
		// Parsed on the first call only, like the device list, then reused.
		if (supportToolchains == null) {
			supportToolchains = analysisToolchains();
		}
		return Collections.unmodifiableCollection(supportToolchains);
	}

	/**
	 * analysis the supported device string
	 * 
	 * @return : the collection of the device info
	 */
	private Set<String> analysisDevices() {
		Set<String> devices = new HashSet<String>();
		String strDevices = Device;
		if (strDevices != null) {
			// Entries are split on ";", trimmed and kept only if non-empty, so "RL78G23;RL78G22"
			// gives two devices, and a blank or separator-only string gives an empty set. The set
			// drops duplicates.
			for (String device : strDevices.split(ATT_SPLITOR_CHAR)) {
				device = device.trim();
				if (!device.isEmpty()) {
					devices.add(device);
				}
			}
			return devices;
		} else {
			return devices;
		}
	}

	/**
	 * analysis the supported tool chain string
	 * 
	 * @return : the collection of the tool chain description
	 */
	private Set<String> analysisToolchains() {
		Set<String> toolchians = new HashSet<String>();
		String strToolchians = ToolChain;
		if (strToolchians != null) {
			// Same parsing rule as the devices: split on ";", trim, drop empty entries.
			for (String toolchain : strToolchians.split(ATT_SPLITOR_CHAR)) {
				toolchain = toolchain.trim();
				if (!toolchain.isEmpty()) {
					toolchians.add(toolchain);
				}
			}
			return toolchians;
		} else {
			return toolchians;
		}
	}

	/**
	 * get the component instance of the context just be used by the context
	 * 
	 * @return : the IComponent instance
	 */
	public IComponent getComponent() {
		return component;
	}

	/**
	 * check whether the component supports the project
	 * 
	 * @param project
	 *            : the project to check
	 * @return true if the created context supports the project
	 */
	public boolean isSupport(ISMCProject project) {
		// A fresh context is built on every call, and the answer comes from that context, not from
		// the device or tool chain lists here.
		SMSComponentContext context = createContext(project);
		return context.isSupport();
	}

	/**
	 * create the data model for the context
	 * 
	 * @param context
	 *            : the component context
	 * @return the new data model
	 */
	public SMSDataModel createDataModel(SMSComponentContext context) {
		return new SMSDataModel(context);
	}

	/**
	 * create and initialize the context for the project
	 * 
	 * @param project
	 *            : the project
	 * @return the initialized context
	 */
	public SMSComponentContext createContext(ISMCProject project) {
		SMSComponentContext context = new SMSComponentContext();
		// The context is bound to this descriptor and the project before it is handed out.
		context.initialize(this, project);
		return context;
	}
}
