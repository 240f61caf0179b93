/*
 * Generates a C source file whose template gets RL78L23 compiler-setting tags and per-interrupt
 * vector tags. If the template defines a "CompilerSetting.OCD_page" subtag, its SerID value is
 * rewritten as a comma-separated list of byte literals named llvmSecrityID. The TraceRange value
 * also gives a traceRange tag from its third dash-separated part. After that, interrupts 0 to 61
 * each get an "INTVector.InterruptN" subtag holding a type name and the handler bound to that
 * interrupt, with "interruptN" when there is none.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.code;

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
import java.util.Map;

public class RL78L23GeneralCBodyCode extends GeneralCBodyCode {

	private ISMCProject project;
	private int intCount;
	/**
	 * This is the key read from the OCD_page subtag to find the trace range value.
	 */
	private static String traceAddressRange = "TraceRange";
	
	public RL78L23GeneralCBodyCode(ISMCProject project) {
		super(project);
		this.project = project;
		// Unlike RL78L23EntryHeadCode, the count is fixed here in the constructor, so it is set
		// before generateTags runs.
		this.intCount = 62;
	}

	protected void generateTags(Template codeTemplate, Globals globles){
		super.generateTags(codeTemplate, globles);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		// The security ID and trace tags are added only when the template has an OCD_page subtag.
		// The interrupt subtags below are added either way.
		if(subTags.containsKey("CompilerSetting.OCD_page")){
			TagDictionary subtag = subTags.get("CompilerSetting.OCD_page");
			String securityID = subtag.getTagValue("SerID");
			// A SerID of "-" selects the fixed default list. Any other value must be non-null for
			// this call.
			if(!securityID.equals("-")){
				// Each pair of hex digits becomes one "0x..U" byte entry
				StringBuilder llvmSecID = new StringBuilder();
				// Reads two characters per step, so the ID needs an even, non-zero length. An odd
				// length throws StringIndexOutOfBoundsException on its last character.
				for(int i = 0;i < securityID.length();i+=2){
					llvmSecID.append("0x" + securityID.substring(i,i+2) + "U,");
				}
				// Cuts the trailing comma. For example, "A1B2" builds "0xA1U,0xB2U," and stores
				// "0xA1U,0xB2U". An empty SerID would make the end index -1 and throw.
				subtag.addTag("llvmSecrityID", llvmSecID.toString().substring(0, llvmSecID.toString().length() - 1));
			}
			else{
				subtag.addTag("llvmSecrityID", "0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U");
			}
			parseTraceTags(subtag);
		}
		setParseInterrupt(topTag, subTags, globles.getGlobals());
	}
	
	/**
	 * A value with exactly three dash-separated parts stores the third one. For example, "x-y-z"
	 * gives traceRange "z", while "x-y", "a-b-c-d" or a missing value add nothing.
	 */
	private void parseTraceTags(TagDictionary subtag){
		String value = subtag.getTagValue(traceAddressRange);
		if(value != null) {
			String[] infos = value.split("-");
			if(infos.length == 3) {
				subtag.addTag("traceRange", infos[2]);	
			}
		}
	}
	
	/**
	 * This builds the same INTVector subtags as RL78L23EntryHeadCode, but without the intAdress
	 * tag. So the interrupt information needs no RL78-specific cast here.
	 */
	private void setParseInterrupt(final TagDictionary topTag,
			final Map<String, TagDictionary> subTags, final Map<String, Global> globles){
		
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			protected void operation(IInterruptInformationService service) {
				IInterruptInformationServiceEntry intInforServiceEntry = service
						.getServiceEntry(project);
				String intKey = "type";
				String funcKey = "function";
				for (int num = 0; num < intCount; num++) {
					String tagName = "INTVector.Interrupt" + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);
					String intValue = "interrupt" + Integer.toString(num);
					subtag.addTag(intKey, intValue);
					String funValue = intValue;
					if (intInforServiceEntry.getInterrupt(Integer.toString(num)) != null) {
						IInterruptInformation intinfo = intInforServiceEntry
								.getInterrupt(Integer.toString(num));
						Collection<IInterruptFunction> functions = intinfo.getFunctions();
						funValue = getInterruptFunction(functions, num, globles);
						if("".equals(funValue)) {
							funValue = intValue;
						}
					}
					subtag.addTag(funcKey, funValue);
					subtag.setParent(topTag);
					subTags.put(subtag.getName(), subtag);
				}

			}
		};
		parseInterrupt.run();
	}
	
	/**
	 * The last function whose first effective binding adapts to IInterruptHandler decides the
	 * result. The result is "" when there is none, which the caller replaces with "interruptN".
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions, int number, Map<String, Global> globles){
		String interruptFun = "";
		for(final IInterruptFunction function : functions){
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if(!bindings.isEmpty()){
				IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
				if(binding.getAdapter(IInterruptHandler.class) != null){
					interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
				}
			}
		}
		return interruptFun;
	}
	
	/**
	 * Asks the interrupt service for this project's effective bindings of one function id. run()
	 * is used to get the collection that the anonymous operation builds.
	 */
	protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId){
		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class){

			@Override
			protected Collection<IInterruptBinding> operation(IInterruptService service) {
				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};
		return getIntBinding.run();
	}
}
