/*
 * Checks which include globals a header generator derives from the file name it is given, by
 * flattening them to strings and comparing them with the expected list in order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f22.code;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A general header of the RL78 generator registers itself for inclusion as ImportCommon with its
 * header name, an entry header as ImportCommon2; the interrupt handler header registers neither.
 */
class HeaderIncludeGlobalTest {

	@Test
	void generalAndEntryHeadersRegisterTheirHeaderName() {
		assertEquals(List.of("Include/Type/Include", "Include.r_cg_sau_common/Type/ImportCommon",
				"Include.r_cg_sau_common/Header/r_cg_sau_common.h"),
				globals(new RL78F22GeneralHeadCode(null), "r_cg_sau_common"));
		// Entry headers use HeaderCommon2 as the key where general headers use Header.
		assertEquals(List.of("Include/Type/Include", "Include.r_cg_lvd_common/Type/ImportCommon2",
				"Include.r_cg_lvd_common/HeaderCommon2/r_cg_lvd_common.h"),
				globals(new RL78F22EntryHeadCode(null), "r_cg_lvd_common"));
	}

	@Test
	void interruptHandlerHeaderIsOnlyIncluded() {
		assertEquals(List.of("Include/Type/Include"),
				globals(new RL78F22GeneralHeadCode(null), "r_cg_interrupt_handlers"));
	}

	/**
	 * The file name is set before getGlobal is read because the globals are built from it. Each
	 * global becomes namespace/key/value, so one list comparison checks both contents and order.
	 */
	private static List<String> globals(GeneralCHeadCode code, String fileName) {
		code.setFileName(fileName);
		List<String> result = new ArrayList<String>();
		for (Global global : code.getGlobal()) {
			result.add(global.getNamespace() + "/" + global.getKey() + "/" + global.getValue());
		}
		return result;
	}
}
