/*
 * Adds one template sub-tag per PE0 interrupt number after the base class has built its tags.
 * generateTags reads the symbol table and passes the top tag and the sub-tag map to
 * setParseInterrupt. Inside a service write, setParseInterrupt walks the numbers from zero up to a
 * bound that depends on the device group, and records a description and a handler name for each
 * number. Handler names come from getInterruptFunction, which checks interrupt bindings, the
 * active toolchain's RTOS option and project globals. The default name eiint<n> is kept when none
 * of these yields a name, or when CodeUtility.getInitAPIMode reports true.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2c.code;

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
import com.velrator.smc.service.platform.PlatformUtility;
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

public class U2CGeneralCode extends GeneralCBodyCode {
    /**
     * Kept for the inner service readers and writers, which all look up the entry for this
     * project.
     */
    private ISMCProject project;

    public U2CGeneralCode(ISMCProject project){
	super(project);
	this.project = project;
    }

    @Override
    protected void generateTags(Template codeTemplate, Globals globles) {
	// Base tags are generated first, and the interrupt sub-tags are then added to the same sub-tag
	// map.
	super.generateTags(codeTemplate, globles);
	TagDictionary topTag = codeTemplate.getSymbolTable().getTopTag();
	Map<String,TagDictionary> subTags = codeTemplate.getSymbolTable().getSubTag();
	setParseInterrupt(topTag,subTags,globles.getGlobals());
    }

    private void setParseInterrupt(final TagDictionary topTag,final Map<String,TagDictionary> subTags,final Map<String,Global> globles){
	ServiceWriter<IInterruptInformationService> parseInterrupt = new ServiceWriter<IInterruptInformationService>(IInterruptInformationService.class) {
            protected void operation(IInterruptInformationService service) {
                    IInterruptInformationServiceEntry intInforServiceEntry = service.getServiceEntry(project);
                    String key = "description";
                    String value = "";
                    String funcKey = "function";
                    // Loop bound is 528 for group RH850U2C2, 545 for RH850U2C4 and 630 for any
                    // other group.
                    int intCount = 630;
                    String deviceGroupName = PlatformUtility.getPlatform(project).getGroup();
                    if(deviceGroupName.equals("RH850U2C2"))
                	intCount = 528;
                    else if( deviceGroupName.equals("RH850U2C4")){
                	intCount = 545;
                    }
                    for(int num = 0 ; num < intCount ; num++){
                	// For number 7 this gives tag INTVector.Interrupt7PE0 and default handler
                	// eiint7.
                	String tagName = "INTVector.Interrupt"+Integer.toString(num)+"PE0";
                	String funValue = "eiint"+Integer.toString(num);
                	String intNum = Integer.toString(num);
                	// A number without interrupt information is described as Reserved and keeps
                	// the default handler name.
                	if( intInforServiceEntry.getInterrupt(Integer.toString(num)) == null )
                	    value = "Reserved";
                	else{
                        IRH850InterruptInformation intinfo = (IRH850InterruptInformation) intInforServiceEntry.getInterrupt(Integer.toString(num));
                        if(!CodeUtility.getInitAPIMode(project)){
                        	// App mode //
                        	String tmp = getInterruptFunction(intinfo, intNum, globles, "PE0");
                        	if(!"".equals(tmp)){
                        	    funValue = tmp;
                        	}
                        }
                        // The description always comes from the first function in array order,
                        // even when a later function supplied the handler.
                        IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo.getFunctions().toArray()[0];
                        value = function.getTriggerDescription();
                	}
                	TagDictionary subtag = structureTagForMultiInterrupt(tagName,key,value,"PE0",funcKey,funValue,topTag);
                	// Putting by name replaces any sub-tag of the same name already in the map.
                	subTags.put(subtag.getName(), subtag);
                    }
            }
        };
        parseInterrupt.run();
    }
    /**
     * Builds a tag of type interruptCode<cpu> (here interruptCodePE0) holding the description and
     * the handler name, parented to the top tag.
     */
    private TagDictionary structureTagForMultiInterrupt(String tagName,String key,String value,String cpu,String funcKey,String funValue,TagDictionary topTag){
	TagDictionary subtag = new TagDictionary(tagName);
	subtag.addTag("type", "interruptCode"+cpu);
	subtag.addTag(key, value);
	subtag.addTag(funcKey, funValue);
	subtag.setParent(topTag);
	return subtag;
    }
    /**
     * Tries each function of the interrupt in order and returns the first handler name found, or
     * an empty string when no function yields one.
     */
    private String getInterruptFunction(final IRH850InterruptInformation intinfo, String number, final Map<String, Global> globles, String cpu){
    	String interruptFun ="";
        	for( int i = 0 ; i != intinfo.getFunctions().size() ; i++ ){
        	    IRH850InterruptFunction function = (IRH850InterruptFunction) intinfo.getFunctions().toArray()[i];
        	    Collection<IInterruptBinding> bindings = getEffectiveIntBinding(function.getId());
        	    if(!bindings.isEmpty()){
        		boolean interruptOSStatus = getInterruptOSManamementStatus(number,globles);
        		/****** For RTOS initial interrupt function　********/
        		if(!ifUseDefaultInteruptFunction(getRTOS(),interruptOSStatus)){
        		    IInterruptBinding binding = (IInterruptBinding) bindings.toArray()[0];
        		    interruptFun = binding.getAdapter(IInterruptHandler.class).getHandler();
        		}
        	    }
        	    if(!"".equals(interruptFun)){
        		// Once a binding handler is found, the result of getinterruptFuncWithPE is
        		// returned as is, even when it is empty, so the user-defined lookup below is not
        		// tried for that function.
        		return getinterruptFuncWithPE(number,globles,cpu,interruptFun);
        	    }

        	    /****** For Default Mode, Include Non-using RTOS initial interrupt function ********/
        	    String id = cpu+"_Userdefined_Info."+function.getName();
        	    for(Map.Entry<String,Global> entry : globles.entrySet() ){
        		if( entry.getValue().getId().equals(id) ){
        		    interruptFun = globles.get(id).getValue();
        		    break;
        		}
        	    }
        	    if(!"".equals(interruptFun)){
        		return interruptFun;
        	    }
        	}
    	return interruptFun;
    }
    /**
     * Scans for any global whose id contains PE0_INTERRUPT.<n>. and then reads the matching Mode
     * global: Multi appends _pe0 (my_isr becomes my_isr_pe0), Single returns the handler
     * unchanged, and no match gives an empty string.
     */
    private String getinterruptFuncWithPE(String number, Map<String, Global> globles, String cpu, String interruptFun){
	// The trailing dot keeps number 12 from matching ids for number 120.
	String id = cpu+"_INTERRUPT." +number+".";
	Iterator iterator = globles.entrySet().iterator();
	while (iterator.hasNext()) {
		Map.Entry<String, Global> entry = (Map.Entry<String, Global>) iterator.next();
		if(entry.getValue().getId().contains(id) && "Multi".equals(globles.get(id+"Mode").getValue())){
			return interruptFun + "_" + cpu.toLowerCase();
		}else if(entry.getValue().getId().contains(id) && "Single".equals(globles.get(id+"Mode").getValue())){
			return interruptFun;
		}
	}
	return "";
    }
    /**
     * True only for RTOS RI850V4 with OS management on; None, RV850, null and every other value
     * give false.
     */
    boolean ifUseDefaultInteruptFunction(String rtos,boolean interruptOSManagement){
        boolean used  = false;
        if("None".equals(rtos) || "RV850".equals(rtos))
                used = false;
        if("RI850V4".equals(rtos)){
            if(interruptOSManagement)
                used = true;
            else
                used = false;
        }
        return used;
    }
    boolean getInterruptOSManamementStatus(String number,Map<String,Global> globles){
	// Matches the id exactly, so number 1 looks only at OS_Management_Interrupt1.Used, and only
	// the value text true counts.
	String id ="OS_Management_Interrupt" + number + ".Used";
	Iterator iterator=globles.entrySet().iterator();
	while(iterator.hasNext()){
	    Map.Entry<String, Global> entry = (Map.Entry<String,Global>)iterator.next();
	    if(entry.getValue().getId().equals(id) && "true".equals(entry.getValue().getValue()))
            		return true;
	}
	return false;
    }
    /**
     * Callers treat an empty collection as an unbound function.
     */
    protected Collection<IInterruptBinding> getEffectiveIntBinding(final String functionId) {
        ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(IInterruptService.class) {
	    protected Collection<IInterruptBinding> operation(IInterruptService service) {
		IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
		return interruptServiceEntry.getEffectiveBindings(functionId);
	    }
	};
	return getIntBinding.run();
    }
    /**
     * Returns the value of the selected item of the active toolchain's rtos option, or null when
     * that option is absent; null leads ifUseDefaultInteruptFunction to return false.
     */
    private String getRTOS(){
        ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class){
	    protected IToolchain operation(IToolchainService service){
		IToolchainServiceEntry entry = service.getServiceEntry(project);
		return entry.getActive().getToolchain();
	    }
        };
        IToolchain toolchain = getToolchain.run();
        IOption rtosOption = toolchain.getOption("com.velrator.smc.toolchain.option.rtos");
       	if (rtosOption != null) {
           String rtos = rtosOption.getItem(rtosOption.getSelection()).getValue();
           return rtos;
        }
        return null;
    }
}
