/*
 * Counterpart of the TAUB class for one TAUD channel, using the TAUD binding id and the taud
 * templates. Its id and name join "TAUD" with unit and channel. Its pin hook performs the same
 * even/odd partner-channel rewrite on pinTAUD0I1. Its tag hook fills TAUDCDRValue, Channelnused
 * and taudtagint before the base implementation runs. Unlike the TAUB class, it never consults the
 * project's pin information.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4.ui.S1S4ExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDExternaleventcount extends AbstractExternaleventcount {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Shares the S1S4 settings UI with the TAUB channels.
		return new S1S4ExternaleventcountCompositeSource(this);
	}


	@Override
    protected String getBindingId() {
		return S1S4ExternaleventcountConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
    	// Unit 0 channel 3 gives "TAUD03", and getName returns the same string.
    	String id = "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
        return id;
    }

    @Override
    public String getName() {
    	String id = "TAUD" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
        return id;
    }

    @Override
    public String getType() {
        return "TAUD";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code;
        // Head, body and user code are registered in that order, each with its taud template under
        // resource/template/RH850F1KMS1S4.
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        
        String Channel_No0=this.getChannel(ChannelLevel.Level0);
        String Channel_No1=this.getChannel(ChannelLevel.Level1);
        // parseInt throws NumberFormatException if Level1 is not a decimal integer, and this
        // happens before any binding is checked.
        int Channel_NOint = Integer.parseInt(Channel_No1);
        int Channel_NOintm = Channel_NOint +1;
        int Channel_NOintn = Channel_NOint -1;
        
        if("pinTAUD0I1".equalsIgnoreCase(binding.getId())) { 
			// For unit 0, channel 6 sets "#y" to "0" and "#x" to "7", and channel 7 sets "#x" to
			// "6". Only pinTAUD0I1 is changed.
			if( Integer.parseInt(Channel_No1) % 2 ==0) {
	            binding.setFunctionId(binding.getFunctionId().replace("#y", Channel_No0).replace("#x", Integer.toString(Channel_NOintm)));
			}
			else {
	            binding.setFunctionId(binding.getFunctionId().replace("#y", Channel_No0).replace("#x", Integer.toString(Channel_NOintn)));

			}
		}
        
        // The base class receives the function id already rewritten.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
    	
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // The tag id here is TAUDCDRValue, not CDRValue. The interval is formatted as at least
        // four uppercase hex digits, so 1000 gives "03E8".
        if (binding.getId().equals("TAUDCDRValue")){
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);

        }
        
        if (binding.getId().equals("Channelnused")){
            binding.setValue(this.getChannel(ChannelLevel.Level1));
        }
        if (binding.getId().equals("taudtagint")){
        	int tagintchannel;
			// Integer division halves the channel, so channel 4 gives 8 + 2 = 10 and channel 5
			// gives 48 + 2 = 50. Consecutive even channels, or consecutive odd channels, step by
			// one.
			if( Integer.parseInt(this.getChannel(ChannelLevel.Level1)) % 2 ==0) {
	        	tagintchannel = 8 + (Integer.parseInt( this.getChannel(ChannelLevel.Level1))/2);
			}
			else {
				tagintchannel = 48 + (Integer.parseInt(this.getChannel(ChannelLevel.Level1))/2);
			}
            binding.setValue(Integer.toString(tagintchannel));
        }
        // Runs after the tag values are set, so the base implementation sees them.
        super.initializeTag(tagSource,binding);
    }
    
}
