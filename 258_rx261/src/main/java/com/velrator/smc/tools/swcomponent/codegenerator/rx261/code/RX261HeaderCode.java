/*
 * Extends the base header generator. Every header gets the multicompilerbsp tag, and only
 * r_cg_interrupt_handlers.h also gets 256 per-vector sub-tags, named and typed like those in
 * RX261GeneralCode. A vector with interrupt information gets a description and an IntVector id,
 * plus vector parameters and a handler chosen by the interrupt's type. A vector without such
 * information keeps only its Type tag. The lookups use RX261GeneralCode's static project, so an
 * RX261GeneralCode for the same project must be constructed before generateTags runs here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx261.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.parser.template.Template;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import java.util.Collection;
import java.util.Map;

public class RX261HeaderCode extends GeneralCHeadCode {
    protected static final String KEY_VECTPARA1     = "vectpara1";
    protected static final String KEY_VECTPARA2     = "vectpara2";
    /**
     * Prefixes used to build the vector parameters of dynamic interrupts in addSubTags.
     */
    protected static final String INT_SOURCE_PREFIX = "PERI";
    protected static final String INT_NAME_PREFIX   = "INT";

 
    public RX261HeaderCode(ISMCProject project) {
        super(project);
    }
    
    @Override
    protected void generateTags(Template codeTemplate, Globals globles) {
        super.generateTags(codeTemplate, globles);
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        topTag.addTag("multicompilerbsp","true");
        // The filename tag is read after the base class has set its tags, and headers with any
        // other name get no interrupt sub-tags.
        if("r_cg_interrupt_handlers.h".equals(topTag.getTagValue("filename"))){
            Map<String, TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
            setParseInterrupt(topTag, subTags);
        }
    }
    private void setParseInterrupt(final TagDictionary topTag, final Map<String, TagDictionary> subTags) {
        ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class){
            protected void operation(IInterruptInformationService service) {
                IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(RX261GeneralCode.project);
                
                for (int num = 0 ; num < RX261GeneralCode.INT_COUNT; num ++){
                    String tagName = RX261GeneralCode.TAG_NAME + Integer.toString(num);
                    TagDictionary subtag = new TagDictionary(tagName);
                    
                    subtag.addTag("Type", RX261GeneralCode.TYPE_VALUE);
                    
                    // Unlike the body code, this makes no Reserved entry, so an empty vector's
                    // sub-tag carries only its Type.
                    if(intInforServiceEntry.getInterrupt(Integer.toString(num))!= null){
                        addSubTags(intInforServiceEntry, num, subtag);
                    }
                    subtag.setParent(topTag);
                    subTags.put(subtag.getName(), subtag);
                }
            }

        };
        parseInterrupt.run();
    }
    private void addSubTags(IInterruptInformationServiceEntry intEntry, int num, TagDictionary subtag) {
        IRX600InterruptInformation intinfo = (IRX600InterruptInformation)intEntry.getInterrupt(Integer.toString(num));
        IRX600InterruptFunction function = (IRX600InterruptFunction)(intinfo.getFunctions().toArray())[0];
        String name = function.getPeripheralName()+ " " + function.getName();
        String funValue = "";
        String vectpara1 = "";
        String vectpara2 = "";

        // A normal interrupt uses the first function's peripheral name and function name as vector
        // parameters, and that function's handler.
        if (intinfo.getType() == InterruptType.Normal) {
            funValue = RX261GeneralCode.getInterruptFunction(function.getId());
            vectpara1 = function.getPeripheralName();
            vectpara2 = function.getName();
        }
        else if (intinfo.getType() == InterruptType.Dynamic) {
            Collection<IRX600InterruptFunction> dynamicFuncs = intinfo.getDynamicFunctions();
            String functionId = "";
            // Several functions can share a dynamic vector, and the first whose allocation has
            // this vector number wins. For example, source X at vector 130 gives PERIX and
            // INTX130.
            for (IRX600InterruptFunction funcItem : dynamicFuncs) {
                IInterruptInformation intInfo = funcItem.getAllocate();
                if (intInfo != null && intInfo.getNumber() == num) {
                    functionId = funcItem.getId();
                    name = funcItem.getPeripheralName()+ " " + funcItem.getName();
                    vectpara1 = INT_SOURCE_PREFIX + funcItem.getSource();
                    vectpara2 = INT_NAME_PREFIX + funcItem.getSource() + String.valueOf(num);
                    break;
                }
            }
            // If no function is allocated here, the lookup runs with an empty id, the name stays
            // that of the first function, and no vector parameters are set.
            funValue = RX261GeneralCode.getInterruptFunction(functionId);             
        }
        else if (intinfo.getType() == InterruptType.Group) {
            // group interrupts get no vector parameters and no function
        }

        subtag.addTag(RX261GeneralCode.KEY_DESC, name);
        // Vector parameters are written only as a pair, so a group interrupt or an unallocated
        // dynamic one gets neither.
        if (!vectpara1.isEmpty() && !vectpara2.isEmpty()){
            subtag.addTag(KEY_VECTPARA1, vectpara1);
            subtag.addTag(KEY_VECTPARA2, vectpara2);
        }
        // KEY_FUNC is left out entirely when no handler is bound, rather than being written empty.
        if (!funValue.isEmpty()) {
            subtag.addTag(RX261GeneralCode.KEY_FUNC, funValue);
        }
        subtag.addTag("IntVector", intinfo.getId());
    }    
}
