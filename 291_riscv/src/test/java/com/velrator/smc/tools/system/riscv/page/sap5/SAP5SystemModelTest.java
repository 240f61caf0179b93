/*
 * Checks that SAP5SystemModel settings survive a Memento round trip. One model built from the
 * inline DATA is changed and saved, and a fresh model must restore the saved selection and the
 * dynamic input. A second test edits the saved selection to an id the option lacks and expects the
 * restored model to keep the default selection.
 */
package com.velrator.smc.tools.system.riscv.page.sap5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.system.riscv.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.riscv.model.service.OptionDao;
import com.velrator.smc.tools.system.riscv.model.service.SectionsService;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.StringReader;

import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

class SAP5SystemModelTest {

	/**
	 * Holds two options. operation has two static items and defaults to usecJtag. securityId has a
	 * disable condition and one dynamic item, whose input the first test edits.
	 */
	private static final String DATA = "<sections package='com.velrator.smc.tools.system.riscv.page.sap5'>"
			+ "<section id='ocd' name='OCD' class='OcdFunctionSection'>"
			+ "<option id='operation' defaultSelection='usecJtag'><item id='unused' type='static'/>"
			+ "<item id='usecJtag' type='static'/></option>"
			+ "<option id='securityId' defaultSelection='input'><condition action='disable'/>"
			+ "<item id='input' type='dynamic' defaultInput='0x00000000000000000000'/></option>"
			+ "</section></sections>";

	/** The SAP5 model over the data above instead of the device file of the installed plug-in. */
	private static class Model extends SAP5SystemModel {
		Model() {
			device = "R9A02G021";
			intializeOptions();
		}

		@Override
		protected SectionsPaser getOriginalOptions(String device) {
			try {
				return (SectionsPaser) ContextFactory
						.createContext("com.velrator.smc.tools.system.riscv.model.parser", getClass().getClassLoader(), null)
						.createUnmarshaller().unmarshal(new StringReader(DATA));
			} catch (JAXBException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Test
	void savedSettingsAreRestoredIntoANewModel() {
		Model model = new Model();
		SectionsService sections = model.getSectionsService();
		sections.getOption("operation").setSelection("unused");
		// securityId has one item, so its selection is that dynamic item, and this input is what
		// gets saved and restored.
		sections.getOption("securityId").getSelection().setInput("0x0123456789ABCDEF0123");
		Memento root = new Memento("root");
		model.saveContent(root);

		Model restored = new Model();
		restored.deserializationData(root);
		assertEquals("unused", restored.getSectionsService().getOption("operation").getSelection().getId());
		assertEquals("0x0123456789ABCDEF0123",
				restored.getSectionsService().getOption("securityId").getSelection().getInput());
	}

	@Test
	void aStoredSelectionThatTheDeviceLacksKeepsTheDefault() {
		Memento root = new Memento("root");
		new Model().saveContent(root);
		// Reaches the option node by the same tool, section and option path that saveContent
		// writes. It then overwrites selection with an id that names no item.
		root.getChild("tool", "System").getChild("section", "ocd").getChild("option", "operation")
				.putString("selection", "gone");

		Model restored = new Model();
		restored.deserializationData(root);
		OptionDao operation = restored.getSectionsService().getOption("operation");
		assertEquals("usecJtag", operation.getSelection().getId());
	}
}
