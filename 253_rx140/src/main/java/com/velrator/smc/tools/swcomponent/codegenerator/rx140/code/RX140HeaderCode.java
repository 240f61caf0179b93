/*
 * Adds template tags for the generated C headers. Every header gets multicompilerbsp set to
 * "true". Only r_cg_interrupt_handlers.h also gets the 256 vector sub-tags, named and typed as in
 * RX140GeneralCode. A vector with no interrupt information keeps only its Type tag. The project is
 * read from RX140GeneralCode's static field, not from the one passed to this constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx140.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Map;

public class RX140HeaderCode extends GeneralCHeadCode {
	protected static final String KEY_VECTPARA1 = "vectpara1";
	protected static final String KEY_VECTPARA2 = "vectpara2";
	
	public RX140HeaderCode(ISMCProject project) {
		super(project);
	}

	protected void generateTags(Template codeTemplate, Globals globles) {
		super.generateTags(codeTemplate, globles);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		topTag.addTag("multicompilerbsp", "true");
		// Vector sub-tags are built only when the top tag's filename is exactly
		// r_cg_interrupt_handlers.h.
		if("r_cg_interrupt_handlers.h".equals(topTag.getTagValue("filename"))){
			Map<String,TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
			setParseInterrupt(topTag,subTags);
		}
	}
	
	private void setParseInterrupt(final TagDictionary topTag,
			final Map<String, TagDictionary> subTags) {
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {
				 IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(RX140GeneralCode.project); 
				for(int num = 0 ;num<RX140GeneralCode.INT_COUNT;num++){
					String tagName = RX140GeneralCode.TAG_NAME + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);
					subtag.addTag("Type", RX140GeneralCode.TYPE_VALUE);
					// A reserved vector gets no description or function tag, unlike in the body
					// code.
					if(intInforServiceEntry.getInterrupt(Integer.toString(num))!=null){
						RX140HeaderCode.this.addSubTags(intInforServiceEntry,num,subtag);
					}
					subtag.setParent(topTag);
					subTags.put(subtag.getName(), subtag);
				}
			}

		};

		parseInterrupt.run();
	}
	
	private void addSubTags(IInterruptInformationServiceEntry intEntry,int num,TagDictionary subtag){
		IRX600InterruptInformation intinfo = (IRX600InterruptInformation) (intEntry.getInterrupt(Integer.toString(num)));
		IRX600InterruptFunction function = (IRX600InterruptFunction) (intinfo.getFunctions().toArray())[0];
		String name = function.getPeripheralName() + " " + function.getName();	
		String funValue = RX140GeneralCode.getInterruptFunction(function.getId());
		String vectpara1 = function.getPeripheralName();
		String vectpara2 = function.getName();
		subtag.addTag(RX140GeneralCode.KEY_DESC, name);
		// The two vector parameters are added together or not at all; both must be non-empty.
		if(!vectpara1.isEmpty()&&!vectpara2.isEmpty()){
			subtag.addTag(KEY_VECTPARA1, vectpara1);
			subtag.addTag(KEY_VECTPARA2, vectpara2);
		}
		// The function tag holds the bare handler name, without the "(void *)" prefix or the bus
		// error override used in the body code, and it is left out when no handler is bound.
		if(!funValue.isEmpty()){
			subtag.addTag(RX140GeneralCode.KEY_FUNC, funValue);
		}
		// IntVector holds the id of the interrupt information, not the loop number.
		subtag.addTag("IntVector", intinfo.getId());
	}
}
