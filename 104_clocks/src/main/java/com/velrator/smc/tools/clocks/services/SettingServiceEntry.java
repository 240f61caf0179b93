/*
 * Loads the clock settings for the page's current device from the classpath resource
 * /device/<device type>/data.xml and exposes the options and bindings found in it. Parsing goes
 * through JAXB with an OptionUnmarsherListener attached, which builds the id maps that all the
 * getters read from.
 */
package com.velrator.smc.tools.clocks.services;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.model.Binding;
import com.velrator.smc.tools.clocks.model.Option;
import com.velrator.smc.tools.clocks.model.Settings;
import com.velrator.smc.tools.clocks.page.ClockPage;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SettingServiceEntry {

	private OptionUnmarsherListener listener;

	public SettingServiceEntry(ClockPage clockAllocator) {

		// The leading slash makes getResourceAsStream resolve the path from the classpath root
		// rather than from the SettingService package.
		String propertyPath = "/device/" + clockAllocator.getCurrentDeviceType().getValue() + "/data.xml";
		try {
			JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { Settings.class }, null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			this.listener = new OptionUnmarsherListener(clockAllocator);
			// the listener collects the options and bindings while unmarshalling
			unmarshaller.setListener(this.listener);
			try (InputStream stream = SettingService.class.getResourceAsStream(propertyPath)) {
				unmarshaller.unmarshal(stream);
			}
		}
		catch (JAXBException | IOException e) {
			// Parse and read errors are logged, not thrown, so the entry may hold only the options
			// read before the failure.
			ClockPlugin.log(new Status(IStatus.ERROR, "com.velrator.smc.tools.clocks.rz", e.getMessage(), e));
		}
	}

	public Option getOption(String id) {

		return this.listener.getOption(id);
	}

	public Collection<Option> getOptions() {

		return this.listener.getOptions();
	}

	public Binding getBinding(String id) {

		return this.listener.getBinding(id);
	}

	public Collection<Binding> getBindings() {

		return this.listener.getBindings();
	}
}
