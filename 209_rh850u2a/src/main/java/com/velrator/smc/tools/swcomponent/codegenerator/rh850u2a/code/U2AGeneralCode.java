/*
 * Extends the general C body generation with per-core interrupt vector tags. After the base tags
 * are built, it walks every vector number for each core listed in the platform's CPUInformation
 * property. For each vector it adds a sub-tag holding the trigger description and a handler name.
 * Handler names come from the interrupt service's effective bindings, except where the RI850V4
 * RTOS manages that interrupt. When no binding applies, the name falls back to a Userdefined_Info
 * global, then to a default eiint name. Platform, binding and toolchain data are each read through
 * a ServiceReader for the stored project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptFunction;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class U2AGeneralCode extends GeneralCBodyCode
{
	/**
	 * Kept so that the anonymous service readers and writers below can look up the entries for
	 * this project.
	 */
	private ISMCProject project;
	/**
	 * Upper bound, exclusive, of the vector numbers walked per core. It is set in generateTags
	 * before setParseInterrupt runs.
	 */
	private int intCount;

	public U2AGeneralCode(ISMCProject project)
	{
		super(project);
		this.project = project;
	}
	
	@Override
	protected void generateTags(Template codeTemplate, Globals globles)
	{
		super.generateTags(codeTemplate, globles);

		// Must be assigned before setParseInterrupt, because the loop bound reads this field.
		// Vectors 0 to 767 are generated.
		intCount = 768;
        final TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        final Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        setParseInterrupt(topTag, subTags, globles.getGlobals());
	}

	/**
	 * Adds its sub-tags to the symbol table's sub-tag map after the base tags have been generated.
	 * Each tag name includes the core, so the same vector on two cores never collides in the map.
	 */
	private void setParseInterrupt(final TagDictionary topTag,
			final Map<String, TagDictionary> subTags,
			final Map<String, Global> globles)
	{
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class)
		{
			protected void operation(IInterruptInformationService service)
			{
				IInterruptInformationServiceEntry intInforServiceEntry = service
						.getServiceEntry(project);
				String key = "description";
				String value = "";
				String funcKey = "function";

				// With CPUInformation PE0,PE1, all 768 vectors are produced twice, once per core.
				String[] array = getPlatform(project).getProperty("CPUInformation").split(",");
				for (String cpu : array){
					for (int num = 0; num < intCount; num++) {
						String tagName = "INTVector.Interrupt"+Integer.toString(num)+cpu;
						String funValue = "eiint"+Integer.toString(num);
						// Vectors 22 and 31 exist once per core, so their key carries the core
						// number. For cpu PE1 and vector 22 the key is 22_1, the default function
						// is eiint22_1, and the tag is INTVector.Interrupt22_1PE1.
						if (num == 22 || num == 31) {
							String intNum = num+"_"+cpu.replace("PE", "");
							funValue = "eiint" + intNum;
							tagName = "INTVector.Interrupt"+intNum+cpu;
							IRH850InterruptInformation intinfo = (IRH850InterruptInformation) intInforServiceEntry.getInterrupt(intNum);
							IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo.getFunctions().toArray()[0];
							// In init API mode no binding lookup is done, and the default eiint
							// name is kept.
							if (!CodeUtility.getInitAPIMode(project)){
								String tmp = getWDTBInterruptFunction(function, intNum, globles, cpu);
								if (!"".equals(tmp)){
									funValue = tmp;
								}
							}	
							value = function.getTriggerDescription();
							TagDictionary subtag = structureTagForMultiInterrupt(tagName, key, value, cpu, funcKey, funValue, topTag);
							subTags.put(subtag.getName(), subtag);
						}else {
							String intNum = Integer.toString(num);
							// A vector number with no interrupt information is described as
							// Reserved but still keeps its default eiintN function name.
							if (intInforServiceEntry
									.getInterrupt(Integer.toString(num)) == null){
								value = "Reserved";
							}else {
								IRH850InterruptInformation intinfo = (IRH850InterruptInformation) intInforServiceEntry
										.getInterrupt(Integer.toString(num));
								IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo
										.getFunctions().toArray()[0];
								if (!CodeUtility.getInitAPIMode(project)) {
									String tmp = getInterruptFunction(function,
											intNum, globles, cpu);
									if (!"".equals(tmp)) {
										funValue = tmp;
									}
								}
								value = function.getTriggerDescription();
							}
							TagDictionary subtag = structureTagForMultiInterrupt(tagName, key, value, cpu, funcKey, funValue, topTag);
							subTags.put(subtag.getName(), subtag);
						}
					}
				}
			}
		};
		parseInterrupt.run();
	}
	
	/**
	 * Builds one vector's tag. Its type is interruptCode plus the core, for example interruptCode
	 * PE0, and it is parented to the template's top tag.
	 */
	private TagDictionary structureTagForMultiInterrupt(final String tagName,
			final String key, final String value, String cpu,
			final String funcKey, final String funValue,
			final TagDictionary topTag) {
		final TagDictionary subtag = new TagDictionary(tagName);
		subtag.addTag("type", "interruptCode" + cpu);
		subtag.addTag(key, value);
		subtag.addTag(funcKey, funValue);
		subtag.setParent(topTag);
		return subtag;
	}
	
	/**
	 * Handles the per-core vectors 22 and 31, whose number has the form 22_1. The handler from the
	 * first effective binding is used only if the RTOS does not manage the interrupt. If no
	 * handler results, the Userdefined_Info global named after the function is used, or an empty
	 * string.
	 */
	private String getWDTBInterruptFunction(
			IRH850InterruptFunction function, String number,
			Map<String, Global> globles, String cpu) {
		String interruptFun = "";
		Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function
				.getId());
		if (!bindings.isEmpty()) {
			boolean interruptOSStatus = getInterruptOSManamementStatus(number,
					globles);
			if (!ifUseDefaultInteruptFunction(getRTOS(),
					interruptOSStatus)) {
				IInterruptBinding binding = (IInterruptBinding) bindings
						.toArray()[0];
				IInterruptHandler handler = binding
						.getAdapter(IInterruptHandler.class);

				interruptFun = handler.getHandler();
			}
		}

		if (!"".equals(interruptFun)) {// get interrupt function from binding
			// Takes the first two characters, so "22_1" becomes "22", to build IDs such as
			// "PE1_INTERRUPT.22.".
			return getWdtinterruptFuncWithPE(number.substring(0, 2), globles, cpu, interruptFun);
		}

		// get interrupt function from global
		String id = "Userdefined_Info." + function.getName();
		Iterator<Map.Entry<String, Global>> iterator = globles.entrySet()
				.iterator();
		while (iterator.hasNext()) {// get global
			Map.Entry<String, Global> entry = iterator.next();
			if (entry.getValue().getId().equals(id)) {
				interruptFun = globles.get(id).getValue();
				break;
			}
		}

		return interruptFun;
	}
	
	/**
	 * Returns the handler unchanged if any global id contains, for example, PE1_INTERRUPT.22. and
	 * an empty string otherwise. Unlike getinterruptFuncWithPE, it does not read a Mode global or
	 * add a core suffix.
	 */
	private String getWdtinterruptFuncWithPE(final String number,
			final Map<String, Global> globles, final String cpu, String interruptFun) {
		String id = cpu + "_INTERRUPT." + number + ".";
		Iterator<Map.Entry<String, Global>> iterator = globles.entrySet()
				.iterator();
		while (iterator.hasNext()) {// get global
			Map.Entry<String, Global> entry = iterator.next();
			if (entry.getValue().getId().contains(id)) {
				return interruptFun ;
			}
		}
		return "";
	}
	
	/**
	 * Same lookup as for vectors 22 and 31, but with the full vector number. The handler is
	 * confirmed through getinterruptFuncWithPE, which can add a core suffix.
	 */
	private String getInterruptFunction(IRH850InterruptFunction function,
				String number, Map<String, Global> globles, String cpu) {
		String interruptFun = "";
		Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function
				.getId());
		if (!bindings.isEmpty()) {
			boolean interruptOSStatus = getInterruptOSManamementStatus(number,
					globles);
			if (!ifUseDefaultInteruptFunction(getRTOS(),
					interruptOSStatus)) {
				IInterruptBinding binding = (IInterruptBinding) bindings
						.toArray()[0];
				IInterruptHandler handler = binding
						.getAdapter(IInterruptHandler.class);

				interruptFun = handler.getHandler();
			}
		}

		if (!"".equals(interruptFun)) {// get interrupt function from binding
			return getinterruptFuncWithPE(number, globles, cpu, interruptFun);
		}

		// get interrupt function from global
		String id = "Userdefined_Info." + function.getName();
		Iterator<Map.Entry<String, Global>> iterator = globles.entrySet()
				.iterator();
		while (iterator.hasNext()) {// get global
			Map.Entry<String, Global> entry = iterator.next();
			if (entry.getValue().getId().equals(id)) {
				interruptFun = globles.get(id).getValue();
				break;
			}
		}

		return interruptFun;
	}
	
	/**
	 * Scans for a global id containing, for example, PE1_INTERRUPT.5. and reads that prefix's Mode
	 * global. For Multi, handler r_int5 becomes r_int5_pe1. For Single, it stays r_int5. Any other
	 * mode keeps scanning, and no match gives an empty string. When a matching id exists, the Mode
	 * global must exist too, since its value is read without a check.
	 */
	private String getinterruptFuncWithPE(final String number, final Map<String, Global> globles,
		    final String cpu, String interruptFun) {
		String id = cpu + "_INTERRUPT." + number + ".";
		Iterator<Map.Entry<String, Global>> iterator = globles.entrySet()
				.iterator();
		while (iterator.hasNext()) {// get global
			Map.Entry<String, Global> entry = iterator.next();
			if (entry.getValue().getId().contains(id)
					&& "Multi".equals(globles.get(id + "Mode").getValue())) {
				return interruptFun + "_" + cpu.toLowerCase();
			} else if (entry.getValue().getId().contains(id)
					&& "Single".equals(globles.get(id + "Mode").getValue())) {
				return interruptFun;
			}
		}
		return "";
	}
	
	/**
	 * Static, so the anonymous writer in setParseInterrupt can fetch the platform for the core
	 * list.
	 */
	public static IPlatform getPlatform(final ISMCProject project0)
	{
	     final ServiceReader<IPlatformService, IPlatform> service = new ServiceReader<IPlatformService, IPlatform>(
	                    IPlatformService.class) {
	            protected IPlatform operation(IPlatformService service)
	            {
	                   final IPlatformServiceEntry entry = service.getServiceEntry(project0);
	                   return entry.getPlatform();
	            }
	     };
	     return service.run();
	}
	
	/**
	 * Returns true only when the RTOS is RI850V4 and the interrupt is marked OS-managed. None,
	 * RV850, null and any other value give false. A true result skips the binding handler and
	 * falls through to the Userdefined_Info lookup.
	 */
	boolean ifUseDefaultInteruptFunction(String rtos, boolean interruptOSManagement){
		boolean used = false;
		if ("None".equals(rtos) || "RV850".equals(rtos)){
			used = false;
		}
		if("RI850V4".equals(rtos)){
			if (interruptOSManagement)
				used = true;
			else
				used = false;
		}
		return used;
	}
	
	/**
	 * True only if a global with the exact id, such as OS_Management_Interrupt22_1.Used, has the
	 * value true.
	 */
	boolean getInterruptOSManamementStatus(String number, Map<String, Global> globles){
		String id = "OS_Management_Interrupt" + number + ".Used";
		Iterator<Map.Entry<String, Global>> iterator = globles.entrySet().iterator();
		while(iterator.hasNext()){// get global
			Map.Entry<String, Global> entry = iterator.next();
			if(entry.getValue().getId().equals(id) && "true".equals(entry.getValue().getValue())){
				return true;
			}
		}
		return false;
	}
	
	protected Collection<IInterruptBinding> getEffectiveIntBinding(
			final String functionId) {
		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = 
				new ServiceReader<IInterruptService, Collection<IInterruptBinding>> (IInterruptService.class) {
					protected Collection<IInterruptBinding> operation(
							IInterruptService service) {
						IInterruptServiceEntry interruptServiceEntry = service
								.getServiceEntry(project);
						return interruptServiceEntry.getEffectiveBindings(functionId);
					}
		};
		return getIntBinding.run();
	}

	/**
	 * Reads the rtos option of the project's active toolchain and returns the selected item's
	 * value. It returns null when the toolchain has no such option.
	 */
	private String getRTOS() {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();
		IOption rtosOption = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
		if (rtosOption != null) {
			return rtosOption.getItem(rtosOption.getSelection()).getValue();
		} else {
			return null;
		}
	}
}
