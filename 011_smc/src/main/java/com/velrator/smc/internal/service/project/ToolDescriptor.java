/*
 * Builds SMC tool objects from the tool extension point of the com.velrator.smc namespace. Nothing
 * is cached: each getTools call reads the registry again and creates new instances. Elements
 * without a class attribute are skipped, and elements whose creation fails are logged and left
 * out.
 */
package com.velrator.smc.internal.service.project;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.service.project.ISmcTool;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class ToolDescriptor {
	private final static String ATT_CLASS = "class";
    
	//extensionPoint
	private final static String extensionPointName = "tool";
	
	public static Collection<ISmcTool> getTools() {
		return parseTools();
	}
	
	private static List<ISmcTool> parseTools() {
		List<ISmcTool> tools = new LinkedList<ISmcTool>();
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.smc", extensionPointName);

		for (IExtension exension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : exension.getConfigurationElements()) {
				ISmcTool tool = createTool(element);
				if (tool != null) {
					tools.add(tool);
				}
			}
		}
		return tools;
	}
	
	private static ISmcTool createTool(IConfigurationElement element) {
		try {
			// An element with no class attribute is skipped quietly, before
			// createExecutableExtension could fail on it.
			if (element.getAttribute(ATT_CLASS) == null) {
				return null;
			}
			return (ISmcTool) element.createExecutableExtension(ATT_CLASS);
			
		} catch (CoreException e) {
			SMCPlugin.logException(e);
		}
		return null;
	}
}
