/*
 * Maps the items gathered from a diagram onto a fixed set of general registers (SMSG), numbered
 * from 0 up to the count in the config info. updateAssignSource first refills the shared
 * IAssignSource from the diagram's replacer items, the Start element's tables and enabled
 * return-value share settings. It then hands out register numbers in a set order: variables,
 * variable links, direct address arrays, device registers packed by address, constants, value
 * temps, address temps and packed init-value arrays. Each new register takes its number from
 * getAvailableGerRegNum, which advances the shared generalRegIndex past indices carrying special
 * info. The getters expose the registers, temp names, direct arrays and init-value arrays that the
 * last pass produced.
 */
package com.velrator.smc.tools.swcomponent.sms.assignment;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.config.ISMSGSpecialInfo;
import com.velrator.smc.tools.swcomponent.sms.device.IRegInfo;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Start;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataInitMode;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareInfo;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareManager;
import com.velrator.smc.tools.swcomponent.sms.share.IBlockShareSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AssignManager
 * 
 */
public class AssignManager implements IAssignManager {
	/**
	 * AddrDirectGroupComparator
	 * 
	 */
	private class AddrDirectGroupComparator implements Comparator<IAssignGroup> {
		/** @see java.util.Comparator#compare(java.lang.Object, java.lang.Object) */
		public int compare(IAssignGroup o1, IAssignGroup o2) {
			// IDs have the form "name%suffix" and only the suffix is compared, as text, so "10"
			// sorts before "2". An ID with other than exactly two parts compares equal to
			// anything, so List.sort, which is stable, keeps its place.
			String[] parts1 = o1.getId().trim().split("%");
			String[] parts2 = o2.getId().trim().split("%");
			if (parts1.length == 2 && parts2.length == 2) {
				return parts1[1].compareTo(parts2[1]);
			} else {
				return 0;
			}
		}
	}

	private Diagram diagram;
	private IConfigInfo configInfo;
	private IAssignSource assignSource;
	/**
	 * Last register number handed out; -1 means none yet, so the first pre-increment in
	 * getAvailableGerRegNum yields 0. It is reset at the start of each assignment pass.
	 */
	private int generalRegIndex = -1;
	private GeneralRegSource generalRegSource;

	/**
	 * Number of variable groups with a parsable SMS_INIT value, duplicates included; set by
	 * getSMSInitValues.
	 */
	private int varInitSize = 0;
	/**
	 * Init-value arrays keyed by names such as smsInitValue0, each holding up to four distinct
	 * values; varValueArraysGRNum maps the same names to the register number pointing at each
	 * array.
	 */
	private Map<String, List<Integer>> varValueArrays = new HashMap<String, List<Integer>>();
	private Map<String, Integer> varValueArraysGRNum = new HashMap<String, Integer>();

	/**
	 * Names varTemp0, varTemp1, ... created one per ADDR_TEMP group.
	 */
	private Collection<String> varTemps = new LinkedList<String>();

	/**
	 * Direct address array name mapped to the number of ADDR_DIRECT groups that share it.
	 */
	private Map<String, Integer> directArrays = new HashMap<String, Integer>();

	// constants
	private static final String VALUE_0000 = "0x0000";

