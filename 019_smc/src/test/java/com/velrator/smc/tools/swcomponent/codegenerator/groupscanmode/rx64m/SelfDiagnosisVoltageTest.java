/*
 * Tests that an RX64M group scan object set to channel "1" rewrites self-diagnosis voltage tags.
 * initializeTag changes the value of each TagBinding it is handed. The tags start with
 * reference-voltage values, and the test reads the rewritten values back from the same objects.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.junit.jupiter.api.Test;

/**
 * On unit 1 the self-diagnosis voltage tags take the AVCC1 values: half for the half reference
 * voltage, full for the full one.
 */
class SelfDiagnosisVoltageTest {

	@Test
	void unitOneFullVoltageTakesTheFullValue() {
		RX64MGroupscan gsm = new RX64MGroupscan();
		// Channel "1" at Level0 is the setting that the AVCC1 values below are expected for.
		gsm.setChannel(ChannelLevel.Level0, "1");
		AllocatableTagSource tags = new AllocatableTagSource(gsm);
		TagBinding half = tag("DIAGVAL_VREFHHalf", "_0200_AD_SELFTDIAGST_VREFH0_HALF");
		TagBinding full = tag("DIAGVAL_VREFH", "_0300_AD_SELFTDIAGST_VREFH0");

		// initializeTag works on the binding passed in, so the assertions read the same objects
		// and not the tag source.
		gsm.initializeTag(tags, half);
		gsm.initializeTag(tags, full);

		assertEquals("_0200_AD_SELFTDIAGST_AVCC1_HALF", half.getValue());
		assertEquals("_0300_AD_SELFTDIAGST_AVCC1", full.getValue());
	}

	private static TagBinding tag(String id, String value) {
		// Both tags share the DIAGVAL key; only their ids and starting values differ.
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setKey("DIAGVAL");
		tag.setValue(value);
		return tag;
	}
}
