/*
 * Generates the C body file (extension "c") for a diagram configuration, extending the parent
 * C-code generator with declaration and initialisation tags. getGlobal places init entries naming
 * a create function ahead of the parent's globals. setParseTag lets the parent add its tags first.
 * It then adds tags for variable declarations, initialised value arrays, start-argument and
 * start-once register assignments, interrupt masks, return-argument copies, and values looked up
 * in configInfo. The helpers read the diagram's assign manager, its IAssignSource, and the
 * inherited startArgs, returnArgs and configInfo.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignGroup;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.config.IDefineInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataInitMode;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ConfigurationSMSCBodyCode extends ConfigurationSMSCCode {

	public ConfigurationSMSCBodyCode(Diagram diagram) {
		super(diagram);
		// The file extension is set to "c" after the parent constructor has run.
		this.setFileExtend("c");
	}

	@Override
	public Collection<Global> getGlobal() {
		// Example for file name "Cfg": Init/Type=Init, Init.Cfg/Type=Create and
		// Init.Cfg/Function=R_Cfg_Create. These entries are placed before the parent's entries.
		Collection<Global> globles = new LinkedList<Global>();

		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		namespace = "Init." + this.getFileName();
		key = "Type";
		value = "Create";
		globles.add(new Global(namespace, key, value));

		key = "Function";
		value = "R_" + this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));

		globles.addAll(super.getGlobal());
		return globles;
	}

	@Override
	protected void setParseTag(TagDictionary topTag) {
		// Parent tags are added first; most tags below are added only when their helper returns
		// non-null, and Var_Init additionally only when it is non-empty.
		super.setParseTag(topTag);

		String varDeclareCode = generateVarDeclareCode();
		if (varDeclareCode != null) {
			topTag.addTag("Var_Declare", varDeclareCode);
		}

		String varInitCode = generateVarInitCode();
		if (varInitCode != null && !varInitCode.isEmpty()) {
			topTag.addTag("Var_Init", varInitCode);
		}

		String startArgsInitCode = generateStartArgInitCode();
		if (startArgsInitCode != null) {
			topTag.addTag("Start_Args_Init", startArgsInitCode);
		}

		String startInitCode = generateStartInitCode();
		if (startInitCode != null) {
			topTag.addTag("Start_Init", startInitCode);
		}

		String intMaskCode = generateIntMaskCode();
		if (intMaskCode != null) {
			topTag.addTag("INT_MASK", intMaskCode);
		}
		
		String resultsInit = generateResultInitCode();
		if (resultsInit != null) {
			topTag.addTag("Return_Args_Init", resultsInit);
		}
		
		setRegisterAddrTags(topTag);
		
		setTriggerClearTag(topTag);
		
		setTriggerSetTag(topTag);
		
		setWaitClockTag(topTag);
		
	}
	
	private void setRegisterAddrTags(TagDictionary tags) {
		// When configInfo is null, none of the address, trigger or wait tags are added.
		if (configInfo == null) {
			return;
		}
		tags.addTag("SMSGFirstAddr", configInfo.getSMSGFirstAddr());
		tags.addTag("SMSIFirstAddr", configInfo.getSMSIFirstAddr());
	}
	
	private void setTriggerClearTag(TagDictionary tags) {
		if (configInfo == null) {
			return;
		}
		
		ITag tag = this.getDiagram().getStartTriggerTags();
		// The clear tag is produced only for the "INTITL" trigger. The define named "INTITLClear"
		// is looked up and added under that same key.
		if (tag == null || !tag.getValue().equals("INTITL")) {
			return;
		}
		
		String key = tag.getValue() + "Clear";
		IDefineInfo defineInfo = configInfo.getDefineInfo(key);
		if (defineInfo != null) {
			tags.addTag(key, defineInfo.getValue());
		}
	}
	
	private void setTriggerSetTag(TagDictionary tags) {
		if (configInfo == null) {
			return;
		}
		
		ITag tag = this.getDiagram().getStartTriggerTags();
		if (tag == null) {
			return;
		}
		
		// The trigger value itself is the define key, and the found value is published as
		// TriggerSet.
		String triggerId = tag.getValue();
		IDefineInfo defineInfo = configInfo.getDefineInfo(triggerId);
		if (defineInfo != null) {
			tags.addTag("TriggerSet", defineInfo.getValue());
		}
	}
	
	private void setWaitClockTag(TagDictionary tags) {
		if (configInfo == null) {
			return;
		}
		
		// LongWaitSet needs both an "fIL" input socket on the diagram and an "fIL" define in
		// configInfo.
		if (!this.getDiagram().containsInputSocket("fIL")) {
			return;
		}
		
		if (configInfo.containsDefineInfo("fIL")) {
			tags.addTag("LongWaitSet", configInfo.getDefineInfo("fIL").getValue());
		}
	}
	
	/**
	 * Like the extern list in the assembly generator, but without value arrays and without the
	 * extern keyword or leading break. Example: temps {t0, t1}, direct {d=4} give "unsigned short
	 * t0, t1, d[4];". Returns null when both collections are empty.
	 */
	private String generateVarDeclareCode() {
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		Collection<String> varTemps = assignManager.getVarTemps();
		Map<String, Integer> directArrays = assignManager.getDirectArrays();
		
		int index = 0;
		int size = varTemps.size() + directArrays.size();
		StringBuilder codeBuilder = null;
		
		for (String varTemp : varTemps) {
			if (codeBuilder == null) {
				codeBuilder = new StringBuilder("unsigned short");
				codeBuilder.append(" ");
			}
			codeBuilder.append(varTemp);
			if (index < size - 1) {
				codeBuilder.append(",");
				codeBuilder.append(" ");
			} else {
				codeBuilder.append(";");
			}
			index++;
		}
		
		for (Entry<String, Integer> entry : directArrays.entrySet()) {
			if (codeBuilder == null) {
				codeBuilder = new StringBuilder("unsigned short");
				codeBuilder.append(" ");
			}
			codeBuilder.append(entry.getKey());
			codeBuilder.append("[");
			codeBuilder.append(entry.getValue());
			codeBuilder.append("]");
			if (index < size - 1) {
				codeBuilder.append(",");
				codeBuilder.append(" ");
			} else {
				codeBuilder.append(";");
			}
			index++;
		}
		
		return codeBuilder == null ? null : codeBuilder.toString();
	}
	
	/**
	 * Writes one initialised array declaration per value-array entry, with CRLF only between
	 * entries. Example: v=[1,2] gives "unsigned short v[2] = {1, 2};". An empty map yields an
	 * empty string, which setParseTag skips.
	 */
	private String generateVarInitCode() {
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		Map<String, List<Integer>> varValueArrays = assignManager.getVarValueArrays();
		
		int index = 0;
		int size = 0;
		int arrayIndex = 0;
		int arraySize = varValueArrays.size();
		
		StringBuilder codeBuilder = new StringBuilder();
		
		for (Entry<String, List<Integer>> entry : varValueArrays.entrySet()) {
			codeBuilder.append("unsigned short").append(" ");
			codeBuilder.append(entry.getKey());
			codeBuilder.append("[").append(entry.getValue().size()).append("] = {");
			index = 0;
			size = entry.getValue().size();
			for (Integer value : entry.getValue()) {
				codeBuilder.append(value);
				if (index < size - 1) {
					codeBuilder.append(",");
					codeBuilder.append(" ");
				} else {
					codeBuilder.append("};");
				}
				index++;
			}
			// arrayIndex is compared before it is incremented, so no break follows the last entry.
			codeBuilder.append(arrayIndex++ < arraySize - 1 ? "\r\n" : "");
		}
		
		return codeBuilder.toString();
	}
	
	/**
	 * For each start argument that has an assign group, writes "<SMSG register> = <argument>;".
	 * Later lines are preceded by CRLF and four spaces of indent. index counts only emitted lines,
	 * so a skipped first name does not cause a leading break. Returns null when no start arguments
	 * are present or none have a group.
	 */
	private String generateStartArgInitCode() {
		if (startArgs.isEmpty()) {
			return null;
		}

		int index = 0;
		StringBuilder initCode = new StringBuilder();
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		IAssignSource assignSource = assignManager.getAdapter(IAssignSource.class);
		for (String varName : startArgs) {
			IAssignGroup assignGroup = assignSource.getAssignGroup(varName);
			if (assignGroup == null) {
				continue;
			}

			initCode.append(index != 0 ? "\r\n" : "");
			initCode.append(index != 0 ? "    " : "");
			initCode.append(assignGroup.getGeneralRegisterSMSG());
			initCode.append(" = ");
			initCode.append(varName);
			initCode.append(";");

			index++;
		}

		return initCode.length() == 0 ? null : initCode.toString();
	}

	/**
	 * Same layout as the start-argument code, but assigns the data's init value with a U suffix;
	 * an init value of 10 gives "<SMSG register> = 10U;".
	 */
	private String generateStartInitCode() {
		Collection<IDiagramData> usedStartInitDatas = getUsedStartInitDiagramDatas();
		if (usedStartInitDatas == null || usedStartInitDatas.isEmpty()) {
			return null;
		}

		int index = 0;
		StringBuilder initCode = new StringBuilder();
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		IAssignSource assignSource = assignManager.getAdapter(IAssignSource.class);

		for (IDiagramData diagramData : usedStartInitDatas) {
			IAssignGroup assignGroup = assignSource.getAssignGroup(diagramData.getDataName());
			if (assignGroup == null) {
				continue;
			}

			initCode.append(index != 0 ? "\r\n" : "");
			initCode.append(index != 0 ? "    " : "");
			initCode.append(assignGroup.getGeneralRegisterSMSG());
			initCode.append(" = ");
			initCode.append(diagramData.getInitValue());
			initCode.append("U");
			initCode.append(";");

			index++;
		}

		return initCode.length() == 0 ? null : initCode.toString();
	}

	/**
	 * Collects the table data entries that use START_ONCE_INIT and are marked used. Each entry is
	 * cast to IDiagramData, so every table data here must be one. Returns null when the diagram
	 * has no data source.
	 */
	private Collection<IDiagramData> getUsedStartInitDiagramDatas() {
		IDiagramDataSource dataSource = this.getDiagram().getAdapter(IDiagramDataSource.class);
		if (dataSource == null) {
			return null;
		}
		
		Collection<IDiagramData> diagramDatas = new LinkedList<IDiagramData>();
		for (ITableData tableData : dataSource.getTableDatas()) {
			IDiagramData diagramData = (IDiagramData) tableData;
			if (!diagramData.getInitMode().equals(DiagramDataInitMode.START_ONCE_INIT)) {
				continue;
			}
			
			if (!diagramData.getUsed()) {
				continue;
			}
			
			diagramDatas.add(diagramData);
		}
		return diagramDatas;
	}

	/**
	 * Joins the children's interrupt mask codes with CRLF, indenting every line after the first by
	 * four spaces; the order follows the map's value iteration.
	 */
	private String generateIntMaskCode() {
		Map<String, String> intMaskCodeMap = this.getDiagram().getChildrenIntMaskCode();

		if (intMaskCodeMap == null || intMaskCodeMap.isEmpty()) {
			return null;
		}

		StringBuilder codeBuilder = new StringBuilder();
		int index = 0;
	
		for (String intMaskCode : intMaskCodeMap.values()) {
			codeBuilder.append(index != 0 ? "    " : "");
			codeBuilder.append(intMaskCode);
			codeBuilder.append(index++ < (intMaskCodeMap.size() - 1) ? "\r\n" : "");
		}

		return codeBuilder.toString();
	}
	
	/**
	 * For each return entry, writes "<key> = <SMSG register of the variable named by the value>;",
	 * skipping variables without an assign group. Every line is followed by CRLF and four spaces,
	 * and that six-character tail is cut once at the end; one entry r to x gives "r =
	 * <register>;".
	 */
	private String generateResultInitCode() {
		if (returnArgs.isEmpty()) {
			return null;
		}
		
		StringBuilder initCode = new StringBuilder();
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		IAssignSource assignSource = assignManager.getAdapter(IAssignSource.class);
		for (Entry<String, String> entry : returnArgs.entrySet()) {
			String varName = entry.getValue();
			IAssignGroup assignGroup = assignSource.getAssignGroup(varName);
			if (assignGroup == null) {
				continue;
			}
			initCode.append(entry.getKey());
			initCode.append(" = ");
			initCode.append(assignGroup.getGeneralRegisterSMSG());
			initCode.append(";");
			initCode.append("\r\n");
			initCode.append("    ");
		}
		int lengthTemp = "\r\n".length() + "    ".length();
		// If every variable was skipped, the result is an empty string rather than null, so the
		// Return_Args_Init tag is still set.
		if (initCode.length() < lengthTemp) {
			return initCode.toString();
		}
		return initCode.substring(0, initCode.length() - lengthTemp);
	}
}
