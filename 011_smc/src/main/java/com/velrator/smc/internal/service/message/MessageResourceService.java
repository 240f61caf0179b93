/*
 * Lazily builds message data from every messageResource extension and caches it in static fields.
 * Each stage pulls the stage before it. First come the resource elements, then each resource's XML
 * unmarshalled by JAXB into a KeyToMessage. From those come a key-to-id map and a Properties of id
 * to body, which MessageLanguageService fills. Any public getter starts the chain, and a cache
 * that is non-null is never rebuilt.
 */
package com.velrator.smc.internal.service.message;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.service.message.keytomessage.KeyToMessage;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * 
 * This class is to provide the methods to access the all message resources defined by the messageResource extension point.
 *
 */
public class MessageResourceService {

	private static final String extensionPointName = "messageResource";
	/**
	 * Static caches shared by every caller; null means not yet built.
	 */
	private static List<MessageResource> messageResources;
	private static List<KeyToMessage> keyToMessages;
	private static Map<String, String> keyToIdMap;
	private static Properties properties;
	
	private static void parseResourceExtension() {

		// After the first call the list is reused, so extensions added later are not picked up.
		if (messageResources != null) {
			return;
		}
		messageResources = new ArrayList<MessageResource>();

		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry
				.getExtensionPoint("com.velrator.smc", extensionPointName);
		IExtension[] extensions = extensionPoint.getExtensions();
		for (IExtension extension : extensions) {
			for (IConfigurationElement ce : extension.getConfigurationElements()) {
				MessageResource resource = new MessageResource(ce);
				messageResources.add(resource);
			}
		}
	}
	
	private static List<MessageResource> getMessageResources() {
		parseResourceExtension();
		return messageResources;
	}
	
	private static List<KeyToMessage> getKeyToMessages() {

		if (keyToMessages != null) {
			return keyToMessages;
		}
		keyToMessages = new ArrayList<KeyToMessage>();
		for (MessageResource messageResource : getMessageResources()) {
			JAXBContext jaxbContext;
			try {
				// A separate JAXB context is made for each resource; a JAXBException is printed
				// and skips only that resource, so the returned list can be shorter than the
				// resource list or empty.
				jaxbContext = ContextFactory.createContext(
						"com.velrator.smc.internal.service.message.keytomessage",
						SMCPlugin.class.getClassLoader(), null);
				Unmarshaller unmarshaller = jaxbContext
						.createUnmarshaller();
				InputStream inputStream = messageResource
						.getKeyToMessageInputStream();
				try {
					// The cast expects the file's root element to map to KeyToMessage.
					KeyToMessage keyToMessage = (KeyToMessage) unmarshaller.unmarshal(inputStream);
					keyToMessages.add(keyToMessage);
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			} catch (JAXBException e) {
				e.printStackTrace();
			}

		}
		return keyToMessages;
	}
	
	public static Properties getIdtoBodyMap() {
		if (properties != null) {
			return properties;
		}
		// Assigned before it is filled, so a second call returns this same object.
		properties = new Properties();
		MessageLanguageService.createMessageLanguage(properties,
				getKeyToMessages());
		return properties;
	}
	
	public static Map<String, String> getKeyToIdMap() {
		if (keyToIdMap != null) {
			return keyToIdMap;
		}
		keyToIdMap = new HashMap<String, String>();
		for (KeyToMessage keyToMessage : getKeyToMessages()) {
			for (KeyToMessage.Data data : keyToMessage.getData()) {
				// When a key appears more than once, the first id found in resource and data order
				// is kept.
				if (!keyToIdMap.containsKey(data.getKey())) {
					keyToIdMap.put(data.getKey(), data.getId());
				}
			}
		}
		return keyToIdMap;
	}
	
}
