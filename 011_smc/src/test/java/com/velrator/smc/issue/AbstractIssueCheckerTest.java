/*
 * Tests AbstractIssueChecker through a subclass whose checkeInternal hands over whatever list the
 * test has filled, so each check reports exactly those issues. The first test expects issues
 * sorted by severity, an issue with null severity counted as information, and a second check
 * replacing the earlier result instead of adding to it. The second test expects listeners to hear
 * from check but not from muteCheck.
 */
package com.velrator.smc.issue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractIssueCheckerTest {

	private static class TestIssue extends AbstractIssue {
		TestIssue(String id, SeverityType type) {
			setId(id);
			setType(type);
			// The test expects getMessage to join id and description as "E1: text of E1".
			setDescription("text of " + id);
		}
	}

	private static class TestChecker extends AbstractIssueChecker {
		/**
		 * checkeInternal reads this list on every call, so clearing it before the next check gives
		 * an empty result.
		 */
		private List<IIssue> found = new ArrayList<IIssue>();

		@Override
		protected void checkeInternal() {
			addAllIssue(found);
		}
	}

	@Test
	void checkSortsIssuesBySeverityAndReplacesTheOldOnes() {
		TestChecker checker = new TestChecker();
		IIssue error = new TestIssue("E1", SeverityType.Error);
		IIssue warning = new TestIssue("W1", SeverityType.Warning);
		IIssue info = new TestIssue("I1", SeverityType.Information);
		// With null severity, this issue is expected among the informations, which makes two of
		// them together with I1.
		IIssue untyped = new TestIssue("X1", null);
		checker.found.addAll(Arrays.asList(error, warning, info, untyped));

		checker.check();

		assertEquals(Arrays.asList(error), new ArrayList<IIssue>(checker.getErrors()));
		assertEquals(Arrays.asList(warning), new ArrayList<IIssue>(checker.getWarnings()));
		assertEquals(2, checker.getInformations().size());
		assertTrue(checker.getInformations().contains(untyped));
		assertEquals(4, checker.getIssues().size());
		assertEquals("E1: text of E1", error.getMessage());

		// An empty second check must leave no issues and no errors, so the results are replaced,
		// not merged.
		checker.found.clear();
		checker.check();

		assertFalse(checker.hasIssue());
		assertFalse(checker.hasError());
	}

	@Test
	void onlyCheckNotifiesListeners() {
		TestChecker checker = new TestChecker();
		List<IssueUpdatedEvent> events = new ArrayList<IssueUpdatedEvent>();
		checker.addCheckerListener(events::add);
		checker.found.add(new TestIssue("W1", SeverityType.Warning));

		// muteCheck still runs the check, as hasWarning shows, but fires no event.
		checker.muteCheck();
		assertTrue(checker.hasWarning());
		assertTrue(events.isEmpty());

		checker.check();
		assertEquals(1, events.size());
		assertEquals(checker, events.get(0).getIssueChecker());
	}
}
