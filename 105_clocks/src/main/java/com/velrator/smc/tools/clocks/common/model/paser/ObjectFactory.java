/*
 * JAXB registry that creates empty Options, Option and Item instances for binding the options XML.
 */
package com.velrator.smc.tools.clocks.common.model.paser;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
	}

	public Options createOptions() {
		return new Options();
	}

	public Options.Option createOptionsOption() {
		return new Options.Option();
	}

	public Options.Option.Item createOptionsOptionItem() {
		return new Options.Option.Item();
	}
}
