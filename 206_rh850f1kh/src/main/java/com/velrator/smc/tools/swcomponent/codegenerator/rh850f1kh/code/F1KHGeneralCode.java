/*
 * Generates C body code for this device and, after the inherited tag generation, adds one
 * interrupt-vector sub-tag per vector number to the template's symbol table. For each number it
 * asks the project's interrupt information service for data. Missing entries become Reserved.
 * Present ones get a trigger description and a handler name taken from effective interrupt
 * bindings, from user-defined globals or from the default eiint<n> form. The intUsed field passes,
 * from getInterruptFunction to the tag loop, the index of the function whose binding gave the
 * handler.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.code;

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

public class F1KHGeneralCode extends GeneralCBodyCode {
    /**
     * Number of vectors to emit; generateTags sets it before setParseInterrupt runs, so the loop
     * covers 0 to intCount - 1.
     */
    private int intCount;
    /**
     * Index into one interrupt's function list; getInterruptFunction sets it when a bound handler
     * is found, and the tag loop reads it and then resets it to 0.
     */
    private int intUsed=0;
    /**
     * Kept here so the anonymous service reader and writer classes can pass it to getServiceEntry.
     */
    private ISMCProject project ;
    
    public F1KHGeneralCode(ISMCProject project) {
        super(project);
        this.project = project;
    }
    @Override
    protected void generateTags(Template codeTemplate, Globals globles) {
        super.generateTags(codeTemplate, globles);
        // The count must be set before setParseInterrupt, which reads it inside the service
        // writer; with 382 the tags run from Interrupt0 to Interrupt381.
        intCount = 382;
        TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
        Map<String,TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag(); 
        setParseInterrupt(topTag,subTags,globles.getGlobals());        
    }
    
    private void setParseInterrupt(final TagDictionary topTag,
            final Map<String, TagDictionary> subTags,final  Map<String, Global> globles) {
        ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(
                IInterruptInformationService.class) {

            @Override
            protected void operation(IInterruptInformationService service) {
                IInterruptInformationServiceEntry 
                intInforServiceEntry = service.getServiceEntry(project);
                String key = "description";
                String funcKey = "function";
                for (int num=0; num < intCount; num++){
                    String tagName ="INTVector.Interrupt" + Integer.toString(num);
                    String value;
                    String funValue  = "eiint" + Integer.toString(num);
                    // A number with no interrupt information keeps the default handler name, so
                    // vector 5 gets description Reserved and function eiint5.
                    if (intInforServiceEntry.getInterrupt(Integer.toString(num)) == null){
                        value = "Reserved";
                    }else{
                        IRH850InterruptInformation intinfo = (IRH850InterruptInformation) intInforServiceEntry.getInterrupt(Integer.toString(num));
                        // In init API mode the handler lookup is skipped, which leaves the default
                        // eiint<n> name and intUsed at 0; an empty result from
                        // getInterruptFunction also keeps the default.
                        if(!CodeUtility.getInitAPIMode(project)) {
                            String tmp = getInterruptFunction(intinfo,num,globles);
                            if(!"".equals(tmp)) {
                                funValue = tmp;
                            }
                        }
                        // Takes the description from the function whose binding gave the handler,
                        // or from the first function when none did, then clears intUsed for the
                        // next vector.
                        IRH850InterruptFunction function = (IRH850InterruptFunction)intinfo.getFunctions().toArray()[intUsed];
                        value = function.getTriggerDescription();
                        intUsed = 0;
                    }
                    TagDictionary subtag = new TagDictionary(tagName);
                    subtag.addTag("type", "interruptCode");
                    subtag.addTag(key, value);
                    subtag.addTag(funcKey,funValue);
                    subtag.setParent(topTag);
                    // Tags are keyed by name in subTags, so an existing entry with the same name
                    // is replaced.
                    subTags.put(subtag.getName(), subtag);
                }
            }            
        };
        parseInterrupt.run();        
    }

    /**
     * Walks the interrupt's functions in order and returns the first handler name found. A
     * function with effective bindings yields the first binding's handler, unless the RTOS setting
     * calls for the default function; intUsed then records that function's index. Otherwise the
     * globals are searched for Userdefined_Info.<function name>, and its value is returned without
     * touching intUsed. Returns an empty string when no function supplies a name.
     */
    String getInterruptFunction(IRH850InterruptInformation intinfo,int number,Map<String, Global> globles){
        String interruptFun = "";
        for(int i=0;i!=intinfo.getFunctions().size();i++) {
            IRH850InterruptFunction function = (IRH850InterruptFunction)intinfo.getFunctions().toArray()[i];
            Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
            
            if (!bindings.isEmpty()){
                // The OS management flag depends only on the vector number, so every function of
                // one vector sees the same value.
                boolean interruptOSStatus = getInterruptOSManamementStatus(Integer.toString(number), globles);  
                if(!ifUseDefaultInteruptFunction(getRTOS(), interruptOSStatus)) {
                    IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
                    IInterruptHandler  handlerAdapter= binding.getAdapter(IInterruptHandler.class);
                    interruptFun = handlerAdapter.getHandler();
                }
            }
           
            if (!"".equals(interruptFun)){
                intUsed = i ;
                return interruptFun;
            }else{
                Iterator it = globles.entrySet().iterator();
                String id = "Userdefined_Info."+function.getName();
                while(it.hasNext()){
                    Map.Entry<String,Global> entry = (Map.Entry)it.next();
                    if (entry.getValue().getId().equals(id)){
                        // Fetches the value by using the matched id as the map key.
                        interruptFun = globles.get(id).getValue();
                        return interruptFun;
                    }
                }                
            }
        }
        return interruptFun;        
    }

    /**
     * Returns true only for RI850V4 with OS-managed interrupts; None, RV850, any other value and
     * null all give false, and in those cases the bound handler is used.
     */
    boolean ifUseDefaultInteruptFunction(String rtos,  boolean interruptOSManagement){
        boolean used = false;
        if ("None".equals(rtos) || "RV850".equals(rtos) ){
            used =  false;
        }
        if ("RI850V4".equals(rtos)){
            if(interruptOSManagement){
                used = true;
            }else{
                used = false;
            }
        }
        return used;
    }
    
    boolean getInterruptOSManamementStatus(String number,Map<String, Global> globles){
        Iterator it = globles.entrySet().iterator();
        // Only an entry whose id is exactly OS_Management_Interrupt<n>.Used and whose value is the
        // string true counts; a missing entry or any other value gives false.
        String id = "OS_Management_Interrupt"+number+".Used";
        while(it.hasNext()){
            Map.Entry<String,Global> entry = (Map.Entry)it.next();
            if (entry.getValue().getId().equals(id)){
                if("true".equals(entry.getValue().getValue())) {
                    return true;
                }
            }
        } 
        return false;
    }
    
    /**
     * Asks the project's interrupt service for the bindings in effect for one function id; the
     * caller treats an empty collection as having no handler binding.
     */
    protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
        ServiceReader<IInterruptService, Collection<IInterruptBinding> > getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding> >(
                IInterruptService.class) {

            @Override
            protected Collection<IInterruptBinding>  operation(IInterruptService service) {
                IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
                Collection<IInterruptBinding> bindings = interruptServiceEntry.getEffectiveBindings(functionId);
                return  bindings;
            }

        };
        return  getIntBinding.run();  
    }
    
    /**
     * Reads the RTOS option from the project's active toolchain and returns the value of its
     * selected item, or null when the toolchain has no such option.
     */
    private String getRTOS() {
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain> (
                IToolchainService.class) {

            @Override
            protected IToolchain operation(IToolchainService service) {
                IToolchainServiceEntry entry = service
                        .getServiceEntry(project);
                return entry.getActive().getToolchain();
            }
        };
        IToolchain toolchain = getToolchain.run();
        IOption rtosOption =  toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
        if (rtosOption != null)
        return   rtosOption.getItem(rtosOption.getSelection()).getValue();
        return null;
    }
}
