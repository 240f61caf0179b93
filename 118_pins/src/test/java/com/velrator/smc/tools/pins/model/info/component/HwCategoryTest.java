/*
 * Builds a two-level tree, checks the id lookups and the parent link, and records the delta events
 * the root receives. Only the root gets a listener; sci keeps its default listener, which ignores
 * events, so adding sci0 records nothing.
 */
package com.velrator.smc.tools.pins.model.info.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HwCategoryTest {

	@Test
	void addingAndRemovingNodesUpdatesTheTreeAndTellsOnlyTheWatchedParent() {
		List<String> events = new ArrayList<>();
		HwCategory root = new HwCategory();
		HwCategory sci = new HwCategory("SCI", "SCI");
		HwComponent sci0 = new HwComponent("SCI0", "SCI0");
		root.addListener(new IDeltaListener() {
			@Override
			public void add(DeltaEvent event) {
				events.add("add " + ((ComponentModel) event.receiver()).getId());
			}

			@Override
			public void remove(DeltaEvent event) {
				events.add("remove " + ((ComponentModel) event.receiver()).getId());
			}
		});

		root.add(sci);
		sci.add(sci0);
		assertSame(sci, root.getCategoryById("SCI"));
		assertSame(sci0, sci.getComponentById("SCI0"));
		// parent is a protected field, reachable here because the test is in the same package.
		assertSame(root, sci.parent);

		root.remove(sci);
		assertEquals(List.of("add SCI", "remove SCI"), events);
		assertEquals(0, root.getCategories().size());
	}
}
