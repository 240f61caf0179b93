package com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.Option;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * <code>SettingExtensionPoint</code> is a class to parse XML of extension point.
 * 
 */
public class SettingExtensionPoint {
	private static final String EXTENSTION_POINT_NAME = "setting"; //$NON-NLS-1$
	private static final String ELE_OPTION = "option"; //$NON-NLS-1$
	private static final String ATT_ID = "id"; //$NON-NLS-1$
	private static final String ATT_NAME = "name"; //$NON-NLS-1$
	private static final String ATT_VALUE = "value"; //$NON-NLS-1$
	private static final String ATT_DEFAULT_VALUE = "defaultValue"; //$NON-NLS-1$

	/**
	 * This class cannot be instantiated.
	 */
	private SettingExtensionPoint() {
		super();
	}

	/**
	 * <p>
	 * Parses the option tags from XML and returns them.
	 * </p>
	 *
	 * @param settingId
	 * 		The id of setting tag
	 * @return
	 * 		The list of option parsed from XML. The list is empty if <code>settingId</code> is not match {@link #ATT_ID} in XML.
	 */
	public static Collection<Option> parseOptions(String settingId) {
		Collection<Option> options = new LinkedList<Option>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// The point is looked up in this plug-in's namespace under the simple name "setting", and
		// settingId picks one contributing extension by its unique id.
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.velrator.smc.tools.swcomponent.rtosconfigurator", EXTENSTION_POINT_NAME); //$NON-NLS-1$
		IExtension extension = extensionPoint.getExtension(settingId);
		// If no extension has that id, an empty list is returned rather than null.
		if (extension != null) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				// Only option children are read. defaultValue and value are separate attributes,
				// and either one is null when absent from the XML.
				if (element.getName().equals(ELE_OPTION)) {
					Option option = new Option();
					option.setId(element.getAttribute(ATT_ID));
					option.setName(element.getAttribute(ATT_NAME));
					option.setDefaultValue(element.getAttribute(ATT_DEFAULT_VALUE));
					option.setValue(element.getAttribute(ATT_VALUE));
					options.add(option);
				}
			}
			return options;
		} else {
			return options;
		}
	}
}
