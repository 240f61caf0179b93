/*
 * Tests how group scan objects build start-trigger options and tags, and channel tags, with the
 * device data filled in by hand instead of read in. The first test fills the RX660 trigger map for
 * group B, builds the trigger option from it, and then adds that group's tags to a tag source. The
 * second test uses a local RX23T subclass to seed the channel list and run both channel tag
 * builders on one source. A shared helper makes trigger entries whose English and Japanese names
 * are the same text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.velrator.smc.swc.cg.rx.gsm.rx23t.RX23TGSM;
import com.velrator.smc.swc.cg.rx.gsm.rx660.RX660GSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/**
 * A group's start trigger choices and the tags they set come from the trigger list that the AD
 * information file gives for that group; a trigger without a tag key sets no tag.
 */
class GroupTriggerTest {

	@Test
	void triggerListGivesTheGroupsChoicesAndTags() {
		RX660GSM gsm = new RX660GSM();
		// The helper gives both language names the same text, so the item names checked below hold
		// whichever name this flag selects.
		gsm.isJa = false;
		gsm.triggerInfo = new TreeMap<String, List<TriggerInformation>>();
		// Group B gets one timer trigger with a tag key and value, and one unused trigger whose
		// key and value are empty strings.
		gsm.triggerInfo.put("B", List.of(trigger("TRGA0N", "Compare match MTU0.TGRA", "TRSB", "_01_AD_TRSB_TRGA0N"),
				trigger("TRIGDESELECTED", "Unused", "", "")));
		Option optTrig = new Option();
		optTrig.setId("StartTriggerB");

		// The option is built from the trigger map first, and the tags are added afterwards for
		// the same group key.
		gsm.setTriggerOptionItemsX(optTrig);
		AllocatableTagSource tags = new AllocatableTagSource(gsm);
		gsm.addTriggerTagX(tags, "B");

		assertEquals("Compare match MTU0.TGRA", optTrig.getItem("TRGA0N").getName());
		assertEquals("Unused", optTrig.getItem("TRIGDESELECTED").getName());
		// A tag id joins the group key and the trigger item id with an underscore, so "B" and
		// "TRGA0N" give "B_TRGA0N".
		TagBinding tag = tags.getTag("B_TRGA0N");
		assertEquals("TRSB", tag.getKey());
		assertEquals("_01_AD_TRSB_TRGA0N", tag.getValue());
		// The empty tag key of the unused trigger means no tag was created for it.
		assertNull(tags.getTag("B_TRIGDESELECTED"));
	}

	@Test
	void channelTagsAreBuiltWhenTheListHoldsTheTemperatureChannel() {
		// A local subclass fills the channel list and calls both tag builders on the same tag
		// source.
		class GSM extends RX23TGSM {
			AllocatableTagSource channelTags(String... ids) {
				s12adChaninfor = new ArrayList<GROUPADinfor>();
				for (String id : ids) {
					GROUPADinfor channel = new GROUPADinfor();
					channel.setChanID(id);
					// The sampling id is given the same text as the channel id.
					channel.setSamplingID(id);
					s12adChaninfor.add(channel);
				}
				AllocatableTagSource tags = new AllocatableTagSource(this);
				addANChantags(tags);
				addANChanAddtags(tags);
				return tags;
			}
		}
		// Only the ANx03 tags are checked below; the Temperature and Internal entries are in the
		// list so the builders run with them present.
		AllocatableTagSource tags = new GSM().channelTags("ANx03", "Temperature", "Internal");

		// One ordinary channel yields three tags: group A use, group B use and the add check.
		assertEquals("_0008_AD_ANx03_GROUPA_USED", tags.getTag("ANx03_GroupA").getValue());
		assertEquals("_0008_AD_ANx03_GROUPB_USED", tags.getTag("ANx03_GroupB").getValue());
		assertEquals("_0008_AD_ANx03_ADD_USED", tags.getTag("ANx03_addcheck").getValue());
	}

	/**
	 * Builds one trigger entry, using the same name for both languages.
	 */
	private static TriggerInformation trigger(String id, String name, String tagKey, String tagValue) {
		TriggerInformation trigger = new TriggerInformation();
		trigger.setItemId(id);
		trigger.setItemName(name);
		trigger.setItemNameJp(name);
		trigger.setItemTagKey(tagKey);
		trigger.setItemTagValue(tagValue);
		return trigger;
	}
}
