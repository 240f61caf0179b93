/*
 * Reads Eclipse extension data and turns memory requirements into user messages, with no shared
 * state between its three static helpers. One helper searches a configuration element's
 * grandchildren for an allocator type. Another creates an object for each contribution to the RTOS
 * support-process extension point. The third appends one or two formatted texts per memory
 * requirement to a builder owned by the caller.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MemoryRequirement;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExtensionUtility {

	private static final String TYPE ="type";
	/**
	 * Only grandchildren of config are inspected, and the match ignores case. The allocator must
	 * be non-null because equalsIgnoreCase is called on it, while a missing type attribute gives
	 * null and simply does not match.
	 */
	public static boolean checkAllocator(IConfigurationElement config, String allocator) {

		for (IConfigurationElement contextConfig : config.getChildren()) {
			for(IConfigurationElement allocatorConfig :contextConfig.getChildren()){
				if(allocator.equalsIgnoreCase(allocatorConfig.getAttribute(TYPE))){
					return true;
				}
			}
		}
		return false;
	}

	public static Collection<IRTOSSupportProcess> getCdtSupports() {
		Collection<IRTOSSupportProcess> list = new LinkedList<>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] decls = registry.getConfigurationElementsFor("com.velrator.smc.tools.swcomponent.rtosconfigurator.rtossupportprocess");
		// The try encloses the whole loop, so a CoreException from one element ends the loop and
		// returns only the supports created before it.
		try {
			for (IConfigurationElement e : decls) {
				IRTOSSupportProcess cdtSupport =(IRTOSSupportProcess) e.createExecutableExtension("class");
				list.add(cdtSupport);
			}
		} catch (CoreException e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		return list;
	}

	public static void appendDeviceSupportFromMemoryTag(Application app,StringBuilder messageBuilder){
		for (MemoryRequirement memReq : app.getMemoryRequirement()) {
			String msg = "";
			// A requirement with zero RAM, ROM and pin count and no part numbers yields just the
			// no-requirement text, and continue skips the rest of its checks.
			if(memReq.getRAMSize() == 0 && memReq.getROMSize() == 0 && memReq.getPinCount() == 0 && memReq.getPartNumbers().isEmpty()){
				msg = MessageFormat.format(Messages.noMemoryRequirement, memReq.getGroups());
				messageBuilder.append(msg);
				continue;
			}
			if(memReq.getRAMSize() != 0){
				msg = msg.concat(MessageFormat.format(Messages.ramRequirement, memReq.getRAMSize()));
			}
			if(memReq.getROMSize() != 0){
				msg = msg.concat(MessageFormat.format(Messages.romRequirement, memReq.getROMSize()));
			}
			if(memReq.getPinCount() != 0){
				msg = msg.concat(MessageFormat.format(Messages.pinCountRequirement, memReq.getPinCount()));
			}
			if (!msg.isEmpty()){
				msg = MessageFormat.format(Messages.memoryRequirement, memReq.getGroups(), msg);
				// Drops the last two characters of the formatted memory text, so the formatted
				// result must be at least two characters long.
				msg = msg.substring(0, msg.length()-2);
				messageBuilder.append(msg);
			}
			// Part numbers get their own message, so a requirement with both sizes and part
			// numbers appends two texts.
			if(!memReq.getPartNumbers().isEmpty()){
				msg = MessageFormat.format(Messages.partNumberRequirement, memReq.getGroups(), memReq.getPartNumbers());
				messageBuilder.append(msg);
			}
		}
	}
}
