/*
 * Configures one TAUB channel as an interval timer. Its id and name are built from the two channel
 * levels. It registers header, body and user templates with the code source. It fills two tag
 * bindings before passing every binding on to the superclass: the CDR tag gets the selected
 * interval as hexadecimal, and the interrupt tag gets a number derived from the channel levels.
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

public class F1KHTAUBIntervaltimer extends AbstractInterval{
	
	

	@Override
    protected AbstractCompositeSource initializeComposite() {
        // Uses the same S1S4 composite source as the TAUD and TAUJ classes in this package.
        return new S1S4IntervaltimerCompositeSource(this);
    }

    
    protected String getBindingId(){
		return F1KHIntervaltimerConstants.BINDINGID;
	}

	/**
	 * 
	 * <p>implements IAllocatable.getId()</p>
	 * <p><b>Note:</b></p> <p>id is the unique string in whole source</p> <p>id is the part of tag id</p>
	 * @return
	 */
	@Override
	public String getId(){
		// Level0 and Level1 are appended with no separator, so Level0 "0" and Level1 "12" give
		// "TAUB012"; this string also forms part of tag ids.
		return "TAUB"+ this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
	}


    public String getName() {
        return "TAUB" +this.getChannel(ChannelLevel.Level0)+this.getChannel(ChannelLevel.Level1);
    }

   



    
    public String getType(){
    	return "TAUB";
    }
    
    /**
     * Each ICode gets its template before it is added, and the three are added in head, body, user
     * order.
     */
    protected void initializeCode(AllocatableCodeSource codeSource){
    	ICode code = new ConfigurationCHeadCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
    	codeSource.addCode(code);
    	
    	code = new ConfigurationCBodyCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
    	codeSource.addCode(code);
    	
    	code = new ConfigurationCUserCode(this);
    	code.setTempleate(IntervaltimerPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
    	codeSource.addCode(code);
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
        IAllocatableOptionSource options = this
                .getAdapter(IAllocatableOptionSource.class);
        if(binding.getId().equals("CDRValue")){ 
        	// The cast requires the IntervalValue option's selection to be an IDynamicItem; any
        	// other type throws ClassCastException.
        	IDynamicItem item = (IDynamicItem)options.getOption("IntervalValue").getSelection();
        	long value=item.getValue();
        	// Formats as uppercase hexadecimal padded to at least four digits, so 1000 becomes
        	// "03E8"; values above 0xFFFF produce more than four digits.
        	String regValue = String.format(Locale.ENGLISH,"%04X",(Long)value);
            binding.setValue(regValue);
        }
        
        if("taubtagint".equals(binding.getId())){
        	// Stays 142 when Level0 is neither "0" nor "1". Level0 "0" with Level1 "3" gives 145,
        	// and Level0 "1" with Level1 "3" gives 259.
        	int tagintchannel = 142;
        	if("0".equals(this.getChannel(ChannelLevel.Level0))){
        		// Level1 must parse as an integer, or NumberFormatException is thrown.
        		tagintchannel += Integer.parseInt(this.getChannel(ChannelLevel.Level1));
        	}else if("1".equals(this.getChannel(ChannelLevel.Level0))){
        		tagintchannel = 256 + Integer.parseInt(getChannel(ChannelLevel.Level1));
        	}
        	binding.setValue(Integer.toString(tagintchannel));
        }
        // Runs after any value set above, and for every binding, including ids this method does
        // not handle.
        super.initializeTag(tagSource, binding);
    }

}
