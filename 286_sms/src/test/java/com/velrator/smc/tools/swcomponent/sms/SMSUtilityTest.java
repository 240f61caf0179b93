package com.velrator.smc.tools.swcomponent.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Hex text converts with either accepted prefix, "0x" or "X".
 */
class SMSUtilityTest {

	@Test
	void hexTextConvertsWithEitherPrefix() {
		assertEquals(31, SMSUtility.convertToInt("0x1F", -1));
		assertEquals(31, SMSUtility.convertToInt("X1F", -1));
		assertEquals(5L, SMSUtility.convertToLong("X5", -1L));
		assertEquals(255.0, SMSUtility.convertToDouble("XFF", -1.0));
	}
}
