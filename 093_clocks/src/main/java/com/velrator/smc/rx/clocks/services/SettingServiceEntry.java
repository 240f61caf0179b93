package com.velrator.smc.rx.clocks.services;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.model.Settings;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.LinkedList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * This class is to read the option definition from a XML file.
 * For each clock diagram, an XML file must be provided.
 */
public class SettingServiceEntry {
	private OptionUnmarsherListener listener;
	
    /**
     * Intialize SettingService. Read and parse XML file.
     * 
     * @param clockAllocator
     */
	public SettingServiceEntry(ClockPage clockAllocator) {
	    Class<?>[] temp = new Class<?>[1];
        temp[0] = Settings.class;
    	// The path is taken from the classpath root because of the leading slash, e.g. folder "a"
    	// and data "b.xml" give "/device/a/b.xml".
    	String propertyName = "/device";
    	propertyName += "/" + clockAllocator.getDeviceType().getFolder();
    	propertyName += "/" + clockAllocator.getDeviceType().getData();
        try (InputStream in = SettingService.class.getResourceAsStream(propertyName)) {
			JAXBContext jaxbContext = ContextFactory.createContext(temp, null);
		    Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		    this.listener = new OptionUnmarsherListener(clockAllocator);
		    jaxbUnmarshaller.setListener(this.listener);
			// The unmarshalled result is discarded; options and bindings are kept only by the
			// listener as it receives them during parsing.
			jaxbUnmarshaller.unmarshal(in);
		} catch (JAXBException | IOException e) {
			// Failures are only logged, so the constructor still completes.
			Utils.logException(e);
		}
	}

	/**
	 * Get option by its key.
	 * 
	 * @param id
	 * @return
	 */
	public Option getOption(String id) {
		Option option = this.listener.getOption(id);
		if (option == null) return null;
		// A masked option is reported as absent, so callers cannot tell it apart from an unknown
		// id.
		return (option.getMasked() ? null : option);
	}

	 /**
     * Get all options in the current device.
     * 
     * @return
     */
	public Collection<Option> getOptions() {
		// Builds a new list on every call, skipping masked options and keeping the listener's
		// order.
		final Collection<Option> result = new LinkedList<Option>();
		for (Option item : this.listener.getOptions()) {
			if (!item.getMasked())
				result.add(item);
		}
		return result;
	}
	
	 /**
     * Get binding by its key.
     * 
     * @param id
     * @return
     */
	public Binding getBinding(String id) {
		Binding option = this.listener.getBinding(id);
		if (option == null) return null;
		return option.getMasked() ? null : option;
	}

	/**
     * Get all bindings in the current device.
     * 
     * @return
     */
	public Collection<Binding> getBindings() {
		// Builds a new list on every call, skipping masked bindings.
		Collection<Binding> result = new LinkedList<Binding>();
		for (Binding item : this.listener.getBindings()) {
			if (!item.getMasked())
				result.add(item);
		}
		return result;
	}
}
