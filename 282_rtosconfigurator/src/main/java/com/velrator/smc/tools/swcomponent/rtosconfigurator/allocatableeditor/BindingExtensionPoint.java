package com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * <code>BindingExtensionPoint</code> is a class to parse XML of extension point.
 * 
 */
public class BindingExtensionPoint {
	private static final String EXTENSION_POINT_NAME = "binding"; //$NON-NLS-1$
	private static final String ATT_ID = "id"; //$NON-NLS-1$
	private static final String ELE_TAG_BINDING = "tagBinding"; //$NON-NLS-1$
	private static final String ATT_KEY = "key"; //$NON-NLS-1$
	private static final String ATT_VALUE = "value"; //$NON-NLS-1$

	/**
	 * This class cannot be instantiated.
	 */
	private BindingExtensionPoint() {
		super();
	}

	/**
	 * <p>
	 * Parses the tagBinding tags from XML and returns them.
	 * </p>
	 * @param bindingId
	 * 		The id of binding tag
	 * @return
	 * 		The list of tagBinding parsed from XML. The list is empty if <code>bindingId</code> is not match {@link #ATT_ID} in XML.
	 */
	public static Collection<TagBinding> parseTagBindings(String bindingId) {
		Collection<TagBinding> tags = new LinkedList<TagBinding>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// The point is looked up in this plug-in's namespace under the simple name "binding", and
		// bindingId picks one contributing extension by its unique id.
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.velrator.smc.tools.swcomponent.rtosconfigurator", EXTENSION_POINT_NAME); //$NON-NLS-1$
		IExtension extension = extensionPoint.getExtension(bindingId);
		// If no extension has that id, an empty list is returned rather than null, so callers can
		// iterate without a check.
		if (extension != null) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				// Only tagBinding children are read and other elements are skipped. An attribute
				// absent from the XML comes back as null and is stored as is.
				if (element.getName().equals(ELE_TAG_BINDING)) {
					TagBinding tag = new TagBinding();
					tag.setId(element.getAttribute(ATT_ID));
					tag.setKey(element.getAttribute(ATT_KEY));
					tag.setValue(element.getAttribute(ATT_VALUE));
					tags.add(tag);
				}
			}
			return tags;
		} else {
			return tags;
		}
	}
}
