/*
 * Variant of the DTSI generator that emits one sub-tag per port grouping and one per function
 * within it, in place of per-peripheral group lists. setGroupTagData keys each effective function
 * by device tree node, pin setup and channel joined with double underscores, and stores a
 * function-to-port map per key through setPeriPortTags. addSubTags reads getPortTags, splits each
 * key back into its parts and flags each function's position in its group. Header tags and file
 * writing come unchanged from RZPinDTSICode.
 */
package com.velrator.smc.tools.pins.codes.rz;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.pins.model.info.GroupFeatureInfo;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.ModelSetting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RZPortPinDTSICode extends RZPinDTSICode {

	public RZPortPinDTSICode(String fileName) {
		super(fileName);
	}

	/**
	 * set Device Tree Source Include Port Pin tag data to ModelInfo.
	 */
	@Override
	protected void setGroupTagData() {

		Map<String, Map<String, String>> periPortTagsMap = new LinkedHashMap<>();
		Map<String, List<String>> groupMap = getPinGroups();
		GroupFeatureInfo groupInfo = pinAllocator.getModelInfo().getGroupFeatureInfo();
		ModelSetting modelSetting= pinAllocator.getModelSetting();

		// Add PeriPort tagData
		for (Map.Entry<String, List<String>> group : groupMap.entrySet()) {
			for (String groupPin : group.getValue()) {
				FunSettingBase funSetting = modelSetting.getFunSetting(groupPin);
				String extendedGroup = funSetting.getAllocatedGroup();
				String operationGroup = funSetting.getOperationMode();
				if (!extendedGroup.isEmpty()) {
					groupPin = groupPin.concat("_" + extendedGroup);
				}

				if (groupInfo.getFunctionPfcPortMap().containsKey(groupPin)) {
					// The allocated pin picks this function's port PFC. That PFC then selects the
					// channel, pin setup and device tree node from their per-function maps.
					String pinNum = funSetting.getAllocatedPin();
					String portPfc = groupInfo.getFunctionPfcPortMap().get(groupPin).get(pinNum);

					String channel = groupInfo.getPortPfcChannelMap().get(groupPin).get(portPfc);
					String pinSetup = groupInfo.getPortPinSetupMap().get(groupPin).get(portPfc);
					String deviceTreeNode = groupInfo.getPortDeviceTreeMap().get(groupPin).get(portPfc);

					// When the operation mode has its own channel map, the channel comes from that
					// map instead.
					if (groupInfo.getOpModePortPfcChannelMap().get(operationGroup) != null) {
						channel = groupInfo.getOpModePortPfcChannelMap().get(operationGroup).get(portPfc);
					}

					// Node n, setup s and channel c give n__s__c. When node and setup are both
					// empty, the key is just the channel.
					String key = deviceTreeNode + "__" + pinSetup + "__" + channel;
					if (pinSetup.isEmpty() && deviceTreeNode.isEmpty()) {
						key = channel;
					}

					addPeriPortTags(periPortTagsMap, key, groupPin, portPfc);
				}
			}
		}

		groupInfo.setPeriPortTags(periPortTagsMap);
	}

	@Override
	protected void addSubTags(TagDictionary topTag, Map<String, TagDictionary> subTags) {
		Map<String, Map<String, String>> portTag = pinAllocator.getModelInfo().getGroupFeatureInfo().getPortTags();
		if (!portTag.isEmpty()) {
			for (Map.Entry<String, Map<String, String>> entry : portTag.entrySet()) {
				String key = entry.getKey();

				// The -1 limit keeps empty parts, so __s__c still splits into three. A key without
				// double underscores yields one part and is treated as a bare channel.
				String[] keys = key.split("__", -1);
				// Add group SubTag
				TagDictionary chanelSubTag = new TagDictionary(key);
				if (keys.length != 1) {
					chanelSubTag.addTag("deviceTree", keys[0]);
					chanelSubTag.addTag("pinSetup", keys[1]);
					chanelSubTag.addTag("channel", keys[2]);
				} else {
					chanelSubTag.addTag("channel", key);
				}

				chanelSubTag.setParent(topTag);
				subTags.put(chanelSubTag.getName(), chanelSubTag);

				// Add func and port SubTag
				int item = 0;
				Map<String, String> portPfc = entry.getValue();
				for (Map.Entry<String, String> portItem : portPfc.entrySet()) {
					item++;

					String port = portItem.getValue();
					String func = portItem.getKey();

					TagDictionary portSubTag = new TagDictionary(portItem.getKey());
					portSubTag.addTag("port", port);
					portSubTag.addTag("func", func);

					if ((item == 1) && (item == portPfc.size())) {
						portSubTag.addTag("oneItem", "True");

					} else {

						if (item == 1) {
							portSubTag.addTag("firstItem", "True");
						}

						if (item == portPfc.size()) {
							portSubTag.addTag("lastItem", "True");
						}
					}
					// Port sub-tags are keyed by channel key plus function name, so the same
					// function under different channel keys does not collide.
					subTags.put(chanelSubTag.getName() + portSubTag.getName(), portSubTag);
				}
			}
		} else {
			topTag.addTag("NOT_PIN_GROUP_ASSIGNED", "");
		}

	}

	/**
	 * Add PeriPort Tag Data.
	 * 
	 * @param periPortMap
	 *            Collection of peripheral and its portParameter map.
	 * @param key
	 *            peripheral key.
	 * @param groupPin
	 *            groupPin which contain multiplePin.
	 * @param portPfc
	 *            Port parameter.
	 */
	private void addPeriPortTags(Map<String, Map<String, String>> periPortMap, String key, String groupPin,
			String portPfc) {

		// Functions under one key keep insertion order, and a repeated function overwrites its
		// earlier port.
		if (!periPortMap.containsKey(key)) {
			periPortMap.put(key, new LinkedHashMap<>());

		}
		periPortMap.get(key).put(groupPin, portPfc);
	}
}
