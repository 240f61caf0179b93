/*
 * Wraps one extension element of a component and reads from it the devices, toolchains and RTOSs
 * it supports, each given as a semicolon-separated attribute that is parsed on first request and
 * then cached. It also turns each child element into an Allocator for a given context, and builds
 * the context object for a project: the class named in the element if there is one, otherwise a
 * default chosen by device family. isSupport builds a new context on every call and returns that
 * context's own answer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The descriptor of context element, it include support devices\toolchains\rtos
 * item, be used for creating context in component.
 */
public class ContextDescriptor {
	private static final String ATT_DEVICE = "device"; //$NON-NLS-1$
	private static final String ATT_TOOLCHAIN = "toolchain"; //$NON-NLS-1$
	private static final String ATT_RTOS = "rtos"; //$NON-NLS-1$
	private static final String ATT_CLASS = "class";
	/**
	 * String.split takes a regular expression; a semicolon has no special meaning in one, so the
	 * split happens at each literal semicolon.
	 */
	private static final String ATT_SPLITOR_CHAR = ";"; //$NON-NLS-1$
	private Component component;
	private IConfigurationElement element;
	/**
	 * Null until the matching getter first parses the attribute; after that the parsed set is
	 * cached.
	 */
	private Set<String> supportDevices;
	private Set<String> supportToolchains;
	private Set<String> supportRTOSs;

	public ContextDescriptor(Component component,
			IConfigurationElement element) {
		this.component = component;
		this.element = element;
	}

	/**
	 * Each child of the element becomes one Allocator, in child order, and a new list and new
	 * Allocator objects are built on every call.
	 */
	public Collection<Allocator> createAllocators(
			AbstractComponentContext context) {
		Collection<Allocator> allocators = new LinkedList<Allocator>();
		for (IConfigurationElement allocatorElement : this.element
				.getChildren()) {
			allocators.add(new Allocator(context, allocatorElement));
		}
		return allocators;
	}

	public Collection<String> getSupportDevices() {
		if (this.supportDevices == null) {
			this.supportDevices = analysisDevices();
		}
		// Returns a read-only view, so callers cannot change the cached set.
		return Collections.unmodifiableCollection(this.supportDevices);
	}

	public Collection<String> getSupportToolchains() {
		if (this.supportToolchains == null) {
			this.supportToolchains = analysisToolchains();
		}
		return Collections.unmodifiableCollection(this.supportToolchains);
	}

	public Collection<String> getSupportRTOSs() {
		if (this.supportRTOSs == null) {
			this.supportRTOSs = analysisRTOSs();
		}
		return Collections.unmodifiableCollection(this.supportRTOSs);
	}

	/**
	 * Each piece is trimmed and empty pieces are dropped, so a device attribute of " A ; ;B" gives
	 * {A, B}. A missing attribute gives an empty set, and a repeated name is kept once.
	 */
	private Set<String> analysisDevices() {
		Set<String> devices = new HashSet<String>();
		String strDevices = this.element.getAttribute(ATT_DEVICE);
		if (strDevices != null) {
			for (String device : strDevices.split(ATT_SPLITOR_CHAR)) {
				device = device.trim();
				if (!device.isEmpty()) {
					devices.add(device);
				}
			}
		}
		return devices;
	}

	private Set<String> analysisToolchains() {
		Set<String> toolchains = new HashSet<String>();
		String strToolchians = this.element.getAttribute(ATT_TOOLCHAIN);
		if (strToolchians != null) {
			for (String toolchain : strToolchians.split(ATT_SPLITOR_CHAR)) {
				toolchain = toolchain.trim();
				if (!toolchain.isEmpty()) {
					toolchains.add(toolchain);
				}
			}
		}
		return toolchains;
	}

	private Set<String> analysisRTOSs() {
		Set<String> rtoss = new HashSet<String>();
		String strRTOSs = this.element.getAttribute(ATT_RTOS);
		if (strRTOSs != null) {
			for (String rtos : strRTOSs.split(ATT_SPLITOR_CHAR)) {
				rtos = rtos.trim();
				if (!rtos.isEmpty()) {
					rtoss.add(rtos);
				}
			}
		}
		return rtoss;
	}

	public Component getComponent() {
		return this.component;
	}

	/**
	 * Builds a new context for the project on every call and returns that context's support
	 * decision.
	 */
	public boolean isSupport(ISMCProject project) {
		AbstractComponentContext context = createContext(project);
		return context.isSupport();
	}

	/**
	 * A class attribute takes priority: the extension registry creates that class, and it is
	 * initialized with this descriptor and the project. If creating it throws CoreException, the
	 * error is logged and the default path runs. Without a class attribute, the default is
	 * DefaultRXContext when the project's family id is RX and DefaultContext otherwise.
	 */
	public AbstractComponentContext createContext(ISMCProject project) {
		try {
			if (this.element.getAttribute(ATT_CLASS) != null) {
				AbstractComponentContext context = (AbstractComponentContext) this.element
						.createExecutableExtension(ATT_CLASS);
				context.initialize(this, project);
				return context;
			}
		} catch (CoreException e) {
			CGPlugin.logException(e);
		}

		if ("RX".equals(PlatformUtility.getFamilyId(project))) {
			DefaultRXContext context = new DefaultRXContext();
			context.initialize(this, project);
			return context;
		} else {
			DefaultContext context = new DefaultContext();
			context.initialize(this, project);
			return context;

		}
	}

	/**
	 * Adds nothing to AbstractComponentContext; used when no class attribute is given and the
	 * family is not RX.
	 */
	public static class DefaultContext extends AbstractComponentContext {

	}

	/**
	 * Adds nothing to AbstractRXComponentContext; used when no class attribute is given and the
	 * family id is RX.
	 */
	public static class DefaultRXContext extends AbstractRXComponentContext {

	}

}
