/*
 * Checks the JSON written for the Slave Connection Interval Range AD structure: its name, size,
 * hex type and value bytes.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.SlaveConnectionIntervalRangeStatus;

import java.util.Arrays;

import net.sf.json.JSONObject;

import org.junit.jupiter.api.Test;

class AdvertiseDataJsonTest {

	@Test
	void adStructureIsWrittenWithHexTypeAndLittleEndianValueBytes() {
		SlaveConnectionIntervalRangeStatus status = new SlaveConnectionIntervalRangeStatus(null);
		status.setMinValue(6);
		// Min 6 gives bytes 0x06 0x00 and max 3200 (0x0C80) gives 0x80 0x0c, low byte first; size
		// 5 is the type byte plus these four.
		status.setMaxValue(3200);

		JSONObject json = AdvertiseManager.createAdvertiseDataSettingJsonObject(status.getAdData().get(0));

		assertEquals("Slave Connection Interval Range", json.getString("name"));
		assertEquals(5, json.getInt("size"));
		assertEquals("0x12", json.getString("type"));
		assertEquals(Arrays.asList("0x06", "0x00", "0x80", "0x0c"), json.getJSONArray("value"));
	}
}
