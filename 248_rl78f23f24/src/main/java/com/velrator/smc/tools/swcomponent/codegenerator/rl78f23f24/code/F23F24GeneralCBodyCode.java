/*
 * Extends the general C body code generator with extra template tags. It turns the OCD page's
 * security ID, LVD and clock option settings into tag values, then adds one sub-tag per interrupt
 * vector that names its handler. generateTags runs the parent's tag generation first and then
 * edits and extends the same symbol table. Option values come from two sources, the template's
 * sub-tags and the Globals passed in. Interrupt handlers are looked up through the interrupt
 * information service and the interrupt service for the project given to the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public class F23F24GeneralCBodyCode extends GeneralCBodyCode {
	/**
	 * Kept so the anonymous service reader and writer below can reach it through the outer
	 * instance and look up this project's service entries.
	 */
	private ISMCProject project;
	/**
	 * Number of vector sub-tags to build, numbered 0 to intCount - 1. It is fixed at 60 in the
	 * constructor.
	 */
	private int intCount;

	// For parse OptionByte framework
	private static String userOptionBytenamespace = "OptionByte.user_optionByte";

	// For Parse ClockMonitor
	private static String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";
	private static String cgcKey = "CGC";
	private static String traceAddressRange = "TraceRange";
	private static String hotPluginAddressRange ="HotPluginRange";

	// For Parse LVD option bytes
	private static String lvdKey = "LVD";
	/**
	 * Although it sits with the LVD key, this key is looked up in the compiler-setting namespace,
	 * not the option byte one.
	 */
	private static String clockMonitorKey = "clockMonitorValue";

	public F23F24GeneralCBodyCode(ISMCProject project) {
		super(project);
		this.project = project;
		intCount = 60;
	}

	/**
	 * The parent runs first so that the top tag and the sub-tag map are filled before this method
	 * reads and extends them.
	 */
	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);

		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		if (subTags.containsKey("CompilerSetting.OCD_page")) {
			TagDictionary subtag = subTags.get("CompilerSetting.OCD_page");
			String securityID = subtag.getTagValue("SerID");
			// Each pair of characters becomes one "0x..U" byte literal, so "A1b2" gives
			// "0xA1U,0xB2U". An odd final character is dropped.
			if (!(securityID.equals("-"))) {
				StringBuilder llvmSecID = new StringBuilder();
				char[] securityChars = securityID.toCharArray();
				for (int i = 0; i < securityChars.length / 2; i++) {
					llvmSecID
							.append("0x"
									+ String.valueOf("" + securityChars[i * 2] + securityChars[i * 2 + 1]).toUpperCase(Locale.ENGLISH) + "U,");
				}
				// The trailing comma is cut by taking length minus one, so SerID needs at least
				// two characters to reach this line.
				subtag.addTag("llvmSecrityID", llvmSecID.toString().substring(0, llvmSecID.toString().length() - 1));
			} else {
				// A SerID of "-" gives a fixed list of sixteen zero bytes.
				subtag.addTag("llvmSecrityID", "0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,"
						+ "0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U");
			}

			parseTraceAndPluginTags(subtag);
		}

		// Modify the LVD option bytes
		if (subTags.containsKey("CompilerSetting.OCD_page")) {
			TagDictionary subtag = subTags.get("CompilerSetting.OCD_page");
			String resultHexString = "";
			if (globles.containsGlobal(userOptionBytenamespace, lvdKey)) {
				String LVDvalue = globles.getGlobal(userOptionBytenamespace, lvdKey).getValue();
				// LVD is stored as hex text, and parsing it with radix 16 lets bit 0x10 be set or
				// cleared below.
				int decimalValue = Integer.parseInt(LVDvalue, 16);

				if (globles.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey)) {
					String clockMonitorValue = globles.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey)
							.getValue();

					int result;
					// "True" sets bit 0x10 and any other value clears it, so E3 becomes F3 or
					// stays E3. The result is printed as two upper-case hex digits.
					if ("True".equalsIgnoreCase(clockMonitorValue)) {
						result = decimalValue | 0x10;
					} else {
						result = decimalValue & 0xef;
					}
					resultHexString = String.format(Locale.ENGLISH, "%02X", result);
				}

				// If the clock monitor global is missing, resultHexString stays empty and llvmLVD
				// is added as an empty string.
				subtag.addTag("llvmLVD", resultHexString);
			} else {
				// Set the default value of LVD option bytes
				if (globles.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey)) {
					String clockMonitorValue = globles.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey)
							.getValue();
					if ("True".equalsIgnoreCase(clockMonitorValue)) {
						subtag.addTag("llvmLVD", "F3");
					} else {
						subtag.addTag("llvmLVD", "E3");
					}
				}
			}

			// Runs again on the same sub-tag, adding traceRange and pluginRange from the same
			// values as the first block.
			parseTraceAndPluginTags(subtag);
		}

		parseClockOptionByteTag(globles, subTags);
		// Interrupt sub-tags are put last, so any existing entry named INTVector.InterruptN is
		// replaced.
		setParseInterrupt(topTag, subTags, globles.getGlobals());
	}

	private void parseTraceAndPluginTags(TagDictionary subtag) {
		// A value is used only if it splits on "-" into exactly three parts, and the third part
		// becomes the new tag, so "a-b-c" gives "c". Other values add nothing.
		String value = subtag.getTagValue(traceAddressRange);
		if (null != value) {
			String infos[] = value.split("-");
			if (3 == infos.length) {
				subtag.addTag("traceRange", infos[2]);
			}
		}
		value = subtag.getTagValue(hotPluginAddressRange);
		if (null != value) {
			String infos[] = value.split("-");
			if (3 == infos.length) {
				subtag.addTag("pluginRange", infos[2]);
			}
		}
	}

	private void parseClockOptionByteTag(Globals globals, Map<String, TagDictionary> subTags) {
		if (globals.containsGlobal(userOptionBytenamespace, cgcKey)) {
			String value = globals.getGlobal(userOptionBytenamespace, cgcKey).getValue();
			// The CGC value is a bit string with "x" placeholders, and without an "x" no OptionC2
			// tag is added.
			if (value.contains("x")) {
				String resoutbsetting = "RESOUTBValue";
				// The global only has to exist. The value tested is the RESOUTBValue tag read from
				// the OCD page sub-tag, so that sub-tag must be present in subTags.
				if (globals.containsGlobal(ocdCompilerSettingNamespace, resoutbsetting)) {
					TagDictionary subtag = subTags.get(ocdCompilerSettingNamespace);
					String resOutValue = subtag.getTagValue(resoutbsetting);
					if ("true".equalsIgnoreCase(resOutValue)) {
						// Every "x" is replaced, with "true" giving 0 and anything else giving 1,
						// so "111x0000" becomes E0 or F0. The string must then hold only 0 and 1,
						// or parseLong throws NumberFormatException.
						value = value.replace("x", "0");
					} else {
						value = value.replace("x", "1");
					}

					String hexInput = String.format("%02X", Long.parseLong(value, 2));
					subtag.addTag("OptionC2", hexInput);
				}
			}
		}
	}

	private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags,
			final Map<String, Global> globles) {
		// The ServiceWriter hands the interrupt information service to operation once run is
		// called below.
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {
			@Override
			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intInforServiceEntry = service
						.getServiceEntry(F23F24GeneralCBodyCode.this.project);
				String intKey = "type";
				String funcKey = "function";
				// For each vector, type is "interruptN" and function defaults to the same text,
				// being replaced by the bound handler name when one is found. For example, vector
				// 5 with no handler gets function "interrupt5".
				for (int num = 0; num < intCount; num++) {
					String tagName = "INTVector.Interrupt" + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);

					// Set the name of interrupt
					String intValue = "interrupt" + Integer.toString(num);
					subtag.addTag(intKey, intValue);
					String funValue = intValue;
					if (null != intInforServiceEntry.getInterrupt(Integer.toString(num))) {
						IInterruptInformation intinfo = intInforServiceEntry.getInterrupt(Integer.toString(num));

						Collection<IInterruptFunction> functions = intinfo.getFunctions();
						funValue = getInterruptFunction(functions, num, globles);
						if ("".equals(funValue)) {
							funValue = intValue;
						}
					}

					subtag.addTag(funcKey, funValue);
					subtag.setParent(topTag);
					// Stored by name, so running this again replaces each vector's sub-tag instead
					// of adding a second one.
					subTags.put(subtag.getName(), subtag);
				}
			}
		};
		parseInterrupt.run();
	}

	/**
	 * Every function is checked, and for each one only the handler of its first effective binding
	 * is read. A later function with a handler overrides an earlier one, and "" means none was
	 * found.
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions, int number, Map<String, Global> globles) {
		String interruptFun = "";

		for (IInterruptFunction function : functions) {
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if (!bindings.isEmpty()) {

				IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
				if (null != binding.getAdapter(IInterruptHandler.class)) {
					interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
				}
			}
		}
		return interruptFun;
	}

	/**
	 * Returns the effective bindings for the function ID from this project's interrupt service
	 * entry. It is protected, so a subclass can supply another source.
	 */
	protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {
			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service
						.getServiceEntry(F23F24GeneralCBodyCode.this.project);
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};
		return getIntBinding.run();
	}
}
