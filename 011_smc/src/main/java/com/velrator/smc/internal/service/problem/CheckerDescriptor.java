/*
 * Reads the problemChecker extension point of the com.velrator.smc namespace and keeps one
 * descriptor per configuration element, from which a checker can be built on demand. The parsed
 * list is cached in a static field, so every later call returns the same collection and extensions
 * registered after the first call are not picked up.
 */
package com.velrator.smc.internal.service.problem;

import com.velrator.smc.service.problem.IChecker;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

public class CheckerDescriptor
{
	private static final String extensionPointName = "problemChecker";
	private static final String attId = "id";
	private static final String attClass = "class";

	private static Collection<CheckerDescriptor> checkers;

	public static Collection<CheckerDescriptor> parseCheckers()
	{
		// Cache hit: the registry is read only on the first call.
		if (checkers != null) {
			return checkers;
		} // end if
		checkers = new LinkedList<CheckerDescriptor>();
		IExtensionPoint extentionPoint = Platform.getExtensionRegistry().getExtensionPoint(
				"com.velrator.smc", extensionPointName);
		IExtension[] extensions = extentionPoint.getExtensions();
		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension.getConfigurationElements();
			for (IConfigurationElement element : configurationElements) {
				CheckerDescriptor builder = new CheckerDescriptor(element);
				checkers.add(builder);

			} // end for configurationElements
		} // end for extensions

		return checkers;
	}

	private IConfigurationElement element;

	public CheckerDescriptor(IConfigurationElement element)
	{
		this.element = element;
	}

	public String getId()
	{
		return element.getAttribute(attId);
	}

	public IChecker createChecker()
	{
		try {
			// Each call instantiates a new object from the class attribute; when that fails the
			// stack trace is printed and null is returned, so callers must be ready for null.
			return (IChecker) element.createExecutableExtension(attClass);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		return null;
	}
}
