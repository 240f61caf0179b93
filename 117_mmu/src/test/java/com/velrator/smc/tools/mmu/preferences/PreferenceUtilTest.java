package com.velrator.smc.tools.mmu.preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javafx.scene.paint.Color;

import org.junit.jupiter.api.Test;

/**
 * Block type colours of the MMU view, stored in the preferences as "red,green,blue".
 */
class PreferenceUtilTest {

	@Test
	void storedRedGreenBlueBecomesAnOpaqueColour() {
		assertEquals(Color.rgb(255, 154, 136), PreferenceUtil.stringToColor("255,154,136"));
	}

	@Test
	void valueWithoutThreePartsGivesNoColour() {
		assertNull(PreferenceUtil.stringToColor("255,154"));
		assertNull(PreferenceUtil.stringToColor(""));
	}
}
