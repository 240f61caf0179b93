/*
 * Compare-PWM generator for RX660, built on the RX72N one. After the inherited initialize,
 * checkDeviceChannel asks the project's pin table whether MTIOC<channel>A, B and D exist, and
 * records each missing pin in a flag. Those flags drive three filters: cutIOtag drops tag ids,
 * cutNoExistPinBinding stops pin bindings before the parent registers them, and maskNonexistOption
 * masks the related options. Code is emitted from the RX660 header, body and user templates.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx660;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx660.ui.RX660CmppwmCompositeSource;
import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.RX72NCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.CmppwmmodePlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.Constants;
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

public class RX660Cmppwm extends RX72NCmppwm  {
	
	/**
	 * Only checkDeviceChannel sets these flags, and they are never reset to false afterwards.
	 */
	private boolean noIOApin = false;
	private boolean noIOBpin = false;
	private boolean noIODpin = false;

	protected AbstractCompositeSource initializeComposite() {
		return new RX660CmppwmCompositeSource(this);
	}
	
    /**
     * The flags are computed only after the parent's initialize returns, so they still hold false
     * during that call.
     */
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        checkDeviceChannel();
    }
	
	protected void checkDeviceChannel(){
        chanNo = getChannel(ChannelLevel.Level0);
	    // For example, on channel 3 this looks up MTIOC3A; a null result from getFun marks the A
	    // pin as missing.
	    if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC"+ chanNo + "A") == null)
	    	noIOApin = true;
	    if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC"+ chanNo + "B") == null)
	    	noIOBpin = true;
	    if(Constants.getPinInfoEntry(getProject()).getFun("MTIOC"+ chanNo + "D") == null)
	    	noIODpin = true;
	}

    /**
     * Matches by substring, so any id containing tag3A, tagU3B or tagU3D is cut when its pin is
     * missing.
     */
    protected boolean cutIOtag(String id){
	    if(id.contains("tag3A") && noIOApin) return true;
	    if(id.contains("tagU3B") && noIOBpin) return true;
	    if(id.contains("tagU3D") && noIODpin) return true;
   	    return false;
	}
    
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding){
    	if(cutNoExistPinBinding(binding)) return;
    	super.initializePin(pinSource, binding);
    }

	/**
	 * Empty override, so the inherited 100-pin cut does not run; missing pins are handled only by
	 * the flag checks in this class.
	 */
	protected void cutNoExistPinBindingIn100pin(){
		return;
	}
    
    protected boolean cutNoExistPinBinding(PinBinding binding) {
    	boolean cut = false;
    	if (noIOApin && "IOA".equals(binding.getId())) cut = true;
        if (noIOBpin && "IOB".equals(binding.getId())) cut = true;
    	if (noIODpin && "IOD".equals(binding.getId())) cut = true;
    	return cut;
	}
    
     /**
      * setMasked receives the flag itself, so an option is also explicitly unmasked when its pin
      * exists. Ids not listed are left as they were.
      */
     protected void maskNonexistOption(Option option) {
     	if (option.getId().equals("Pin3Atog")) option.setMasked(noIOApin);
     	if (option.getId().equals("EnU3B")) option.setMasked(noIOBpin);
     	if (option.getId().equals("U3B")) option.setMasked(noIOBpin);
     	if (option.getId().equals("EnU3D")) option.setMasked(noIODpin);
     	if (option.getId().equals("U3D")) option.setMasked(noIODpin);
	}

     protected void maskMTIOC6A(Option option) {
 		return;
 	}
     
    /**
     * Adds three code items in order: header, body and user file, each bound to its RX660 template
     * entry.
     */
    protected void generateCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX660/mtu.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX660/mtu.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CmppwmmodePlugin.getEntry("resource/template/RX660/mtu_user.c"));
        codeSource.addCode(code);
    }
}
