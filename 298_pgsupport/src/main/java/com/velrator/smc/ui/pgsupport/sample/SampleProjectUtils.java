/*
 * Builds the list of sample projects offered for a board and device family.
 * createSampleProjectModel always adds the minimal sample. For supported families with board data,
 * it then looks for an LED pin and any switch wired to an interrupt pin, and adds either a blinky
 * sample or a blinky-with-switch sample. The private helpers turn pin names such as P50 or IRQ3
 * into group, channel and interrupt numbers. They fill the SampleConstants id patterns with these
 * numbers to produce tag maps for the scfg and main templates.
 */
package com.velrator.smc.ui.pgsupport.sample;

import com.velrator.smc.tools.board.model.BoardInfo;
import com.velrator.smc.ui.pgsupport.sample.model.ISampleProjectModel;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectItem;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectModel;
import com.velrator.smc.ui.pgsupport.sample.model.SampleProjectsInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * SampleUtils with common functions
 *
 */
public class SampleProjectUtils {

	private SampleProjectUtils() {}

	/**
	 * Creates a sample project model.
	 * 
	 * @param boardInfo info of the board
	 * @param family info of the device family 
	 * @return a sample project model instance
	 */
	public static ISampleProjectModel createSampleProjectModel(BoardInfo boardInfo, String family) {
		
		// Every model starts with the minimal sample, so even an unsupported board or family
		// returns one item.
		SampleProjectModel projectModel = new SampleProjectModel();

		// Add minimal sample
		projectModel.addProjectItem(new SampleProjectItem(SampleProjectsInfo.MINIMAL));
		
		// Finish sample creation when board is not found or device is not supported
		if(boardInfo == null || !(family.startsWith(SampleConstants.FAMILY_RX) || family.startsWith(SampleConstants.FAMILY_RL78) || family.startsWith(SampleConstants.FAMILY_ASSP_RISCV))) {
			// A missing board or an unsupported family stops here. family is examined only when
			// boardInfo is non-null, and it must then not be null.
			return projectModel;
		}
		
		// Gets info about symolic names (ports and interrupt pin ids)
		Map<String, String> symblicNamesMap = boardInfo.getPinIdsFromSymbolicName();
		
		// The LED is the first entry, in the map's iteration order, whose name starts with LED and
		// whose pin id contains P. For example, LED0 -> P50 gives ledInfo LED0 and portInfo P50.
		String ledInfo = null;
		String portInfo = null;
		for (Map.Entry<String, String> entry : symblicNamesMap.entrySet()) {
			if(entry.getKey().startsWith("LED") && entry.getValue().contains("P")) {
				ledInfo = entry.getKey().trim();
				portInfo = entry.getValue().trim();
				break;
			}
		}

		// With no such LED, no blinky sample is added and the model holds only the minimal sample.
		if(ledInfo != null && portInfo != null) {

			// Gets switch info map (including switch name and interrupt pin id)
			Map<String, String> switchMap = getUserSwitchInfo(symblicNamesMap);

			// With at least one switch, the blinky-switch sample gets both LED and switch tags;
			// otherwise the LED-only blinky sample is added.
			if(!switchMap.isEmpty()) { // Add blinky-sw sample
				SampleProjectItem blinkySWProjectItem = new SampleProjectItem(SampleProjectsInfo.BLINKY_SW_LED);
				blinkySWProjectItem.addScfgTemplateTags(getBlinkyLEDSCFGTags(portInfo, family));
				blinkySWProjectItem.addMainTemplateTags(getBlinkyLEDMainTemplateTags(ledInfo));
				// When several switches match, the one used is the first value the collected map
				// yields. Both calls read the same unchanged map and so get the same switch.
				blinkySWProjectItem.addScfgTemplateTags(getBlinkySwitchSCFGTags(switchMap.values().iterator().next(), family));
				blinkySWProjectItem.addMainTemplateTags(getBlinkySWMainTemplateTags(switchMap.values().iterator().next(), family));
				projectModel.addProjectItem(blinkySWProjectItem);
			} else { // Add blinky sample
				SampleProjectItem blinkyProjectItem = new SampleProjectItem(SampleProjectsInfo.BLINKY_LED);
				blinkyProjectItem.addScfgTemplateTags(getBlinkyLEDSCFGTags(portInfo, family));
				blinkyProjectItem.addMainTemplateTags(getBlinkyLEDMainTemplateTags(ledInfo));
				projectModel.addProjectItem(blinkyProjectItem);
			}
		}
		
		return projectModel;
	}

	/*
	 * Gets switch info map (including switch name and interrupt pin id)
	 */
	private static Map<String, String> getUserSwitchInfo(Map<String, String> pinMap) {
		// A switch name must be SW or S with at most one digit, such as SW, SW1 or S2. Its pin id
		// must be IRQ or INTP followed by one or two digits, such as IRQ3 or INTP10. Both must
		// match in full.
		Pattern switchNamePattern = Pattern.compile("^(SW\\d?|S\\d?)$");
		Pattern switchIdPattern = Pattern.compile("^(IRQ\\d{1,2}|INTP\\d{1,2})$");
		
		Predicate<Map.Entry<String, String>> filterPredicate = entry -> {
			return switchNamePattern.matcher(entry.getKey()).matches() && 
					switchIdPattern.matcher(entry.getValue()).matches();
        };
        
        // The keys come from a map, so they are unique and toMap never meets a duplicate key.
        return pinMap.entrySet()
			.stream()
			.filter(filterPredicate)
			.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
	}

