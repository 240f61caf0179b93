/*
 * Tests the G15 system model against a small inline sections document in place of the plug-in's
 * device file. Each test builds a fresh model and changes options through the section and option
 * DAOs. It then checks one of three results: the globals that a G15OcdFileSource derives, the
 * issue checker's verdict, or a dirty listener.
 */
package com.velrator.smc.tools.system.rl78.page.g15;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.content.Global;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rl78.model.service.ItemDao;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

class G15SystemModelTest {

	/**
	 * There are two sections. The ocd section has five options; the fourth has a disable condition
	 * with no formula and one dynamic item whose default input is the security id. The
	 * sprcFunction section has two single-item options.
	 */
	private static final String DATA = "<sections package='com.velrator.smc.tools.system.rl78.page.g15'>"
			+ "<section id='ocd' name='OCD' class='OcdFunctionSection'>"
			+ "<option id='operation' defaultSelection='useEmulate'><item id='unused' type='static'/>"
			+ "<item id='useEmulate' type='static'/><item id='useUART' type='static'/></option>"
			+ "<option id='Emulator' defaultSelection='E2'><item id='E2' name='E2' type='static'/>"
			+ "<item id='E2lite' name='E2 Lite' type='static'/></option>"
			+ "<option id='enableSecurityId' defaultSelection='checked'><item id='checked' type='static'/>"
			+ "<item id='unchecked' type='static'/></option>"
			+ "<option id='securityId' defaultSelection='input'><condition action='disable'/>"
			+ "<item id='input' type='dynamic' defaultInput='0x0123456789ABCDEF0123'/></option>"
			+ "<option id='pseudo' defaultSelection='unused'><item id='unused' type='static'/></option>"
			+ "</section><section id='sprcFunction' name='Reset' class='SprcFunctionSection'>"
			+ "<option id='resetPin' defaultSelection='used'><item id='used' type='static'/></option>"
			+ "<option id='generationLevel' defaultSelection='item211'><item id='item211' type='static'/></option>"
			+ "</section></sections>";

	/** The G15 model over the data above instead of the device file of the installed plug-in. */
	private static class Model extends G15SystemModel {
		Model() {
			device = "RL78G15";
			initializeData();
		}

		@Override
		protected SectionsPaser getOriginalOptions(String device) {
			try {
				// The JAXB context is made directly through the reference implementation's
				// ContextFactory with no properties, and the inline text is unmarshalled as the
				// sections root.
				return (SectionsPaser) ContextFactory.createContext(new Class[] { SectionsPaser.class }, null)
						.createUnmarshaller().unmarshal(new StringReader(DATA));
			} catch (JAXBException e) {
				// The checked JAXBException is wrapped, so malformed DATA shows up as an unchecked
				// test error.
				throw new IllegalStateException(e);
			}
		}
	}

	private static Map<String, String> globals(Model model) {
		// Globals are flattened to key and value; if a key repeats, the last value wins.
		Map<String, String> values = new HashMap<>();
		for (Global global : new G15OcdFileSource(model).getGlobals()) {
			values.put(global.getKey(), global.getValue());
		}
		return values;
	}

	@Test
	void ocdSettingsBecomeTheOptionByteGlobals() {
		// All options keep their defaults: Emulator E2 gives Debugger E2, pseudo unused gives NO,
		// and SerID is the default input without its 0x prefix.
		Map<String, String> values = globals(new Model());
		assertEquals("85", values.get("OCDOptionByte"));
		assertEquals("TrueG15G6", values.get("DebugMonitor"));
		assertEquals("0123456789ABCDEF0123", values.get("SerID"));
		assertEquals("E2", values.get("Debugger"));
		assertEquals("FF", values.get("LVD"));
		assertEquals("NO", values.get("PseudoRRMUsed"));
	}

	@Test
	void unusedOcdAndUncheckedSecurityIdGiveTheirDefaults() {
		Model model = new Model();
		SectionDao ocd = model.getSectionsService().getSection("ocd");
		// Turning OCD off and the security id off changes four globals. SerID falls back to twenty
		// zeros, the same number of digits as the default id.
		ocd.getOption("operation").setSelection("unused");
		ocd.getOption("enableSecurityId").setSelection("unchecked");
		Map<String, String> values = globals(model);
		assertEquals("05", values.get("OCDOptionByte"));
		assertEquals("False", values.get("DebugMonitor"));
		assertEquals("00000000000000000000", values.get("SerID"));
		assertEquals("Unused", values.get("Debugger"));
	}

	@Test
	void issueCheckerReportsAnInvalidSecurityIdOfAnEnabledOption() {
		Model model = new Model();
		// The adapter is cast to SystemIssueChecker to reach check and hasIssue. The model starts
		// with the default id, which must raise no issue.
		SystemIssueChecker checker = (SystemIssueChecker) model.getAdapter(IIssueChecker.class);
		OptionDao securityId = model.getSectionsService().getOption("securityId");
		assertTrue(securityId.getEditable());
		checker.check();
		assertFalse(checker.hasIssue());

		// A two-digit id is reported, but once the option is disabled the same value no longer
		// counts as an issue.
		securityId.getSelection().setInput("0x12");
		checker.check();
		assertTrue(checker.hasIssue());

		securityId.setEnabled(false);
		checker.check();
		assertFalse(checker.hasIssue());
	}

	@Test
	void selectionChangeMarksTheModelDirtyAndMaskedOptionsAreHidden() {
		Model model = new Model();
		boolean[] dirty = { false };
		model.addModleListener(() -> dirty[0] = true);
		SectionDao ocd = model.getSectionsService().getSection("ocd");
		// Selecting the item that is already selected leaves the listener silent; only a real
		// change fires it.
		ocd.getOption("Emulator").setSelection("E2");
		assertFalse(dirty[0]);
		ocd.getOption("Emulator").setSelection("E2lite");
		assertTrue(dirty[0]);

		// Once an option is masked, getOption returns null for it.
		ocd.getOption("pseudo").setMasked(true);
		assertNull(ocd.getOption("pseudo"));
	}

	@Test
	void theSameSecurityIdTextAgainLeavesTheModelClean() {
		Model model = new Model();
		boolean[] dirty = { false };
		model.addModleListener(() -> dirty[0] = true);
		ItemDao input = model.getSectionsService().getOption("securityId").getSelection();
		// new String gives equal text in a different object, so the model must compare the input
		// by content to stay clean.
		input.setInput(new String(input.getInput()));
		assertFalse(dirty[0]);
	}
}
