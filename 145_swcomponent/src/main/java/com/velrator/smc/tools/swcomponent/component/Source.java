/*
 * Wraps one contribution to this plugin's source extension point and forwards calls to the ISource
 * class that contribution names. parseExtensionPoint turns every configuration element into a
 * Source keyed by id. Metadata getters read attributes straight from the element. The ISource
 * object is created lazily on first use and then cached. Each forwarding method except getAdapter
 * catches any exception, logs it through SWPlugin, and returns null, false or nothing. Provider
 * failures therefore do not reach those callers.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class Source implements IAdaptable {
	/**
	 * Simple name of the extension point, paired with this plugin's id in parseExtensionPoint.
	 */
	private static final String extensionPointName = "source"; //$NON-NLS-1$

	private static final String attId = "id";

	private static final String attDisplay = "display";

	private static final String attDescription = "description";

	private static final String attIcon = "icon";

	/**
	 * Attribute naming the ISource implementation class that getSource instantiates.
	 */
	private static final String attClass = "class";

	/**
	 * Builds a new map on each call and creates wrappers without loading any provider class.
	 * Elements that share an id overwrite earlier ones, so only the last one read remains, and
	 * with no contributions the map is empty.
	 */
	public static Map<String, Source> parseExtensionPoint() {
		Map<String, Source> sources = new HashMap<String, Source>();

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.velrator.smc.tools.swcomponent", extensionPointName);
		for (IExtension extension : extensionPoint.getExtensions()) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				Source source = new Source(element);
				sources.put(source.getId(), source);
			}
		}
		return sources;
	}

	/**
	 * Element that supplies all metadata attributes and the class to instantiate.
	 */
	private IConfigurationElement element;

	/**
	 * Cached provider. It stays null until getSource succeeds in creating it.
	 */
	private ISource internalSource;

	public Source(IConfigurationElement element) {
		this.element = element;
	}

	public String getId() {
		return element.getAttribute(attId);
	}

	public String getDisplay() {
		return element.getAttribute(attDisplay);
	}

	public String getDescription() {
		return element.getAttribute(attDescription);
	}

	/**
	 * The icon attribute is handed to SWPlugin.getEntry together with the contributing bundle's
	 * name, not this plugin's.
	 */
	public URL getIcon() {
		String symbolicName = element.getContributor().getName();
		String resourcePath = element.getAttribute(attIcon);
		return SWPlugin.getEntry(symbolicName, resourcePath);
	}

	/**
	 * The null check covers getSource failing to create the provider. Errors thrown by the
	 * provider are logged, not rethrown.
	 */
	public void loadComponent() {
		try {
			ISource source = getSource();
			if (source != null) {
				source.loadComponent();
			}
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * Opens the project by calling ISource.load.
	 */
	public void open(ISMCProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.load(project);
			}
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	public void close(ISMCProject project) {
		try {
			ISource source = getSource();
			if (source != null) {
				source.close(project);
			}
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * If the provider cannot be created or throws, the exception is logged and null is returned.
	 */
	public Memento serialize(ISMCProject project, IConfiguration configuration) {
		try {
			ISource source = getSource();
			return source.serialize(project, configuration);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	public Memento fullSerialize(ISMCProject project, IConfiguration configuration) {
		try {
			ISource source = getSource();
			return source.fullSerialize(project, configuration);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * First step of deserialization: the provider parses the memento into a tracker, or null on
	 * failure. That tracker is then passed to deserialize to build the configuration.
	 */
	public IConfigurationSerializeTracker testDeserialize(ISMCProject project, Memento configurationMemento) {
		try {
			ISource source = getSource();
			return source.deserialize(project, configurationMemento);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Second step: the configuration comes from the tracker alone and project is not read. A null
	 * tracker gives a logged exception and a null result.
	 */
	public IConfiguration deserialize(ISMCProject project, IConfigurationSerializeTracker tracker) {
		try {
			return tracker.createConfiguration();
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Returns false both when export is unsupported and when the provider fails, so a caller
	 * cannot tell the two apart.
	 */
	public boolean supportExport(ISMCProject project, IConfiguration configuration) {
		try {
			ISource source = getSource();
			return source.supportExport(project, configuration);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return false;
	}

	public boolean supportImport(ISMCProject project, Memento configurationMemento) {
		try {
			ISource source = getSource();
			return source.supportImport(project, configurationMemento);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return false;
	}

	public boolean supportDeserialize(ISMCProject project, IConfiguration configuration, Memento configurationMemento) {
		try {
			ISource source = getSource();
			return source.supportDeserialize(project, configuration, configurationMemento);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return false;
	}

	/**
	 * Variant for an existing configuration. With the ISource default it yields null, so the
	 * deserialize below must not be reached with that tracker.
	 */
	public IConfigurationSerializeTracker testDeserialize(ISMCProject project, IConfiguration configuration,
			Memento configurationMemento) {
		try {
			ISource source = getSource();
			return source.deserialize(project, configuration, configurationMemento);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Applies the tracker to the given configuration in place. Nothing is returned, and failures
	 * are only logged.
	 */
	public void deserialize(ISMCProject project, IConfiguration configuration,
			IConfigurationSerializeTracker tracker) {
		try {
			tracker.updateConfiguration(configuration);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * Forwarded to the provider, where the ISource default does nothing. stopMonitorModel below is
	 * its counterpart.
	 */
	public void startMonitorModel(ISMCProject project) {
		try {
			ISource source = getSource();
			source.startMonitorModel(project);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	public void stopMonitorModel(ISMCProject project) {
		try {
			ISource source = getSource();
			source.stopMonitorModel(project);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * The first call instantiates the class named by the class attribute and caches it. If
	 * creation throws CoreException, it is logged, null is returned, and the field stays null, so
	 * the next call tries again. A class that is not an ISource raises ClassCastException, which
	 * is not caught here but in the caller's handler.
	 */
	private ISource getSource() {
		if (internalSource == null) {
			try {
				internalSource = (ISource) element.createExecutableExtension(attClass);
			} catch (CoreException e) {
				SWPlugin.logException(e);
			}
		}
		return internalSource;
	}

	public void checkModel(ISMCProject project) {
		try {
			ISource source = getSource();
			source.checkModel(project);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
	}

	/**
	 * With the ISource default, the lookup goes to the IComponentService by componentId.
	 */
	public IComponent getLatestComponent(String componentId, String displayName) {
		try {
			ISource source = getSource();
			return source.getLatestComponent(componentId, displayName);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Null comes back only when the provider is missing or throws, since the ISource default
	 * always builds a Memento.
	 */
	public Memento serializeForQE(ISMCProject project, IConfiguration configuration) {
		try {
			ISource source = getSource();
			return source.serializeForQE(project, configuration);
		} catch (Exception e) {
			SWPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Unlike the other forwarding methods, this one catches nothing: provider exceptions, and a
	 * null from getSource, reach the caller.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		ISource source = getSource();
		return source.getAdapter(adapter);
	}
}