	/**
	 * @param diagram
	 */
	public AssignManager(Diagram diagram) {
		this.diagram = diagram;
		// The config info is read from the model once here; assignGeneralRegs takes the register
		// count and special indices from this reference.
		this.configInfo = diagram.getModel().getConfigInfo();

		generalRegSource = new GeneralRegSource();
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#updateAssignSource() */
	@Override
	public void updateAssignSource() {
		// The source is cleared and refilled before any numbers are assigned, since every
		// assignment step reads only what the source holds at that point.
		IAssignSource source = getAdapter(IAssignSource.class);
		source.clear();
		diagram.collectReplacerItems(source);
		collectStartArgs(source);
		collectReturnArgs(source);
		assignGeneralRegs(source);
	}

	/**
	 * @param source
	 */
	private void collectStartArgs(IAssignSource source) {
		// Only a Start header contributes arguments; any other header adds nothing.
		IElementConnectable startElement = diagram.getHeader();
		if (startElement instanceof Start) {
			ITableSource tableSource = startElement.getAdapter(ITableSource.class);
			if (tableSource == null) {
				return;
			}

			// Each table adds its options' selected variable names; a disabled table is skipped
			// inside collectionTableArgs.
			for (ITableDataSource tableDataSource : tableSource.getTables()) {
				collectionTableArgs(source, tableDataSource);
			}
		} else {
			return;
		}
	}

	/**
	 * @param source
	 */
	private void collectReturnArgs(IAssignSource source) {
		IBlockShareManager shareManager = diagram.getAdapter(IBlockShareManager.class);
		// Only enabled "returnValue" settings of type SELECTION with a non-empty setting and a
		// non-null name become VARIABLE items, named by the setting name.
		Collection<IBlockShareInfo> shareInfos = shareManager.getShareInfos("returnValue");

		if (shareInfos == null) {
			return;
		}

		for (IBlockShareInfo shareInfo : shareInfos) {
			if (shareInfo.getEnable() == false) {
				continue;
			}

			for (IBlockShareSetting shareSetting : shareInfo.getShareSettings()) {
				IBlockShareSetting.SettingType type = shareSetting.getType();
				String setting = shareSetting.getSetting();
				if (type != null && type.equals(IBlockShareSetting.SettingType.SELECTION) && setting != null && !setting.isEmpty() && shareSetting.getSettingName() != null) {
					source.addAssignItem(shareSetting.getSettingName(), ReplacerItemType.VARIABLE);
				}
			}
		}
	}

	/**
	 * @param source
	 * @param tableDataSource
	 */
	private void collectionTableArgs(IAssignSource source, ITableDataSource tableDataSource) {
		if (source == null || tableDataSource == null || tableDataSource.getEnable() == false) {
			return;
		}

		for (ITableData tableData : tableDataSource.getTableDatas()) {
			for (IOption option : tableData.getOptions()) {
				// An option with no selection passes a null name to addAssignItem.
				String varName = (option.getSelection() == null ? null : option.getSelection().getName());
				source.addAssignItem(varName, ReplacerItemType.VARIABLE);
			}
		}
	}

	private void assignGeneralRegs(IAssignSource source) {
		// Reset so a repeated call numbers registers from 0 again instead of continuing from the
		// previous pass.
		generalRegIndex = -1;
		generalRegSource.clear();

		// With no config, or a count of zero or less, no registers are produced and the getters
		// report empty results.
		if (configInfo == null || configInfo.getSMSGCount() <= 0) {
			return;
		}

		// -- 0.assign variable to smsg -- //
		assignVarGeneralRegs(source);

		// Must follow assignVarGeneralRegs, because a variable link copies the register number its
		// variable has just received.
		assignVarLinkGeneralRegs(source);

		assignAddrDirectGeneralRegs(source);

		// -- 1.assign register with continous address to one smsg,such as P0,PORT, PDR -- //
		assignRegGeneralRegs(source);

		// -- 2.assign const value -- //
		assignConstGeneralRegs(source);

		// -- 3.assign value temp to smsg -- //
		assignConstTempGeneralRegs(source);

		// -- 4.assign address temp to smsg -- //
		assignAddrTempGeneralRegs(source);

		// -- final.assign some variable sms init values to smsg -- //
		assignVarValueGeneralRegs(source);

		// -- assign left smsg to default value 0 -- //
		while (getAvailableGerRegNum() < configInfo.getSMSGCount()) {
			// Fills each still-free index below the count with 0x0000. With count 4 and numbers 0
			// to 2 taken, the call returns 3 and a default goes there; the next call returns 4 and
			// the loop ends. Special indices met on the way get their own defaults inside
			// getAvailableGerRegNum.
			generalRegSource.addDefaultGeneralRegister(generalRegIndex, VALUE_0000);
		}
	}

	/**
	 * Advances generalRegIndex to the next index without special info and returns it. Each skipped
	 * special index receives its configured default value and counts as used. Example: with 0 last
	 * given and index 1 special, index 1 gets its default and 2 is returned.
	 */
	private int getAvailableGerRegNum() {
		ISMSGSpecialInfo specialInfo = configInfo.getSMSpecialInfo(++generalRegIndex);
		while (specialInfo != null) {
			generalRegSource.addDefaultGeneralRegister(generalRegIndex, specialInfo.getSMSGDefaultValue());
			generalRegSource.addGeneralRegisterUsed();

			specialInfo = configInfo.getSMSpecialInfo(++generalRegIndex);
		}

		return generalRegIndex;
	}

	/**
	 * @param source
	 */
	private void assignVarGeneralRegs(IAssignSource source) {
		// Each variable group gets a register of its own, holding its init value or 0x0000 when it
		// has none.
		Collection<IAssignGroup> varGroups = source.getAssignGroups(ReplacerItemType.VARIABLE);
		if (varGroups == null || varGroups.isEmpty()) {
			return;
		}

		for (IAssignGroup group : varGroups) {
			int genRegNum = getAvailableGerRegNum();
			group.setGeneralRegisterNum(genRegNum);

			IDiagramData diagramData = group.getDiagramData();
			String initValue = diagramData.getInitValue();

			// assign register to smsg
			GeneralRegister generalReg = new GeneralRegister();
			generalReg.setRegNum(genRegNum);
			generalReg.setRegValue(initValue != null ? initValue : VALUE_0000);
			generalReg.setSource(diagramData.getDataName());
			generalReg.setValueType(RegisterValueType.VARIABLE);
			generalReg.addAssignGroup(group);

			generalRegSource.addGeneralRegister(generalReg);
			generalRegSource.addGeneralRegisterUsed();
		}
	}

	private void assignConstGeneralRegs(IAssignSource source) {
		Collection<IAssignGroup> consGroups = source.getAssignGroups(ReplacerItemType.CONSTANT);
		if (consGroups == null || consGroups.isEmpty()) {
			return;
		}

		for (IAssignGroup group : consGroups) {
			// Groups whose ID does not parse as a number are skipped and keep no register number.
			int constValue = SMSUtility.convertToInt(group.getId(), Integer.MIN_VALUE);
			if (constValue == Integer.MIN_VALUE) {
				continue;
			}

			// 0 and 0xFFFF reuse fixed registers, the first and the last (count - 1), without
			// creating one; any other value gets a fresh register whose value is the ID text.
			if (constValue == 0) {
				group.setGeneralRegisterNum(0);
			} else if (constValue == 0xFFFF) {
				group.setGeneralRegisterNum(configInfo.getSMSGCount() - 1);
			} else {
				int genRegNum = getAvailableGerRegNum();
				group.setGeneralRegisterNum(genRegNum);

				// assign register to smsg
				GeneralRegister generalReg = new GeneralRegister();
				generalReg.setRegNum(genRegNum);
				generalReg.setRegValue(group.getId());
				generalReg.setSource(group.getId());
				generalReg.setValueType(RegisterValueType.CONSTANT);
				generalReg.addAssignGroup(group);

				generalRegSource.addGeneralRegister(generalReg);
				generalRegSource.addGeneralRegisterUsed();
			}
		}
	}

	private void assignRegGeneralRegs(IAssignSource source) {
		Map<String, Collection<IAssignGroup>> regsAssignGroups = new HashMap<String, Collection<IAssignGroup>>();
		// Register, register-bit and address-link groups go into one map by register name, so all
		// groups naming the same register share a single entry.
		sortByRegister(source.getAssignGroups(ReplacerItemType.REGISTER), regsAssignGroups);
		sortByRegister(source.getAssignGroups(ReplacerItemType.REGISTER_BIT), regsAssignGroups);
		sortByRegister(getAddrLinkAssignGroups(source), regsAssignGroups);

		if (regsAssignGroups.isEmpty()) {
			return;
		}

		// Names without device info or at address 0 are dropped here, so their groups receive no
		// register number.
		List<IRegInfo> regInfos = getRegistersInfo(regsAssignGroups.keySet());
		Collection<List<IRegInfo>> regInfoFrags = getRegisterInfoFrags(regInfos);
		if (regInfoFrags == null) {
			return;
		}

		// Each fragment uses one register pointing at its lowest-addressed register, and the
		// groups of that header register are attached to it.
		for (List<IRegInfo> regInfoFrag : regInfoFrags) {
			int genRegNum = getAvailableGerRegNum();

			IRegInfo header = regInfoFrag.get(0);
			String regName = header.getRegName();
			Collection<IAssignGroup> groups = regsAssignGroups.get(regName);
			if (!groups.isEmpty()) {
				// assign register to smsg
				GeneralRegister generalReg = new GeneralRegister();
				generalReg.setRegNum(genRegNum);
				generalReg.setRegValue(getGeneralRegConvertInfo(regName));
				generalReg.setSource(regName);
				generalReg.setValueType(RegisterValueType.REGISTER);
				generalRegSource.addGeneralRegister(generalReg);
				generalRegSource.addGeneralRegisterUsed();

				for (IAssignGroup group : groups) {
					group.setGeneralRegisterNum(genRegNum);

					if (group.getType().equals(ReplacerItemType.REGISTER_BIT)) {
						String regBitName = group.getRegisterBitName();
						int regBitNum = header.getRegBitNum(regBitName);
						// Bit number from the device info, or "n" when the bit name is unknown
						// (-1).
						group.setRegBitNum(regBitNum != -1 ? Integer.toString(regBitNum) : "n");
					}

					generalReg.addAssignGroup(group);
				}
			}

			// Other registers in the fragment share the header's register number and are reached
			// by their byte distance from it: header at 0x100 and member at 0x104 gives offset 4.
			// These groups are not attached to the GeneralRegister itself.
			for (IRegInfo regInfo : regInfoFrag) {
				if (regInfo.equals(header)) {
					continue;
				}

				String regNameTemp = regInfo.getRegName();
				Collection<IAssignGroup> groupsTemp = regsAssignGroups.get(regNameTemp);
				for (IAssignGroup group : groupsTemp) {
					group.setGeneralRegisterNum(genRegNum);

					int offset = (int) (regInfo.getRegAddress() - header.getRegAddress());
					group.setGeneralRegisterOffset(offset >= 0 ? offset : -1);

					if (group.getType().equals(ReplacerItemType.REGISTER_BIT)) {
						String regBitName = group.getRegisterBitName();
						int regBitNum = regInfo.getRegBitNum(regBitName);
						group.setRegBitNum(regBitNum != -1 ? Integer.toString(regBitNum) : "n");
					}
				}
			}
		}
	}

	/**
	 * For VAR_ADDR_LINK IDs of the form "variable%offset[%bit]", the group borrows the variable's
	 * register name, diagram data and offset so it is packed with real registers in
	 * assignRegGeneralRegs. Fewer than two parts, an unknown variable, or a missing or negative
	 * offset leave the group unchanged.
	 */
	private Collection<IAssignGroup> getAddrLinkAssignGroups(IAssignSource source) {
		Collection<IAssignGroup> regLinkGroups = source.getAssignGroups(ReplacerItemType.VAR_ADDR_LINK);
		if (regLinkGroups == null || regLinkGroups.isEmpty()) {
			return regLinkGroups;
		}

		for (IAssignGroup regLinkGroup : regLinkGroups) {
			String[] parts = regLinkGroup.getId().trim().split("%");
			if (parts.length < 2) {
				continue;
			}

			IAssignGroup varGroup = source.getAssignGroup(parts[0]);
			int offset = SMSUtility.convertToInt(parts[1], Integer.MIN_VALUE);

			if (varGroup == null || offset == Integer.MIN_VALUE || offset < 0) {
				continue;
			}

			regLinkGroup.setRegisterName(varGroup.getGeneralRegisterSMSG());
			regLinkGroup.setDiagramData(varGroup.getDiagramData());
			regLinkGroup.setGeneralRegisterOffset(offset);

			if (parts.length > 2) {
				int regBitNum = SMSUtility.convertToInt(parts[2], Integer.MIN_VALUE);
				// Bits 0 to 7 keep their text; 8 and above count from the next byte, so "10"
				// becomes "2". An unparseable bit is set to null.
				regLinkGroup.setRegBitNum(regBitNum != Integer.MIN_VALUE ? (regBitNum < 8 ? parts[2] : Integer.toString(regBitNum - 8))
						: null);
			}
		}

		return regLinkGroups;

	}

	/** @param groups */
	private void sortByRegister(Collection<IAssignGroup> groups, Map<String, Collection<IAssignGroup>> regsAssignGroups) {
		if (groups == null || groups.isEmpty() || regsAssignGroups == null) {
			return;
		}

		for (IAssignGroup assignGroup : groups) {
			String regName = assignGroup.getRegisterName();
			if (regName == null || regName.isEmpty()) {
				continue;
			}

			Collection<IAssignGroup> regAssignGroups;
			if (!regsAssignGroups.containsKey(regName)) {
				regAssignGroups = new LinkedList<IAssignGroup>();
				regsAssignGroups.put(regName, regAssignGroups);
			} else {
				regAssignGroups = regsAssignGroups.get(regName);
			}

			regAssignGroups.add(assignGroup);
		}

	}

	/** @param regNames */
	private List<IRegInfo> getRegistersInfo(Set<String> regNames) {
		if (regNames == null) {
			return null;
		}

		List<IRegInfo> regInfos = new ArrayList<IRegInfo>();
		ISMSDeviceInfo deviceInfo = diagram.getModel().getDeviceInfo();
		for (String regName : regNames) {
			IRegInfo regInfo = deviceInfo.getRegInfo(regName);
			if (regInfo == null || regInfo.getRegAddress() == 0) {
				continue;
			}

			regInfos.add(regInfo);
		}

		// getRegisterInfoFrags depends on this ascending address order to build its fragments.
		regInfos.sort(new Comparator<IRegInfo>() {
			public int compare(IRegInfo o1, IRegInfo o2) {
				return (int) (o1.getRegAddress() - o2.getRegAddress());
			}
		});

		return regInfos;
	}

	/** @param regInfos */
	private Collection<List<IRegInfo>> getRegisterInfoFrags(List<IRegInfo> regInfos) {
		if (regInfos == null) {
			return null;
		}

		Collection<List<IRegInfo>> regInfoFrags = new ArrayList<List<IRegInfo>>();

		int index = 0;
		while (index < regInfos.size()) {
			IRegInfo regInfo = regInfos.get(index);
			List<IRegInfo> regInfoFrag = new ArrayList<IRegInfo>();

			regInfoFrag.add(regInfo);
			long address = regInfo.getRegAddress();

			int indexTemp = index + 1;
			while (indexTemp < regInfos.size()) {
				IRegInfo regInfoTemp = regInfos.get(indexTemp);
				if (regInfoTemp.getRegAddress() >= (address + 8)) {
					break;
				}
				regInfoFrag.add(regInfoTemp);

				indexTemp++;
			}

			index = indexTemp;
			regInfoFrags.add(regInfoFrag);
		}

		return regInfoFrags;
	}

	/**
	 * Each VALUE_TEMP group gets its own register starting at 0x0000, with no source name.
	 */
	private void assignConstTempGeneralRegs(IAssignSource source) {
		Collection<IAssignGroup> tempGroups = source.getAssignGroups(ReplacerItemType.VALUE_TEMP);
		if (tempGroups == null || tempGroups.isEmpty()) {
			return;
		}

		for (IAssignGroup group : tempGroups) {
			// assign register to smsg
			int genRegNum = getAvailableGerRegNum();
			group.setGeneralRegisterNum(genRegNum);

			GeneralRegister generalReg = new GeneralRegister();
			generalReg.setRegNum(genRegNum);
			generalReg.setRegValue(VALUE_0000);
			generalReg.setValueType(RegisterValueType.TEMP);
			generalReg.addAssignGroup(group);

			generalRegSource.addGeneralRegister(generalReg);
			generalRegSource.addGeneralRegisterUsed();
		}
	}

	private void assignAddrTempGeneralRegs(IAssignSource source) {
		// Cleared on every pass so the names restart at varTemp0.
		varTemps.clear();

		Collection<IAssignGroup> tempGroups = source.getAssignGroups(ReplacerItemType.ADDR_TEMP);
		if (tempGroups == null || tempGroups.isEmpty()) {
			return;
		}

		int tempIndex = 0;
		// Each ADDR_TEMP group claims its own register and gets its own varTemp name, numbered
		// from 0.
		for (IAssignGroup group : tempGroups) {
			int genRegNum = getAvailableGerRegNum();
			group.setGeneralRegisterNum(genRegNum);

			String varTempName = "varTemp" + tempIndex++;
			varTemps.add(varTempName);

			// assign register to smsg
			GeneralRegister generalReg = new GeneralRegister();
			generalReg.setRegNum(genRegNum);
			// The value is the temp's address expression, e.g. "(unsigned short)&varTemp0".
			generalReg.setRegValue(getGeneralRegConvertInfo(varTempName));
			generalReg.setSource(varTempName);
			generalReg.setValueType(RegisterValueType.TEMP);
			generalReg.addAssignGroup(group);

			generalRegSource.addGeneralRegister(generalReg);
			generalRegSource.addGeneralRegisterUsed();
		}
	}

	/**
	 * @param source
	 */
	private void assignAddrDirectGeneralRegs(IAssignSource source) {
		directArrays.clear();

		Collection<IAssignGroup> addrDirectGroups = source.getAssignGroups(ReplacerItemType.ADDR_DIRECT);
		if (addrDirectGroups == null || addrDirectGroups.isEmpty()) {
			return;
		}

		// Groups are bucketed by the part of the ID before the first "%", which names the array.
		Map<String, List<IAssignGroup>> addrDirectGroupsMap = new HashMap<String, List<IAssignGroup>>();
		for (IAssignGroup addrDirectGroup : addrDirectGroups) {
			String[] parts = addrDirectGroup.getId().trim().split("%");
			List<IAssignGroup> subList = addrDirectGroupsMap.get(parts[0]);
			if (subList == null) {
				subList = new LinkedList<IAssignGroup>();
				addrDirectGroupsMap.put(parts[0], subList);
			}

			subList.add(addrDirectGroup);
		}

		// assign register to smsg
		for (Map.Entry<String, List<IAssignGroup>> entry : addrDirectGroupsMap.entrySet()) {
			directArrays.put(entry.getKey(), entry.getValue().size());

			entry.getValue().sort(new AddrDirectGroupComparator());

			int index = 0;
			int genRegNum = getAvailableGerRegNum();
			for (IAssignGroup addrDirectGroup : entry.getValue()) {
				addrDirectGroup.setGeneralRegisterNum(genRegNum);
				addrDirectGroup.setGeneralRegisterOffset(index);
				index += 2;
			}

			GeneralRegister generalReg = new GeneralRegister();
			generalReg.setRegNum(genRegNum);
			generalReg.setRegValue(getGeneralRegConvertInfo(entry.getKey()));
			generalReg.setSource(entry.getKey());
			generalReg.setValueType(RegisterValueType.VARIABLE);

			generalRegSource.addGeneralRegister(generalReg);
			generalRegSource.addGeneralRegisterUsed();
		}
	}

	private void assignVarLinkGeneralRegs(IAssignSource source) {
		Collection<IAssignGroup> varLinkGroups = source.getAssignGroups(ReplacerItemType.VAR_LINK);
		if (varLinkGroups == null || varLinkGroups.isEmpty()) {
			return;
		}

		for (IAssignGroup varLinkGroup : varLinkGroups) {
			// IDs look like "variable%offset%bit"; missing or unparseable parts leave the offset
			// or bit unset.
			String[] parts = varLinkGroup.getId().trim().split("%");

			IAssignGroup varGroup = source.getAssignGroup(parts[0]);
			if (varGroup == null) {
				continue;
			}

			if (parts.length > 1) {
				int offset = SMSUtility.convertToInt(parts[1], Integer.MIN_VALUE);
				if (offset != Integer.MIN_VALUE) {
					varLinkGroup.setGeneralRegisterOffset(offset);
				}

				if (parts.length > 2) {
					int regBitNum = SMSUtility.convertToInt(parts[2], Integer.MIN_VALUE);
					// Bit number reduced modulo 8, so 10 becomes "2"; an unparseable bit is set to
					// null.
					varLinkGroup.setRegBitNum(regBitNum != Integer.MIN_VALUE ? Integer.toString(regBitNum % 8) : null);
				}
			}

			// The link takes the variable's register number, which is set only once
			// assignVarGeneralRegs has run.
			varLinkGroup.setGeneralRegisterNum(varGroup.getGeneralRegisterNum());
			varLinkGroup.setDiagramData(varGroup.getDiagramData());
		}
	}

	private void assignVarValueGeneralRegs(IAssignSource source) {
		varValueArrays.clear();
		varValueArraysGRNum.clear();

		// Distinct init values of SMS_INIT variables, so variables with equal values share one
		// slot.
		Set<Integer> valuesSet = getSMSInitValues(source.getAssignGroups(ReplacerItemType.VARIABLE));
		if (valuesSet == null || valuesSet.isEmpty()) {
			return;
		}

		int valueIndex = 0;
		int arrIndex = 0;

		List<Integer> values = null;
		for (Integer value : valuesSet) {
			valueIndex++;

			// A new array and register start at the 1st, 5th, 9th ... value, so each array holds
			// at most four: six values give four in smsInitValue0 and two in smsInitValue1. Values
			// arrive in the HashSet's iteration order.
			if (valueIndex % 4 == 1) {
				int genRegNum = getAvailableGerRegNum();

				String arrayName = "smsInitValue" + arrIndex++;

				values = new LinkedList<Integer>();
				varValueArrays.put(arrayName, values);
				varValueArraysGRNum.put(arrayName, genRegNum);

				// assign register to smsg
				GeneralRegister generalReg = new GeneralRegister();
				generalReg.setRegNum(genRegNum);
				generalReg.setRegValue(getGeneralRegConvertInfo(arrayName));
				generalReg.setSource(arrayName);
				generalReg.setValueType(RegisterValueType.CONSTANT_STORE);

				generalRegSource.addGeneralRegister(generalReg);
				generalRegSource.addGeneralRegisterUsed();
			}

			if (values != null) {
				values.add(value);
			}
		}
	}

	/** @param varAssignGroups */
	private Set<Integer> getSMSInitValues(Collection<IAssignGroup> varAssignGroups) {
		// Reset before the null check, so an empty variable list reports size 0.
		varInitSize = 0;
		if (varAssignGroups == null || varAssignGroups.isEmpty()) {
			return null;
		}

		Set<Integer> valuesSet = new HashSet<Integer>();

		for (IAssignGroup group : varAssignGroups) {
			IDiagramData diagramData = group.getDiagramData();
			// Only variables in SMS_INIT mode count; varInitSize counts each such variable, so
			// init values 5, 5, 7 give size 3 but a set of two values.
			if (diagramData == null || diagramData.getInitMode().equals(DiagramDataInitMode.SMS_INIT) == false) {
				continue;
			}

			int value = SMSUtility.convertToInt(diagramData.getInitValue(), Integer.MIN_VALUE);
			if (value != Integer.MIN_VALUE) {
				valuesSet.add(value);

				varInitSize++;
			}
		}

		return valuesSet;
	}

	/** @param generalInfo */
	private String getGeneralRegConvertInfo(String generalInfo) {
		// Builds an address cast: "smsInitValue0" becomes "(unsigned short)&smsInitValue0", and
		// null gives the text "Null".
		if (generalInfo == null) {
			return "Null";
		}

		StringBuilder valueBuilder = new StringBuilder();
		valueBuilder.append("(");
		valueBuilder.append("unsigned short");
		valueBuilder.append(")");
		valueBuilder.append("&");
		valueBuilder.append(generalInfo);
		return valueBuilder.toString();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// The assign source is created on first request and reused afterwards; updateAssignSource
		// clears this same instance before refilling it. Other adapter types return null.
		if (adapter == IAssignSource.class) {
			if (assignSource == null) {
				assignSource = new AssignSource(diagram);
			}

			return (T) assignSource;
		} else if (adapter == Diagram.class) {
			return (T) diagram;
		}

		return null;
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getGeneralRegUsedCount() */
	@Override
	public int getGeneralRegUsedCount() {
		return generalRegSource.getGeneralRegisterUsedCount();
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getGeneralRegs() */
	@Override
	public Collection<IGeneralRegister> getGeneralRegs() {
		// Read-only view, so callers cannot alter the registers built by the last pass.
		return Collections.unmodifiableCollection(generalRegSource.getGeneralRegisters());
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getVarInitSize() */
	@Override
	public int getVarInitSize() {
		return varInitSize;
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getVarValueArrays() */
	@Override
	public Map<String, List<Integer>> getVarValueArrays() {
		return Collections.unmodifiableMap(varValueArrays);
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getGeneralRegCode(int) */
	@Override
	public String getGeneralRegCode(int value) {
		// Finds the array holding the value and returns "[<register name>+<byte offset>]" with two
		// bytes per slot, so a value at index 2 gives "+4". Returns null if no array holds the
		// value or its register is not found.
		for (Map.Entry<String, List<Integer>> entry : varValueArrays.entrySet()) {
			if (entry.getValue().contains(value)) {
				if (varValueArraysGRNum.containsKey(entry.getKey())) {
					int generalRegNum = varValueArraysGRNum.get(entry.getKey());
					IGeneralRegister generalReg = generalRegSource.getGeneralRegister(generalRegNum);
					if (generalReg != null) {
						StringBuilder codeBuilder = new StringBuilder();
						codeBuilder.append("[").append(generalReg.getRegisterName());
						codeBuilder.append("+").append(entry.getValue().indexOf(value) * 2).append("]");

						return codeBuilder.toString();
					}
				}
			}
		}
		return null;
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getVarTemps() */
	@Override
	public Collection<String> getVarTemps() {
		return Collections.unmodifiableCollection(varTemps);
	}

	/** @see com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager#getDirectArrays() */
	@Override
	public Map<String, Integer> getDirectArrays() {
		return Collections.unmodifiableMap(directArrays);
	}
}
