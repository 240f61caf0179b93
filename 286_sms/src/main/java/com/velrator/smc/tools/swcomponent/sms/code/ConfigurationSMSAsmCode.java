/*
 * Produces the assembly source text (extension "smsasm") for a diagram's configuration by filling
 * in a template stored on the diagram. generateCode first refreshes the assign manager and the
 * children's used data. It then puts tags into the template's top tag dictionary: the
 * configuration name, extern declarations, the register collection list, the init MOVW lines and
 * the element code. Element code comes from a recursive walk in which generateElementsCode
 * dispatches each child by type. Conditions and loops recurse into their branch collections, and
 * each leaf takes its text from its own ITemplateParser adapter.
 */
package com.velrator.smc.tools.swcomponent.sms.code;

import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignGroup;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignManager;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.assignment.IGeneralRegister;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Condition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.End;
import com.velrator.smc.tools.swcomponent.sms.gef.model.EndCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Loop;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Processes;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Start;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.DiagramDataInitMode;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.replacer.ReplacerItemType;
import com.velrator.smc.tools.swcomponent.sms.template.ITemplateParser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ConfigurationSMSAsmCode extends AbstractSMSCode {
	
	private Diagram diagram = null;
	/**
	 * Suffix added to the configuration name to form the output file name; for example a
	 * configuration named "Cfg" yields "Cfg_ASM".
	 */
	private static final String FILE_NAME_APPEND = "_ASM";
	
	/**
	 * Reads the project and name from the diagram's configuration, so the diagram and its
	 * configuration must be non-null when constructing.
	 */
	public ConfigurationSMSAsmCode(Diagram diagram) {
		this.diagram = diagram;
		this.setProject(diagram.getConfiguration().getProject());
		this.setFileName(diagram.getConfiguration().getName() + FILE_NAME_APPEND);
		this.setFileExtend("smsasm");
	}
	
	protected Diagram getDiagram() {
		return diagram;
	}
	
	@Override
	protected Template readTemplate() {
		String templateBuf = this.getDiagram().getTemplate();
		// A null or empty template string gives no Template at all, rather than an empty one.
		if (templateBuf == null || templateBuf.isEmpty()) {
			return null;
		}
		return new Template(templateBuf.toCharArray(), this.getProject());
	}

	@Override
	protected String generateCode(Template template) {
		IAssignManager assignManager = diagram.getAdapter(IAssignManager.class);
		// Refreshing the assign source and the children's used data happens before any helper
		// runs, because the extern, collection and init helpers below all read from this same
		// assign manager.
		assignManager.updateAssignSource();
		diagram.updateChildrenUsedData(diagram.getAdapter(IDiagramDataSource.class));
		TagDictionary topTag = template.getSymbolTable().getTopTag();
		topTag.addTag("ConfigurationName", this.getDiagram().getConfiguration().getName());
		
		// Each optional tag is added only when its text is non-null and non-empty, so the template
		// never receives a blank value for these keys.
		String externCode = generateExternCode();
		if (externCode != null && !externCode.isEmpty()) {
			topTag.addTag("Extern_Code", externCode);
		}

		String collectionCode = generateCollectionCode();
		if (collectionCode != null && !collectionCode.isEmpty()) {
			topTag.addTag("Collection_Code", collectionCode);
		}
		
		String smsInitCode = generateSMSInitCode();
		if (smsInitCode != null && !smsInitCode.isEmpty()) {
			topTag.addTag("SMS_INIT_Code", smsInitCode);
		}
		
		// SMS_Code is set unconditionally, unlike the tags above, and holds the joined code of the
		// diagram's top-level children.
		topTag.addTag("SMS_Code", generateElementsCode(this.getDiagram().getChildren()));
		return template.getCode().toString();
	}
	
	/**
	 * Builds a single extern declaration that lists plain temps, then direct arrays sized by their
	 * integer, then value arrays sized by their list length. One index runs across all three loops
	 * against the combined size, so every item but the very last gets ", " and the last gets ";".
	 * Example: temps {t0}, direct {d=4}, value arrays {v=[1,2]} give CRLF + "extern unsigned short
	 * t0, d[4], v[2];". The builder is created lazily, so when all three collections are empty the
	 * result is null.
	 */
	private String generateExternCode() {
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		
		Collection<String> varTemps = assignManager.getVarTemps();
		Map<String, Integer> directArrays = assignManager.getDirectArrays();
		Map<String, List<Integer>> varValueArrays = assignManager.getVarValueArrays();
		
		int index = 0;
		int size = varTemps.size() + directArrays.size() + varValueArrays.size();
		StringBuilder codeBuilder = null;
		
		for (String varTemp : varTemps) {
			if (codeBuilder == null) {
				codeBuilder = new StringBuilder();
				codeBuilder.append("\r\n");
				codeBuilder.append("extern unsigned short ");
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
				codeBuilder = new StringBuilder();
				codeBuilder.append("\r\n");
				codeBuilder.append("extern unsigned short ");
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
		
		for (Entry<String, List<Integer>> entry : varValueArrays.entrySet()) {
			if (codeBuilder == null) {
				codeBuilder = new StringBuilder();
				codeBuilder.append("\r\n");
				codeBuilder.append("extern unsigned short ");
			}
			codeBuilder.append(entry.getKey());
			codeBuilder.append("[");
			codeBuilder.append(entry.getValue().size());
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
	
	private String generateCollectionCode() {
		StringBuilder smsgInitBuilder = new StringBuilder();
		
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		Collection<IGeneralRegister> generalRegsInfo = assignManager.getGeneralRegs();
		int generalRegsInfoSize = generalRegsInfo.size();
		int index = 0;
		for (IGeneralRegister generalRegInfo : generalRegsInfo) {
			// The increment comes before the checks, so index < size is true for every register
			// except the last.
			index++;
			
			smsgInitBuilder.append("    "); smsgInitBuilder.append(generalRegInfo.getRegisterValue()); smsgInitBuilder.append(index < generalRegsInfoSize ? "," : ""); smsgInitBuilder.append("    "); smsgInitBuilder.append("/* "); smsgInitBuilder.append("SMSG"); smsgInitBuilder.append(generalRegInfo.getRegisterNum());
			smsgInitBuilder.append(" */"); smsgInitBuilder.append(index < generalRegsInfoSize ? "\\" : ""); smsgInitBuilder.append(index < generalRegsInfoSize ? "\r\n" : "");
		}
		return smsgInitBuilder.toString();
	}
	
	/**
	 * Emits one MOVW line per variable assign group whose diagram data uses the SMS_INIT init
	 * mode. The line moves the general-register code that the manager reports for the group's init
	 * value into the group's SMSG register. Groups with no diagram data, another init mode, or no
	 * register code for the value are skipped. Returns null when there are no variable groups or
	 * when nothing was emitted.
	 */
	private String generateSMSInitCode() {
		IAssignManager assignManager = this.getDiagram().getAdapter(IAssignManager.class);
		IAssignSource assignSource = assignManager.getAdapter(IAssignSource.class);
		Collection<IAssignGroup> varAssignGroups = assignSource.getAssignGroups(ReplacerItemType.VARIABLE);
		if (varAssignGroups == null || varAssignGroups.isEmpty()) {
			return null;
		}

		StringBuilder smsInitBuilder = new StringBuilder();
		for (IAssignGroup group : varAssignGroups) {
			IDiagramData diagramData = group.getDiagramData();
			if (diagramData == null || !diagramData.getInitMode().equals(DiagramDataInitMode.SMS_INIT)) {
				continue;
			}
			
			// Integer.MIN_VALUE is passed to convertToInt as the fallback for an init value that
			// cannot be converted.
			int value = SMSUtility.convertToInt(diagramData.getInitValue(), Integer.MIN_VALUE);
			String generalRegCode = assignManager.getGeneralRegCode(value);
			if (generalRegCode == null || generalRegCode.isEmpty()) {
				continue;
			}
			
			String varGRName = group.getGeneralRegisterSMSG();
			smsInitBuilder.append("    ").append("MOVW ").append(varGRName).append(", ").append(generalRegCode).append("\r\n");
		}

		// Drops the CRLF after the last MOVW line so that the template controls what follows the
		// block.
		return smsInitBuilder.length() == 0 ? null : smsInitBuilder.substring(0, smsInitBuilder.length() - "\r\n".length());
	}
	
	/**
	 * to generate code for a process element.
	 * a line break is appended at the end.
	 * @param element
	 *        the source element to generate code
	 * @return the element's code
	 */
	private String generateProcessCode(IElementConnectable element) {
		if (element == null) {
			return null;
		}
		// A null result, which occurs when the element has no template parser, becomes a visible
		// "Process Code: Null" line. An empty result passes through without any line break.
		String subCode = generateCode(element, null);
		return subCode == null ? "Process Code: Null" + "\r\n" : subCode.isEmpty() ? subCode : subCode + "\r\n";
	}
	
	/**
	 * to generate code for condition element from its header and its yes/no branch elements.
	 * a line break is appended at the end.
	 * @param element
	 *        the source element to generate code
	 * @return the element's code
	 */
	private String generateConditionCode(IParentElement element) {
		if (element == null) {
			return null;
		}
		Map<String, String> codeTags = new HashMap<String, String>();
		// Branch code is generated before the header, then handed to the header's template as the
		// yesBranchCode and noBranchCode tags. A branch with no code leaves its tag absent.
		String yesBranchCode = generateElementsCode(element.getBranchElements(ElementLocation.YES));
		if (yesBranchCode != null && !yesBranchCode.isEmpty()) {
			codeTags.put("yesBranchCode", yesBranchCode);
		}
		
		String noBranchCode = generateElementsCode(element.getBranchElements(ElementLocation.NO));
		if (noBranchCode != null && !noBranchCode.isEmpty()) {
			codeTags.put("noBranchCode", noBranchCode);
		}
		
		return generateCode(element.getHeader(), codeTags) + "\r\n";
	}
	
	/**
	 * to generate code for loop element from its spec model and its do/yes/no branch elements.
	 * a line break is appended at the end.
	 * @param element
	 *        the source element to generate code
	 * @return the element's code
	 */
	private String generateLoopCode(IParentElement element) {
		if (element == null) {
			return null;
		}
		
		Map<String, String> codeTags = new HashMap<String, String>();
		// Same scheme as conditions, with an extra doBranchCode tag; the template applied is the
		// loop's spec model rather than a header.
		String doBranchCode = generateElementsCode(element.getBranchElements(ElementLocation.DO));
		if (doBranchCode != null && !doBranchCode.isEmpty()) {
			codeTags.put("doBranchCode", doBranchCode);
		}
		
		String yesBranchCode = generateElementsCode(element.getBranchElements(ElementLocation.YES));
		if (yesBranchCode != null && !yesBranchCode.isEmpty()) {
			codeTags.put("yesBranchCode", yesBranchCode);
		}
		
		String noBranchCode = generateElementsCode(element.getBranchElements(ElementLocation.NO));
		if (noBranchCode != null && !noBranchCode.isEmpty()) {
			codeTags.put("noBranchCode", noBranchCode);
		}
		
		return generateCode(element.getSpecModel(), codeTags) + "\r\n";
	}
	
	/**
	 * to generate code for start element.
	 * a line break is appended at the end if the code is not empty.
	 * @param element
	 *        the source element to generate code
	 * @return the element's code
	 */
	private String generateStartCode(IElementConnectable element) {
		if (element == null) {
			return null;
		}

		String subCode = generateCode(element, null);
		// Null or empty code is returned as is, without a line break, so a start element with no
		// output adds nothing to the joined text.
		return subCode == null || subCode.isEmpty() ? subCode : subCode + "\r\n";
	}
	
	/**
	 * to generate code for end element, as a condition or as a process.
	 * @param element
	 *        the source element to generate code
	 * @return the element's code
	 */
	private String generateEndCode(IElementConnectable element) {
		if (element == null) {
			return null;
		}
		
		// An EndCondition is rendered with its yes/no branches like a condition; any other end
		// element is rendered as a plain process.
		if (element instanceof EndCondition) {
			return generateConditionCode((IParentElement)element);
		}
		
		return generateProcessCode(element);
	}
	
	/**
	 * to generate code for each element.
	 * @param element
	 *        the source element to generate code
	 * @return the element's code
	 */
	private String generateElementCode(IElementConnectable element) {
		String elementCode = null;

		// An element that matches none of these types yields null, which generateElementsCode
		// skips.
		if (element instanceof Processes) {
			elementCode = generateProcessCode(element);
		} else if (element instanceof Condition) {
			elementCode = generateConditionCode((IParentElement)element);
		} else if (element instanceof Loop) {
			elementCode = generateLoopCode((IParentElement)element);
		} else if (element instanceof Start) {
			elementCode = generateStartCode(element);
		} else if (element instanceof End) {
			elementCode = generateEndCode(element);
		} 
		
		return elementCode;
	}
	
	/**
	 * to generate code for elements.
	 * the trailing line break is removed.
	 * @param eles
	 *        the source elements to generate code
	 * @return the elements' code
	 */
	private String generateElementsCode(Collection<IElementConnectable> eles) {
		if (eles == null) {
			return null;
		}
		
		StringBuilder codeBuilder = new StringBuilder();
		
		for (IElementConnectable ele : eles) {
			String subCode = generateElementCode(ele);
			if (subCode != null) {
				codeBuilder.append(subCode);
			}
		}
		
		// Every non-empty element code ends with CRLF, so removing the last two characters strips
		// only the final break. Example: "A" + CRLF + "B" + CRLF becomes "A" + CRLF + "B". Text
		// shorter than CRLF, which is in effect an empty result, is returned untouched. A null
		// collection returns null, and the callers treat that like empty.
		if (codeBuilder.length() < "\r\n".length()) {
			return codeBuilder.toString();
		}
		
		return codeBuilder.substring(0, codeBuilder.length() - "\r\n".length());
	}
	
	/**
	 * to generate code using element's template parser and code tags.
	 * @param element
	 *        the source element to generate code
	 * @param codeTags
	 *        the code tags for element's template
	 * @return the element's code
	 */
	private String generateCode(IElementConnectable element, Map<String, String> codeTags) {
		// Returns null when the element has no ITemplateParser adapter. codeTags is null for
		// processes and starts and a map of branch code for conditions and loops.
		ITemplateParser templateParser = element.getAdapter(ITemplateParser.class);
		if (templateParser == null) {
			return null;
		}
		return templateParser.getCode(codeTags);
	}
	
}
