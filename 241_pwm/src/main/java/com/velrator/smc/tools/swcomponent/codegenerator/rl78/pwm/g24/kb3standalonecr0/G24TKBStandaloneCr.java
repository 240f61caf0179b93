/*
 * Describes one standalone-mode timer KB allocatable for the G24 device. It supplies its settings
 * panel, three code templates, binding id, relocater and name, and tailors options and tags to its
 * level-0 channel. Channel 0 masks the INTP20 and Comparator3 options, channel 1 masks INTP21 and
 * Comparator0, and every other channel masks INTP21 and Comparator1. initializeTag skips the tags
 * whose ids contain those same strings, so the two methods must change together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3standalonecr0.ui.G24TKBStandaloneCrCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.AbstractKB3StandaloneCrMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24TKBStandaloneCr extends AbstractKB3StandaloneCrMode
{
	protected AbstractCompositeSource initializeComposite() {
		return new G24TKBStandaloneCrCompositeSource(this);
	}

	public String getType()
	{
		// The type string is fixed at TKB, while getName adds the channel number.
		return "TKB";
	}
	
	/**
	 * Registers header, body and user-code templates in that order, each bound to this allocatable
	 * and loaded from the PWM bundle's RL78G24 standalone CR0 template folder.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource){
        ICode code = new G24TKBPWMConfigCHeadCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKBStandaloneCR0/kb3.h"));
        codeSource.addCode(code);
        code = new G24TKBPWMConfigCBodyCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKBStandaloneCR0/kb3.c"));
        codeSource.addCode(code);
        // The code variable is reused, but each addCode call receives a different instance.
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKBStandaloneCR0/kb3_user.c"));
        codeSource.addCode(code);
	}
	
	protected String getBindingId() {
		return G24TKBStandaloneCrConstants.G24TKBSTANDALONEPWMID;
	}
	
	protected void initializeOptionSource( AllocatableOptionSource optionSource ){
	    // The base setup runs first, so the channel masks below are applied on top of it.
	    super.initializeOptionSource(optionSource);
        // The channel string is compared as text; any value other than "0" or "1" falls to the
        // last branch.
        String channel = getAllocator().getChannelLevel0();
		if(channel.equals("0")){
		    optionSource.getOption("TKBO0Fun1INTP20").setMasked(true);
		    optionSource.getOption("TKBO0Fun2INTP20").setMasked(true);
		    optionSource.getOption("TKBO1Fun1INTP20").setMasked(true);
		    optionSource.getOption("TKBO1Fun2INTP20").setMasked(true);
		    
		    optionSource.getOption("TKBO0Fun1Comparator3").setMasked(true);
		    optionSource.getOption("TKBO0Fun2Comparator3").setMasked(true);
		    optionSource.getOption("TKBO1Fun1Comparator3").setMasked(true);
		    optionSource.getOption("TKBO1Fun2Comparator3").setMasked(true);
		}else if(channel.equals("1")){
            optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
            optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
            optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
            optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
            
            optionSource.getOption("TKBO0Fun1Comparator0").setMasked(true);
            optionSource.getOption("TKBO0Fun2Comparator0").setMasked(true);
            optionSource.getOption("TKBO1Fun1Comparator0").setMasked(true);
            optionSource.getOption("TKBO1Fun2Comparator0").setMasked(true);
        }else{
            optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
            optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
            optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
            optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
            
            optionSource.getOption("TKBO0Fun1Comparator1").setMasked(true);
            optionSource.getOption("TKBO0Fun2Comparator1").setMasked(true);
            optionSource.getOption("TKBO1Fun1Comparator1").setMasked(true);
            optionSource.getOption("TKBO1Fun2Comparator1").setMasked(true);
        }
	}
	
	/**
	 * Returning early means super.initializeTag is never called for that binding.
	 */
	protected void initializeTag( AllocatableTagSource tagSource, TagBinding tagBinding ){
        String channel = getAllocator().getChannelLevel0();
		if(channel.equals("0")){
		    // Matching is by substring, so any binding id containing INTP20 or Comparator3, for
		    // either output and either function, is skipped on channel 0.
		    if(tagBinding.getId().contains("INTP20") || tagBinding.getId().contains("Comparator3")){
		        return;
		    }
		}else if(channel.equals("1")){
            // Example: on channel 1 an id containing Comparator0 returns here, while one
            // containing Comparator1 goes on to the base class.
            if(tagBinding.getId().contains("INTP21") || tagBinding.getId().contains("Comparator0")){
                return;
            }
        }else{
            if(tagBinding.getId().contains("INTP21") || tagBinding.getId().contains("Comparator1")){
                return;
            }
        }
		super.initializeTag(tagSource, tagBinding);
	}
	
	public String getName(){
		// Example: a level-0 channel of 2 gives the name TKB2.
		return "TKB" + getChannel(ChannelLevel.Level0);
	}
	
	protected AbstractAllocatableRelocater initializeAllocatableRelocater(){
		// The standalone relocater looks inside a selection's TKB0 child when one exists.
		return new StandaloneRelocater(this);
	}
}
