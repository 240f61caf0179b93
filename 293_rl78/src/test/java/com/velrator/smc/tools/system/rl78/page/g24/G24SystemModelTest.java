/*
 * Checks the G24 system model built from the plug-in's own data file on the class path: the
 * default security id raises no issue, and an empty one does.
 */
package com.velrator.smc.tools.system.rl78.page.g24;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.tools.system.rl78.model.parser.SectionsPaser;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.InputStream;

import org.junit.jupiter.api.Test;

class G24SystemModelTest {

	/** The G24 model over the plug-in's own device data, read from the class path. */
	private static class Model extends G24SystemModel {
		Model() {
			device = "RL78G24";
			initializeData();
		}

		@Override
		protected SectionsPaser getOriginalOptions(String device) {
			// Both unmarshalling and closing the stream can throw checked exceptions, so all of
			// them are caught and rethrown unchecked.
			try (InputStream is = getClass().getResourceAsStream("/resource/RL78G24/RL78G24_data.xml")) {
				return (SectionsPaser) ContextFactory.createContext(new Class[] { SectionsPaser.class }, null)
						.createUnmarshaller().unmarshal(is);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Test
	void issueCheckerReportsAnEmptySecurityId() {
		Model model = new Model();
		SystemIssueChecker checker = (SystemIssueChecker) model.getAdapter(IIssueChecker.class);
		checker.check();
		assertFalse(checker.hasIssue());

		// This requires the data file to define a securityId option whose selected item takes text
		// input.
		model.getSectionsService().getOption("securityId").getSelection().setInput("");
		checker.check();
		assertTrue(checker.hasIssue());
	}
}
