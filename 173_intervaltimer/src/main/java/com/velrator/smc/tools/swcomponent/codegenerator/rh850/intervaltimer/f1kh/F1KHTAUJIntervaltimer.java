/*
 * Configures one TAUJ channel as an interval timer. Its id and name join "TAUJ" with the two
 * channel levels. It registers header, body and user templates with the code source. For each tag
 * binding it fills the TAUJ CDR value with the selected interval in hexadecimal, or the interrupt
 * tag with a number chosen by Level0 and offset by Level1, and then hands the binding to the
 * superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.IntervaltimerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.f1kms1s4.ui.S1S4IntervaltimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip1.AbstractInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class F1KHTAUJIntervaltimer extends AbstractInterval{
	
	

	@Override
    protected AbstractCompositeSource initializeComposite() {
        // Same S1S4 composite source as the TAUB and TAUD classes.
        return new S1S4IntervaltimerCompositeSource(this);
    }

    
    protected String getBindingId(){
		return F1KHIntervaltimerConstants.TAUJBINDINGID;
	}

	/**
	 * 
	 * <p>implements IAllocatable.getId()</p>
	 * <p><b>Note:</b></p> <p>id is the unique string in whole source</p> <p>id is the part of tag id</p>
	 * @return
	 */
	@Override
	public String getId(){
		// Level0 "2" with Level1 "1" gives "TAUJ21"; the levels are concatenated, and the id forms
		// part of tag ids.
		return "TAUJ"+ this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}


    public String getName() {
        return "TAUJ" +this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
    }

   

	public String getType(){
    	return "TAUJ";
    }
    
    /**
     * Each code receives its template before it is added; codes are added in head, body, user
     * order.
     */
    protected void initializeCode(AllocatableCodeSource codeSource){
    	ICode code = new ConfigurationCHeadCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));
    	codeSource.addCode(code);
    	
    	code = new ConfigurationCBodyCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/tauj.c"));
    	codeSource.addCode(code);
    	
    	code = new ConfigurationCUserCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/tauj_user.c"));
    	codeSource.addCode(code);
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
        IAllocatableOptionSource options = this
                .getAdapter(IAllocatableOptionSource.class);
        if(binding.getId().equals("TAUJCDRValue")){ 
        	// Requires the IntervalValue selection to be an IDynamicItem, or a ClassCastException
        	// is thrown.
        	IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
        	long value=item.getValue();
        	// Pads to at least four uppercase hexadecimal digits, so 255 becomes "00FF".
        	String regValue = String.format(Locale.ENGLISH,"%04X",(Long)value);
            binding.setValue(regValue);
        }
        
        if("taujtagint".equals(binding.getId())){
        	// 142 is kept only when Level0 is none of "0" to "3"; any other Level0 leaves Level1
        	// unread.
        	int tagintchannel = 142;
        	if("0".equals(this.getChannel(ChannelLevel.Level0))){
        		// Each Level0 value picks a base that Level1 is added to: with Level1 "2", Level0
        		// "0" gives 82, "1" gives 170, "2" gives 279 and "3" gives 283. A non-numeric
        		// Level1 throws NumberFormatException.
        		tagintchannel = 80 + Integer.parseInt(this.getChannel(ChannelLevel.Level1));
        	}else if("1".equals(this.getChannel(ChannelLevel.Level0))){
        		tagintchannel = 168 + Integer.parseInt(getChannel(ChannelLevel.Level1));
        	}
        	else if("2".equals(this.getChannel(ChannelLevel.Level0))){
        		tagintchannel = 277 + Integer.parseInt(getChannel(ChannelLevel.Level1));
        	}
        	else if("3".equals(this.getChannel(ChannelLevel.Level0))){
        		tagintchannel = 281 + Integer.parseInt(getChannel(ChannelLevel.Level1));
        	}
        	
        	binding.setValue(Integer.toString(tagintchannel));
        }
        // Runs for every binding, after any TAUJ-specific value has been set above.
        super.initializeTag(tagSource, binding);
    }

}
