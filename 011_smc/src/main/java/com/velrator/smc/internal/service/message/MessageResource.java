/*
 * Wraps one messageResource configuration element: it names the bundle that contributed it, and it
 * opens the key-to-message file given by the keytomessageresource attribute through
 * SMCPlugin.getInputStream, resolved against that bundle.
 */
package com.velrator.smc.internal.service.message;

import com.velrator.smc.SMCPlugin;

import java.io.InputStream;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This class is to bear the information about message resource.
 * 
 */
public class MessageResource {
	private static final String keytoMessage = "keytomessageresource";

	/**
	 * Set only as a side effect of getKeyToMessageInputStream; getSymbolicName reads the
	 * contributor directly instead.
	 */
	private String symbolicName;
	private IConfigurationElement element;

	public MessageResource(IConfigurationElement element) {
		this.element = element;
	}

	public String getSymbolicName() {
		return element.getContributor().getName();
	}

	public InputStream getKeyToMessageInputStream() {
		// The caller owns the returned stream and must close it.
		symbolicName = element.getContributor().getName();
		String keytomessageresourcePath = element.getAttribute(keytoMessage);
		InputStream keyToMessage = SMCPlugin.getInputStream(symbolicName,
				keytomessageresourcePath);
		return keyToMessage;
	}
}
