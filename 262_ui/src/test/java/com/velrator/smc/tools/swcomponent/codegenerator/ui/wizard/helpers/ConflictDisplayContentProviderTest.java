/*
 * Runs the conflict display content and label providers together over a small tree: a hidden root
 * holding one setting row and one sub-node with its own row, checking order, column texts and
 * which elements expand.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.helpers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflicDisplayModel;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflictDispalyTreeModel;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ConflictDisplayContentProviderTest {

	private final ConflictDisplayContentProvider content = new ConflictDisplayContentProvider();

	private final ConflictDisplayLabelProvider labels = new ConflictDisplayLabelProvider();

	/**
	 * Reads columns 0 to 2 of an element, so a node gives its name followed by two empty strings.
	 */
	private String[] row(Object element) {
		return new String[] { labels.getColumnText(element, 0), labels.getColumnText(element, 1),
				labels.getColumnText(element, 2) };
	}

	@Test
	void conflictTreeShowsSettingRowsBeforeSubCategoriesUnderAHiddenRoot() {
		ConflictDispalyTreeModel pins = new ConflictDispalyTreeModel("Pins");
		pins.addConfictDisplayModels(Arrays.asList(new ConflicDisplayModel("IRQ0 pin", "P30", "No")));
		ConflictDispalyTreeModel root = new ConflictDispalyTreeModel("Config_ICU");
		// The sub-node is added before the setting row, yet the row comes first below, so the
		// order shown is the provider's, not the insertion order.
		root.addSubNodes(pins);
		root.addConfictDisplayModels(Arrays.asList(new ConflicDisplayModel("Detection", "Falling edge", "Yes")));

		Object[] top = content.getElements(root);
		assertEquals(2, top.length);
		assertArrayEquals(new String[] { "Detection", "Falling edge", "Yes" }, row(top[0]));
		assertFalse(content.hasChildren(top[0]));
		assertArrayEquals(new String[] { "Pins", "", "" }, row(top[1]));
		assertTrue(content.hasChildren(top[1]));
		Object[] pinRows = content.getChildren(top[1]);
		assertEquals(1, pinRows.length);
		assertArrayEquals(new String[] { "IRQ0 pin", "P30", "No" }, row(pinRows[0]));
		// A node with no rows and no sub-nodes has no children and so shows no expander.
		assertFalse(content.hasChildren(new ConflictDispalyTreeModel("Empty")));
	}
}
