/*
 * Configures one TAUD channel as an interval timer. Its id and name come from the two channel
 * levels. It registers header, body and user templates with the code source. Before delegating
 * each binding to the superclass, it fills the TAUD CDR tag with the selected interval in
 * hexadecimal and the interrupt tag with a number computed from Level1 alone.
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

public class F1KHTAUDIntervaltimer extends AbstractInterval{
	@Override
    protected AbstractCompositeSource initializeComposite() {
        // Shares the S1S4 composite source with the TAUB and TAUJ classes in this package.
        return new S1S4IntervaltimerCompositeSource(this);
    }

	/**
	 * 
	 * <p>implements IAllocatable.getId()</p>
	 * <p><b>Note:</b></p> <p>id is the unique string in whole source</p> <p>id is the part of tag id</p>
	 * @return
	 */
	@Override
	public String getId(){
		// Level0 "0" with Level1 "5" gives "TAUD05"; the two levels are concatenated without a
		// separator, and the result forms part of tag ids.
		return "TAUD"+ this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}


    public String getName() {
        return "TAUD" +this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
    }

    
    
    
	public String getType(){
    	return "TAUD";
    }
    
    /**
     * Templates are set before each code is added, in head, body, user order.
     */
    protected void initializeCode(AllocatableCodeSource codeSource){
    	ICode code = new ConfigurationCHeadCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
    	codeSource.addCode(code);
    	
    	code = new ConfigurationCBodyCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
    	codeSource.addCode(code);
    	
    	code = new ConfigurationCUserCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
    	codeSource.addCode(code);
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
        IAllocatableOptionSource options = this
                .getAdapter(IAllocatableOptionSource.class);
        if(binding.getId().equals("TAUDCDRValue")){ 
        	// Throws ClassCastException if the IntervalValue selection is not an IDynamicItem.
        	IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
        	long value=item.getValue();
        	// Uppercase hexadecimal with at least four digits: 1000 becomes "03E8", while 70000
        	// becomes "11170".
        	String regValue = String.format(Locale.ENGLISH,"%04X",(Long)value);
            binding.setValue(regValue);
        }
        if("taudtagint".equals(binding.getId())){
        	int tagintchannel;
        	// Level0 is ignored here. An even Level1 maps to 8 plus half of Level1, and an odd
        	// Level1 maps to 48 plus half rounded down: Level1 4 gives 10, and Level1 5 gives 50.
        	// A non-numeric Level1 throws NumberFormatException.
        	if(0 == (Integer.parseInt(this.getChannel(ChannelLevel.Level1))%2)){
        		tagintchannel = 8 + (Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2);
        	}else{
        		tagintchannel = 48 + (Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2);
        	}
        	binding.setValue(Integer.toString(tagintchannel));
        }
        // Called for every binding after any TAUD-specific value has been set.
        super.initializeTag(tagSource, binding);
    }
    
    /**
     * Returns the TAUD entry from F1KHIntervaltimerConstants.
     */
    protected String getBindingId(){
		return F1KHIntervaltimerConstants.TAUDBINDINGID;
	}
}
