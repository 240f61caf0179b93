/*
 * Builds the template tags for a 256-entry interrupt vector table in the generated C body code.
 * After the superclass adds its tags, generateTags adds one sub-tag per vector number from 0 to
 * 255. Each sub-tag gets a description, made of the hex byte offset plus the peripheral and
 * function name or "Reserved", and a function-pointer text taken from the project's interrupt
 * handler binding. Both service callbacks read the project from a static field that the
 * constructor sets. RX140HeaderCode reads the same static members.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx140.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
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

public class RX140GeneralCode extends GeneralCBodyCode{
    protected final static int INT_COUNT = 256;
    protected final static String TAG_NAME = "INTVector.Interrupt";
    protected static final String TYPE_VALUE = "interruptCode";
    protected static final String KEY_DESC = "description";
    protected static final String KEY_FUNC = "function";
    /**
     * Static, so it is shared by every instance and by RX140HeaderCode; each new instance replaces
     * the project that earlier ones stored.
     */
    protected static ISMCProject project;
	
	public RX140GeneralCode(ISMCProject project) {
		super(project);
		RX140GeneralCode.project = project;
	}
	
	protected void generateTags(Template codeTemplate, Globals globles) {		
		super.generateTags(codeTemplate, globles);
		TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
		Map<String,TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
		setParseInterrupt(topTag,subTags);
	}
	
	private void setParseInterrupt(final TagDictionary topTag,
			final Map<String, TagDictionary> subTags) {
		ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
				IInterruptInformationService.class) {

			@Override
			protected void operation(IInterruptInformationService service) {
				 IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(RX140GeneralCode.project); 
				// Sub-tag names run from INTVector.Interrupt0 to INTVector.Interrupt255, and put
				// replaces any sub-tag already stored under the same name.
				for(int num = 0 ;num<INT_COUNT;num++){
					String tagName = TAG_NAME + Integer.toString(num);
					TagDictionary subtag = new TagDictionary(tagName);
					subtag.addTag("Type", TYPE_VALUE);
					RX140GeneralCode.this.addSubtags(intInforServiceEntry,num,subtag);
					subtag.setParent(topTag);
					subTags.put(subtag.getName(), subtag);
				}
			}

		};

		parseInterrupt.run();
	}

	private void addSubtags(IInterruptInformationServiceEntry intEntry, int num, TagDictionary subtag) {
		// Each vector entry takes 4 bytes, so the offset is num*4 in four hex digits; for example,
		// num 5 gives "0x0014 ".
		String address_index = "0x"+String.format(Locale.ENGLISH, "%04X", num*4) + " ";
		String desc = null;
		String funValue = null;
		//reserved interrupts
		if(intEntry.getInterrupt(Integer.toString(num))==null){
			// With no interrupt information for this number, the slot is reserved and its pointer
			// is written as the all-ones address.
			desc = "Reserved";
			funValue = "(void *) 0xFFFFFFFF";
		} else {//general interrupts
			IRX600InterruptInformation intinfo = (IRX600InterruptInformation) (intEntry.getInterrupt(Integer.toString(num)));
			// Only the first function of the interrupt is used, in whatever order the returned
			// collection gives.
			IRX600InterruptFunction function = (IRX600InterruptFunction) (intinfo.getFunctions().toArray())[0];
			desc = function.getPeripheralName() + " " + function.getName();
			funValue = getInterruptFunValue(function.getId());	
			// An empty name means no handler is bound, so the slot points at
			// undefined_interrupt_source_isr instead.
			if(funValue.isEmpty()){
				funValue = "(void *) undefined_interrupt_source_isr";
			} else {
				funValue = "(void *) " + funValue;
			}
		}
		// Every entry except the last one (num 255) gets a trailing comma, so the 256 lines join
		// into one comma-separated list.
		if(num < INT_COUNT - 1){
			funValue = funValue+",";
		}
		subtag.addTag(KEY_DESC, address_index + desc);
		subtag.addTag(KEY_FUNC, funValue);
	}

	private String getInterruptFunValue(String intFunId){
		String funValue = getInterruptFunction(intFunId);
		// The id BSC_BUSERR, matched in any case, always maps to bus_error_isr, overriding any
		// bound handler.
		if("BSC_BUSERR".equalsIgnoreCase(intFunId)){
			funValue = "bus_error_isr";
		}				
		return funValue;
	}

	/**
	 * Returns the handler name from the first effective binding, or an empty string when there are
	 * no bindings or the first binding has no IInterruptHandler adapter.
	 */
	protected static String getInterruptFunction(final String functionId) {
        String interruptFun = "";
        Collection<IInterruptBinding> bindings = getEffectiveIntBinding(functionId);
        if (!bindings.isEmpty()) {
            IInterruptBinding binding = (IInterruptBinding) (bindings.toArray())[0];
            if (binding.getAdapter(IInterruptHandler.class) != null) {
                interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
            } 
        } 
        return interruptFun;
    }

    /**
     * Reads the effective bindings of the function id through the interrupt service, for the
     * project stored by the constructor.
     */
    protected static Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
                IInterruptService.class) {
            @Override
            protected Collection<IInterruptBinding> operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(RX140GeneralCode.project);                   
                return interruptServiceEntry.getEffectiveBindings(functionId);
            }

        };
        return getIntBinding.run();
    }

}
