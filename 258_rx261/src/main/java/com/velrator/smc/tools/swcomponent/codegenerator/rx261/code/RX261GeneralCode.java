/*
 * Builds one template sub-tag for each of the 256 interrupt vector numbers, adding them to the
 * tags the base body generator sets. Each sub-tag holds a description and a C vector-table entry.
 * generateTags passes the template's top tag and sub-tag map to setParseInterrupt. That method
 * reads the project's interrupt information through a ServiceWriter and fills each sub-tag through
 * addSubtags. The handler for each vector comes from the interrupt service's effective bindings,
 * found through the static project field, which RX261HeaderCode also reads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx261.code;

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

public class RX261GeneralCode extends GeneralCBodyCode {
    protected static final int		INT_COUNT	= 256;
    protected static final String   TAG_NAME    = "INTVector.Interrupt";
    protected static final String   TYPE_VALUE  = "interruptCode";
    protected static final String   KEY_DESC = "description";
    protected static final String   KEY_FUNC = "function";

    /**
     * Static, yet set by every constructor, so the most recently built instance decides the
     * project used by the static lookups here and by RX261HeaderCode.
     */
    protected static ISMCProject	project;

    public RX261GeneralCode(ISMCProject project) {
        super(project);
        this.project = project;
    }
    
    @Override
    protected void generateTags(Template codeTemplate, Globals globles) {
        super.generateTags(codeTemplate, globles);
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
        // Runs after the base tags so that the per-vector sub-tags join the same symbol table.
        setParseInterrupt(topTag, subTags);
    }


    private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags) {
        ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class){
            protected void operation(IInterruptInformationService service) {
                IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
                for (int num = 0 ; num < INT_COUNT; num ++){
                    // Names run from INTVector.Interrupt0 to INTVector.Interrupt255, and a put
                    // replaces any earlier sub-tag with the same name.
                    String tagName = TAG_NAME + Integer.toString(num);
                    TagDictionary subtag = new TagDictionary(tagName);
                    subtag.addTag("Type", TYPE_VALUE);
                    addSubtags(intInforServiceEntry, num, subtag);
                    subtag.setParent(topTag);
                    subTags.put(subtag.getName(), subtag);
                }
            }
        };
        parseInterrupt.run();
    }
    
    private void addSubtags(IInterruptInformationServiceEntry intEntry, int num, TagDictionary subtag) {
        // Each vector entry is 4 bytes wide, so vector 10 gives offset 40, written as "0x0028 ",
        // and Locale.ENGLISH keeps the hex digits in ASCII.
        String address = "0x" + String.format(Locale.ENGLISH, "%04X", num*4) + " ";
        String name;
        String funValue;
        // A vector with no interrupt information becomes a Reserved slot holding an all-ones
        // pointer.
        if(intEntry.getInterrupt(Integer.toString(num))== null){
            name = "Reserved";
            funValue = "(void *) 0xFFFFFFFF";
        }else{
            IRX600InterruptInformation intinfo = (IRX600InterruptInformation)intEntry.getInterrupt(Integer.toString(num));
            // Only the first function of the interrupt is used, both for the name and for the
            // handler lookup.
            IRX600InterruptFunction function = (IRX600InterruptFunction)(intinfo.getFunctions().toArray())[0];
            name = function.getPeripheralName() + " "+ function.getName();
            funValue = getInterruptFunValue(function.getId());
            // An empty result means no binding with a handler adapter was found, so the entry
            // points at the shared undefined-source handler.
            if (funValue.isEmpty()){
                funValue = "(void *) undefined_interrupt_source_isr";
            } else {
                funValue = "(void *) " + funValue;
            }
        }
        // Every entry except vector 255 gets a trailing comma to separate the initialisers of the
        // generated table: vector 254 ends with "," and vector 255 does not.
        if( num < 255){
            funValue = funValue + ",";
        }
        subtag.addTag(KEY_DESC, address + name);
        subtag.addTag(KEY_FUNC, funValue);
    }
    
    private String getInterruptFunValue(String intFunId) {
        String funValue = getInterruptFunction(intFunId);
        // BSC_BUSERR, matched without regard to case, always maps to bus_error_isr, whatever its
        // binding returns.
        if ("BSC_BUSERR".equalsIgnoreCase(intFunId)){
            funValue = "bus_error_isr";
        }
        return funValue;
    }
    
    /**
     * Returns the handler name of the first effective binding for the function id. It returns an
     * empty string when there is no binding or when the first binding has no IInterruptHandler
     * adapter.
     */
    protected static String getInterruptFunction(final String functionId){
        String   interruptFun = "";
        Collection<IInterruptBinding> bindings = getEffectiveIntBinding(functionId);
        if(!bindings.isEmpty()){
            IInterruptBinding binding = (IInterruptBinding)bindings.toArray()[0];
            if(binding.getAdapter(IInterruptHandler.class) != null){
                interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
            }
        }
        
        return interruptFun;
    }
    
    /**
     * Reads the bindings for the function id from the interrupt service entry of the static
     * project, so it depends on a constructor having set that field.
     */
    protected static Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class){
            protected Collection<IInterruptBinding> operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
                return interruptServiceEntry.getEffectiveBindings(functionId);
            }
        };
        
        return getIntBinding.run();
    }
}
