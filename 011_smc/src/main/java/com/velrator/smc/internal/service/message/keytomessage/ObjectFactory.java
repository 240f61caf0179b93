/*
 * Registry that JAXB uses when a context is created for this package name, giving it a factory for
 * KeyToMessage and its nested Data element.
 */
package com.velrator.smc.internal.service.message.keytomessage;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public ObjectFactory() {
	}

	public KeyToMessage createKeyToMessage() {
		return new KeyToMessage();
	}

	public KeyToMessage.Data createKeyToMessageData() {
		return new KeyToMessage.Data();
	}
}
