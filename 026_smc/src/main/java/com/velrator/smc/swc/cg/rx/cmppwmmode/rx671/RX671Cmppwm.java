/*
 * Compare-PWM generator for RX671, built on the RX72N one. After the inherited initialize,
 * checkDeviceChannel reads the device pin count and the allocated channel, and sets one flag for
 * each package and channel combination that lacks some pins. The same flags drive three filters:
 * cutIOtag drops tag ids, cutNoExistPinBinding keeps pin bindings from reaching the parent's
 * initializePin, and maskNonexistOption masks the matching options. Code is generated from the
 * RX671 header, body and user templates.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx671;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx671.ui.RX671CmppwmCompositeSource;
import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.RX72NCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX671Cmppwm extends RX72NCmppwm  {
	
	/**
	 * The flags overlap: channel 6 on 48 or 64 pins sets both channel-6 flags, so both groups of
	 * cuts apply. No flag is reset once set.
	 */
	boolean isPin48andChan3 = false;
	boolean isPin48_64andChan6 = false;
	boolean isPin48_64_100andChan6 = false;
	
	protected AbstractCompositeSource initializeComposite() {
		return new RX671CmppwmCompositeSource(this);
	}
    /**
     * The flags are set only after the parent's initialize returns, so they read false during that
     * call.
     */
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        checkDeviceChannel();
    }
    
    protected void checkDeviceChannel(){
        // pinCnt is refreshed from the device before the checks. chanNo is compared by equals
        // against strings such as "3".
        pinCnt = getDevicePinCount(); 
        chanNo = getChannel(ChannelLevel.Level0);
	    if(48 == pinCnt && "3".equals(chanNo))
	    	isPin48andChan3 = true;
	    // Example: 100 pins on channel 6 sets only isPin48_64_100andChan6, so IOC4 and IOD4 are
	    // cut while IOB and IOD stay.
	    if((48 == pinCnt || 64 == pinCnt) && "6".equals(chanNo))
	    	isPin48_64andChan6 = true;
	    if((48 == pinCnt || 64 == pinCnt || 100 == pinCnt) && "6".equals(chanNo))
	    	isPin48_64_100andChan6 = true;
	}
    
    /**
     * Each true flag adds its own substring tests. tag4CN is cut both in the 48-pin channel 3 case
     * and in the 48, 64 or 100-pin channel 6 case.
     */
    protected boolean cutIOtag(String id){
    	if(isPin48andChan3){
		    boolean noIOA4tag = id.contains("tag4AP");
		    boolean noIOC4tag = id.contains("tag4CN");
		    if(noIOA4tag || noIOC4tag) return true;
    	}
    	if(isPin48_64andChan6){
		    boolean noIOB6tag = id.contains("tagU3B");
		    boolean noIOD6tag = id.contains("tagU3D");
		    if(noIOB6tag || noIOD6tag) return true;
    	}
    	if(isPin48_64_100andChan6){
		    boolean noIOC7tag = id.contains("tag4CN");
		    boolean noIOD7tag = id.contains("tagW4D");
		    if(noIOC7tag || noIOD7tag) return true;		    
    	}
    	return false;
	}
    
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
    	if(cutNoExistPinBinding(binding)) return;
    	super.initializePin(pinSource, binding);
    }
    
	protected void cutNoExistPinBindingIn100pin(){
		return;
	}
    
    /**
     * Ids are compared exactly, unlike the substring tests in cutIOtag. Checks continue after a
     * match but only ever set cut to true.
     */
    protected boolean cutNoExistPinBinding(PinBinding binding) {
    	boolean cut = false; 
    	if(isPin48andChan3){
	       	if("IOA4".equals(binding.getId())) cut = true;
	       	if("IOC4".equals(binding.getId())) cut = true;
    	}
    	if(isPin48_64andChan6){
    		if("IOB".equals(binding.getId())) cut = true;
        	if("IOD".equals(binding.getId())) cut = true;
    	}
    	if(isPin48_64_100andChan6){
    		if("IOC4".equals(binding.getId())) cut = true;
    		if("IOD4".equals(binding.getId())) cut = true;
    	}
    	return cut;
	}
    
    /**
     * Options here are only masked, never explicitly unmasked, so any mask already set on an
     * option stays in place.
     */
    protected void maskNonexistOption(Option option) {
    	if(isPin48andChan3){
			if (option.getId().equals("En4AP")) option.setMasked(true);
			if (option.getId().equals("4AP")) option.setMasked(true);
			if (option.getId().equals("En4CN")) option.setMasked(true);
			if (option.getId().equals("4CN")) option.setMasked(true);
    	}
    	if(isPin48_64andChan6){
    		if (option.getId().equals("EnU3B")) option.setMasked(true);
    		if (option.getId().equals("U3B")) option.setMasked(true);
    		if (option.getId().equals("EnU3D")) option.setMasked(true);
    		if (option.getId().equals("U3D")) option.setMasked(true);
    	}
    	if(isPin48_64_100andChan6){
    		if (option.getId().equals("En4CN")) option.setMasked(true);
    		if (option.getId().equals("4CN")) option.setMasked(true);
    		if (option.getId().equals("EnW4D")) option.setMasked(true);
    		if (option.getId().equals("W4D")) option.setMasked(true);
    	}
	}

     /**
      * Empty override, so the inherited handling for this hook does not run for RX671.
      */
     protected void maskMTIOC6A(Option option) {
 		return;
 	}
     
    /**
     * Registers header, body and user code items in that order, each pointing at its RX671
     * template.
     */
    protected void generateCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX671/mtu.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX671/mtu.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX671/mtu_user.c"));
        codeSource.addCode(code);
    }
}
