/*
 * Checks two parts of the summary page: how the component table turns input into rows and cells,
 * and how a code setting is saved and loaded. The second test first saves a generated path into a
 * tree whose Summary tool already holds only its type option, then loads it back into a fresh
 * model.
 */
package com.velrator.smc.tools.summary.page;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.summary.page.codesetting.CodeSettingModel;
import com.velrator.smc.tools.summary.page.codesetting.NormalCodeSetting;

/**
 * The selected component table of the summary page: one row per component, showing its name,
 * version and configurations in that column order.
 */
class ComponentTableTest {

	private final ComponentTableContentProvider content = new ComponentTableContentProvider();
	private final ComponentTableLabelProvider label = new ComponentTableLabelProvider();

	@Test
	void eachComponentIsOneRowWithNameVersionAndConfigurations() {
		ComponentTableData timer = new ComponentTableData(null, "Timer (TMR)", "1.2.0", "Config_TMR0(TMR0: Used)");
		ComponentTableData uart = new ComponentTableData(null, "UART", "2.0.1", "Config_SCI1(SCI1: Not used)");

		// The content provider hands back an input array unchanged, in its given order.
		Object[] rows = content.getElements(new Object[] { timer, uart });

		assertArrayEquals(new Object[] { timer, uart }, rows);
		assertEquals("Timer (TMR)", label.getColumnText(rows[0], 0));
		assertEquals("1.2.0", label.getColumnText(rows[0], 1));
		assertEquals("Config_TMR0(TMR0: Used)", label.getColumnText(rows[0], 2));
		// Column 3 has no data behind it, so the label provider gives an empty string for it.
		assertEquals("", label.getColumnText(rows[0], 3));
	}

	@Test
	void savedPathIsReadBackWhenTheSummaryToolHoldsOnlyTheType() {
		// A linked-folder save writes the Summary tool with the type option alone.
		Memento root = new Memento("smc");
		Memento tool = new Memento("tool", "Summary");
		tool.putChild(new Memento("option", "com.velrator.smc.code.type"));
		root.putChild(tool);
		CodeSettingModel saved = new CodeSettingModel();
		NormalCodeSetting setting = new NormalCodeSetting(null, saved);
		saved.setGeneratedPath("src/custom");
		setting.save(root);

		CodeSettingModel loaded = new CodeSettingModel();
		new NormalCodeSetting(null, loaded).load(root);

		// Saving reuses the Summary tool node already in the tree, so the root still has one tool
		// child and not two.
		assertEquals(1, root.getChildren("tool").size());
		assertEquals(saved.getGeneratedPath(), loaded.getGeneratedPath());
	}
}
