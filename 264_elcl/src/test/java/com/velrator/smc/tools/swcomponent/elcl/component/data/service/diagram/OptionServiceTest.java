/*
 * Checks that an option service tells its selection listeners only of real changes, comparing
 * selected values by content.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.Allocate;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;

class OptionServiceTest {

	@Test
	void selectingAnEqualValueIsNoChange() {
		Allocatable allocatable = new Allocatable(new Allocate("RL78G23", null));
		// Reaches option input0neg through block lcbl1, cell cell0 and diagram model
		// l1cell0passthrough of a fresh RL78G23 allocation.
		OptionService negOption = allocatable.getAdapter(DiagramService.class).getBlockService("lcbl1")
				.getCellService("cell0").getDiagramModelService("l1cell0passthrough").getOptionService("input0neg");
		List<String> changes = new ArrayList<>();
		negOption.addOptionServiceSelectionListener(new OptionServiceSelectionListener() {
			@Override
			public void selectionChanged(Event changeValue) {
				// Reading the selection inside the callback shows the new value is already stored
				// when listeners run.
				changes.add(negOption.getSelect());
			}
		});

		// An equal value read back from a saved file is a distinct string.
		negOption.setSelect(new String("uncheck"));
		// No event for a string equal in content to the current selection but not the same object.
		assertTrue(changes.isEmpty());

		negOption.setSelect("check");
		assertEquals(List.of("check"), changes);
	}
}
