package com.velrator.smc.tools.swcomponent.pfg.component.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root element of a component's settings file: its options and bindings. The unmarshaller listener
 * indexes them while the file is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "settings")
public class Settings {
	@XmlElement(name = "option")
	private List<Option> options;

	@XmlElement(name = "binding")
	private List<Binding> bindings;
}
