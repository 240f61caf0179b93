/*
 * Extends the general C body generation with RL78/G24 template tags: after the base tags, it
 * derives byte-literal and trace-range tags from the CompilerSetting.OCD_page sub-tag, then adds
 * one sub-tag per interrupt vector number 0 to 59. Each vector sub-tag holds a type name and the
 * handler bound to that vector, found through the interrupt information service and then the
 * interrupt service for the same project, falling back to the type name when none is bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78g24.code;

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

public class G24GeneralCBodyCode extends GeneralCBodyCode 
{

	private ISMCProject project;
	
	/**
	 * Number of vector sub-tags generated, fixed at 60 in the constructor, so numbers 0 to 59.
	 */
	private int intCount;
	
	private static String traceAddressRange="TraceRange";
	public G24GeneralCBodyCode(ISMCProject project) 
	{
		super(project);
		this.project = project;
		intCount = 60;
	}
	
	@Override
	protected void generateTags(Template codeTemplate, Globals globles)
	{
		super.generateTags(codeTemplate, globles);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
	
		if (subTags.containsKey("CompilerSetting.OCD_page"))
		{
			TagDictionary subtag = subTags.get("CompilerSetting.OCD_page");
			String securityID = subtag.getTagValue("SerID");
			

			// The value "-" takes the else branch, which stores a fixed list of ten byte literals
			// under the same tag.
			if (!securityID.equals("-"))
			{
				// Turn the hex string into a comma-separated list of byte literals
				StringBuilder llvmSecID = new StringBuilder();
				
				// Takes two characters per byte and expects an even length: "A1B2" builds
				// "0xA1U,0xB2U,", and the trailing comma is cut on the next line, giving
				// "0xA1U,0xB2U".
				for (int i = 0; i < securityID.length(); i += 2)
				{
					llvmSecID.append("0x" + securityID.substring(i, i + 2) + "U,");
				}
				subtag.addTag("llvmSecrityID", llvmSecID.toString().substring(0, llvmSecID.toString().length()-1));
			}
			else
			{
				subtag.addTag("llvmSecrityID", "0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U,0x00U");

			}
			parseTraceTags( subtag);
		}
		
		setParseInterrupt(topTag, subTags, globles.getGlobals());
		
	}
	
	/**
	 * Stores the third field of a three-part dash-separated TraceRange value as traceRange, e.g.
	 * "0-1-FF" gives "FF"; a missing value or any other field count adds no tag.
	 */
	private void parseTraceTags(TagDictionary subtag){
		
		String value = subtag.getTagValue(traceAddressRange);
		
		if (value != null) {
			String[] infos = value.split("-");
			if (infos.length == 3) {
				subtag.addTag("traceRange", infos[2]);
			}
		}
	}
	
	
	private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags, final Map<String, Global> globles) 
	{


		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {
				
				IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
				
				String intKey = "type";
				String funcKey = "function";
				// Each number gets a new sub-tag put into the map under INTVector.Interrupt<num>,
				// replacing any entry of that name; e.g. num 5 gives type "interrupt5" and, with
				// no handler, function "interrupt5".
				for (int num = 0; num < intCount; num++) {

					String tagName = "INTVector.Interrupt" + Integer.toString(num);

					TagDictionary subtag = new TagDictionary(tagName);

					String intValue = "interrupt" + Integer.toString(num);
					
					subtag.addTag(intKey,intValue);

					String funValue = intValue;

					
					if (intInforServiceEntry.getInterrupt(Integer.toString(num))!= null)
					{					
						IInterruptInformation intinfo = intInforServiceEntry.getInterrupt(Integer.toString(num));
						Collection<IInterruptFunction> functions = intinfo.getFunctions();
						
						funValue = getInterruptFunction(functions, num, globles);
						
						// An empty result means no handler was found among the vector's functions,
						// so the type name is kept.
						if ("".equals(funValue)) {
							funValue = intValue;
						}
					}
					subtag.addTag(funcKey, funValue);

					subtag.setParent((topTag));
					subTags.put(subtag.getName(), subtag);
				}
			}
		};
		parseInterrupt.run();
		
	}
	
	/**
	 * Walks every function of the vector and, for each with effective bindings, looks only at the
	 * first binding; its handler replaces any earlier one, so the last function with a handler
	 * wins, and an empty string means none had one.
	 */
	String getInterruptFunction(Collection<IInterruptFunction> functions , int number , Map<String, Global> globles )
	{
		String interruptFun = "";


		for(IInterruptFunction function : functions)
		{
			Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
			if (!bindings.isEmpty()) {
				IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];

				if (binding.getAdapter(IInterruptHandler.class) != null) {

					interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();

				}

			}
			
		}

		return interruptFun;
	}
	
	/**
	 * Looks up the effective interrupt bindings for a function id in this project's interrupt
	 * service entry; the caller treats the result as non-null.
	 */
	protected Collection<IInterruptBinding> getEffectiveIntBinding(
			final String functionId)
	{


		ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {

			@Override
			protected Collection<IInterruptBinding> operation(
					IInterruptService service) {

				IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);

				return interruptServiceEntry.getEffectiveBindings(functionId);

			}

		};
		return getIntBinding.run();
	}

}