	/*
	 * RTIs/XMLs to substitution in the blinky-sw scfg template
	 */
	private static Map<String, String> getBlinkySwitchSCFGTags(String switchInfo, String family) {
		Map<String, String> tags = new HashMap<>();

		// A switch id that gives no channel number, such as IRQ3 on an RL78 family, leaves the map
		// empty.
		String swNum = getInterruptChanNumber(family, switchInfo);
		if(swNum != null) {
			if (family.startsWith(SampleConstants.FAMILY_RX) || family.startsWith(SampleConstants.FAMILY_ASSP_RISCV))	{
				tags.put(SampleConstants.TAG_CHANNEL_ICU, SampleConstants.CHAN_RX_RISCV_ICU_ALLOCATABLE_ID.replace(SampleConstants.CHAN_ICU_KEY, swNum));
				tags.put(SampleConstants.TAG_INTERRUPT_HANDLER_ROUNTINE, SampleConstants.RX_RISCV_INTERRUPT_ROUNTINE.replace(SampleConstants.CHAN_ICU_KEY, swNum));
			} else if (family.startsWith(SampleConstants.FAMILY_RL78)) {
				tags.put(SampleConstants.TAG_CHANNEL_ICU, SampleConstants.CHAN_RL78_ICU_ALLOCATABLE_ID.replace(SampleConstants.CHAN_ICU_KEY, swNum));
				tags.put(SampleConstants.TAG_INTERRUPT_HANDLER_ROUNTINE, SampleConstants.RL78_INTERRUPT_ROUNTINE.replace(SampleConstants.CHAN_ICU_KEY, swNum));
			}
		}

		return tags;
	}

	/*
	 * RTIs/XMLs to substitution in the blinky sample scfg template
	 */
	private static Map<String, String> getBlinkyLEDSCFGTags(String portInfo, String family) {
		Map<String, String> tags = new HashMap<>();
		
		// RX and RL78 pins use one trailing channel digit and RISC-V pins use two. For RX, P50
		// gives group 5 and channel 0, which become PORT5_Check, PORT5_Chan and PORTx0_Item.
		if (family.startsWith(SampleConstants.FAMILY_RX))	{
			String portGrpNum = getPortGrpNumber(portInfo, 1);
			String portChanNum = getPortChanNumber(portInfo, 1);

			tags.put(SampleConstants.TAG_PORT_COMPONENT_ID, SampleConstants.PORT_RX_COMPONENT_ID);
			if(portGrpNum != null) {
				tags.put(SampleConstants.TAG_PORT_GENERAL_GRP_ALLOCATABLE_ID, SampleConstants.PORT_RX_GENERAL_GRP_ALLOCATABLE_ID.replace(SampleConstants.PORT_GRP_NUM_KEY, portGrpNum));
				tags.put(SampleConstants.TAG_PORT_GROUP_ALLOCATABLE_ID, SampleConstants.PORT_RX_GROUP_ALLOCATABLE_ID.replace(SampleConstants.PORT_GRP_NUM_KEY, portGrpNum));
			}
			if( portChanNum != null) {
				tags.put(SampleConstants.TAG_PORT_CHANNEL_ALLOCATABLE_ID, SampleConstants.PORT_RX_CHANNEL_ALLOCATABLE_ID.replace(SampleConstants.PORT_CHAN_NUM_KEY, portChanNum));
			}
		} else if (family.startsWith(SampleConstants.FAMILY_RL78)) {
			String portGrpNum = getPortGrpNumber(portInfo, 1);
			String portChanNum = getPortChanNumber(portInfo, 1);

			tags.put(SampleConstants.TAG_PORT_COMPONENT_ID, SampleConstants.PORT_RL_COMPONENT_ID);
			if(portGrpNum != null) {
				tags.put(SampleConstants.TAG_PORT_GENERAL_GRP_ALLOCATABLE_ID, SampleConstants.PORT_RL_GENERAL_GRP_ALLOCATABLE_ID.replace(SampleConstants.PORT_GRP_NUM_KEY, portGrpNum));
				tags.put(SampleConstants.TAG_PORT_GROUP_ALLOCATABLE_ID, SampleConstants.PORT_RL_GROUP_ALLOCATABLE_ID.replace(SampleConstants.PORT_GRP_NUM_KEY, portGrpNum));
			}

			if( portChanNum != null) {
				// RL78 and RISC-V store the whole trimmed pin name, such as P50, as the channel
				// id. portChanNum only decides whether it is stored.
				tags.put(SampleConstants.TAG_PORT_CHANNEL_ALLOCATABLE_ID, portInfo.trim());
			}
		} else if (family.startsWith(SampleConstants.FAMILY_ASSP_RISCV)) {
			// With two channel digits, a pin P012 gives group 0 and channel 12.
			String portGrpNum = getPortGrpNumber(portInfo, 2);
			String portChanNum = getPortChanNumber(portInfo, 2);

			tags.put(SampleConstants.TAG_PORT_COMPONENT_ID, SampleConstants.PORT_ASSP_RISCV_COMPONENT_ID);
			if(portGrpNum != null) {
				tags.put(SampleConstants.TAG_PORT_GENERAL_GRP_ALLOCATABLE_ID, SampleConstants.PORT_ASSP_RISCV_GENERAL_GRP_ALLOCATABLE_ID.replace(SampleConstants.PORT_GRP_NUM_KEY, portGrpNum));
				tags.put(SampleConstants.TAG_PORT_GROUP_ALLOCATABLE_ID, SampleConstants.PORT_ASSP_RISCV_GROUP_ALLOCATABLE_ID.replace(SampleConstants.PORT_GRP_NUM_KEY, portGrpNum));
			}

			if( portChanNum != null) {
				tags.put(SampleConstants.TAG_PORT_CHANNEL_ALLOCATABLE_ID, portInfo.trim());
			}
		}
		return tags;
	}
	
	/*
	 * Gets the group number of pin (EX: P50 => pin group : 5)
	 */
	private static String getPortGrpNumber(String ledPort, int chanStrLength) {
		
		if(ledPort == null) 
			return null;
		
		String ledPortTemp = ledPort.trim();
		
		// The group is the text between the first P and the last chanStrLength characters; P50
		// with length 1 gives begin 1 and end 2, so 5. The result is null when there is no P, or
		// when the P itself is where the channel part starts, as for P5 with length 2.
		int indexTemp = ledPortTemp.indexOf('P');
		int beginIndex = indexTemp + 1;
		int endIndex = ledPortTemp.length() - chanStrLength;
		
		if(indexTemp == -1 || indexTemp == endIndex)
			return null;

		return ledPortTemp.substring(beginIndex, endIndex);
	}
	
	/*
	 * Gets the pin channel/item number of pin (EX: P50 => channel/item number : 0)
	 */
	private static String getPortChanNumber(String ledPort, int chanStrLength) {
		
		if(ledPort == null)
			return null;

		String ledPortTemp = ledPort.trim();
		
		int indexTemp = ledPortTemp.indexOf('P');
		// The channel is the last chanStrLength characters, so P50 with length 1 gives 0. It is
		// null when there is no P, or when the P is where the channel part starts, as for P5 with
		// length 2.
		int beginIndex = ledPortTemp.length() - chanStrLength;
		
		if(indexTemp == -1 || indexTemp == beginIndex)
			return null;

		return ledPortTemp.substring(beginIndex);
	}
	
	/*
	 * Gets the interrupt channel number of pin (EX: IRQ0 => channel number : 0)
	 */
	private static String getInterruptChanNumber(String family, String swId) {
		
		if(swId == null)
			return null;

		String swNumberTemp = swId.trim();
		int indexTemp = -1;
		int chanStrLength = -1;
		// The prefix depends on the family: IRQ for RX and RISC-V, INTP for RL78. Any other family
		// leaves indexTemp at -1 and gives null.
		if (family.startsWith(SampleConstants.FAMILY_RX) || family.startsWith(SampleConstants.FAMILY_ASSP_RISCV))	{
			indexTemp = swNumberTemp.indexOf("IRQ");
			chanStrLength = "IRQ".length();
		} else if (family.startsWith(SampleConstants.FAMILY_RL78)) {			
			indexTemp = swNumberTemp.indexOf("INTP");
			chanStrLength = "INTP".length();
		}
		int beginIndex = chanStrLength;
		
		// The number is cut from index 3 or 4, counted from the start of the string, which fits
		// ids that begin with the prefix, as the switch filter ensures. IRQ3 gives 3 and INTP10
		// gives 10, while a bare IRQ, where the prefix fills the whole string, gives null.
		if(indexTemp == -1 || indexTemp >= swNumberTemp.length() - chanStrLength)
			return null;

		return swNumberTemp.substring(beginIndex);
	}
	
	/*
	 * RTIs/XMLs to substitution in the blinky sample main template
	 */
	private static Map<String, String> getBlinkyLEDMainTemplateTags(String ledInfo) {
		Map<String, String> tags = new HashMap<>();
		// The LED's name, such as LED0, becomes the LEDName tag for the main template.
		tags.put(SampleConstants.TAG_LED_NAME , ledInfo);
		return tags;
	}

	/*
	 * RTIs/XMLs to substitution in the blinky-sw sample main template
	 */
	private static Map<String, String> getBlinkySWMainTemplateTags(String switchInfo, String family) {
		Map<String, String> tags = new HashMap<>();
		String swNum = getInterruptChanNumber(family, switchInfo);

		if(swNum != null) {
			// Only the bare number is stored, such as 3 for IRQ3. With no number the map stays
			// empty.
			tags.put(SampleConstants.TAG_INTERRUPT_NAME, swNum);
		}
		return tags;
	}

}
