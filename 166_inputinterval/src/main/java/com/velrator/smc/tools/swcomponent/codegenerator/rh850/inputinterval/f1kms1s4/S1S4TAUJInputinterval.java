/*
 * Configures code generation for one TAUJ unit and channel on this device. The Level0 (unit) and
 * Level1 (channel) strings form the ID, and every decision below depends on them: unit "1" with
 * channel "2" gives "TAUJ12". The class supplies its own settings panel source and registers three
 * C templates. It also adjusts pin conditions and tag values on each binding before handing the
 * binding to AbstractInputinterval. The superclass call always comes last, so it receives the
 * binding after the changes made here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4.ui.S1S4TAUJInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUJInputinterval extends AbstractInputinterval
{
    /**
     * Base numbers for the taujtagint tag, one for each Level0 unit from 0 to 3; the Level1
     * channel number is added to the base, so unit 2 with channel 1 gives 277 + 1 = 278.
     */
    public  final static int INTERRUPNUM0 = 80;
    public  final static int INTERRUPNUM1 = 168;
    public  final static int INTERRUPNUM2 = 277;
    public  final static int INTERRUPNUM3 = 281;
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Replaces the superclass's default panel source with the TAUJ one, which builds a panel
        // scaled to the font.
        return new S1S4TAUJInputintervalCompositeSource(this);
    }
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.tauj.ip1.f1kms1s4";
    }
    public String getId()
    {
        // The ID is "TAUJ" followed by the Level0 and Level1 strings, so "0" and "3" give
        // "TAUJ03"; the substring tests in this class and in the superclass depend on this form,
        // and getName returns the same text.
        return "TAUJ" + getChannel( ChannelLevel.Level0) + getChannel( ChannelLevel.Level1);
    }
    public String getName()
    {
        return "TAUJ" + getChannel( ChannelLevel.Level0) + getChannel( ChannelLevel.Level1);
    }
    public String getType()
    {
        return "TAUJ";
    }
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String tauname = getId();
        if("pinTAUJ0I0".equalsIgnoreCase(binding.getId())){
            // On TAUJ02, TAUJ03, TAUJ22 and TAUJ23 the pin is used only while option
            // TAUJTTINselection is set to taujport; on other IDs the pin is always enabled, and
            // the superclass masks that option for those IDs.
            if(tauname.contains("TAUJ02")||tauname.contains("TAUJ03")||tauname.contains("TAUJ22")||tauname.contains("TAUJ23")){
                binding.setCondition(new SelectionCondition("TAUJTTINselection", "taujport"));
            } else{
                binding.setCondition(new TrueCondition());
            }
        }
        super.initializePin(pinSource,binding);
    }
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Registers the header, body and user C templates, in that order, each tied to this
        // allocatable.
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
        codeSource.addCode(code);;
    }
    @Override
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding )
    {
        IAllocatableOptionSource options = this.getAdapter( IAllocatableOptionSource.class );

        if(binding.getId().equals("TAUJCDRValue")){
            IDynamicItem item = (IDynamicItem) options.getOption( "IntervalValue" ).getSelection();
            long value = item.getValue();
            // %04X writes uppercase hex padded to at least four digits, so 1000 becomes "03E8";
            // values above 0xFFFF simply produce more digits.
            String regValue = String.format( java.util.Locale.ENGLISH,"%04X", value );
            binding.setValue( regValue );
        }
        if(binding.getId().equals("Channelnused")){
            binding.setValue(getChannel(ChannelLevel.Level1));
        }
        if(binding.getId().equals("taujtagint")){
            // The value stays 142 unless Level0 is "0" to "3"; otherwise it is that unit's base
            // plus the channel, so unit "3" with channel "1" gives 281 + 1 = 282. parseInt throws
            // NumberFormatException if the channel is not numeric.
            int iNTERRUPNUM = 142;
            if("0".equals(getChannel(ChannelLevel.Level0))){
                iNTERRUPNUM = INTERRUPNUM0 + Integer.parseInt(getChannel(ChannelLevel.Level1));
            }else if("1".equals(getChannel(ChannelLevel.Level0))){
                iNTERRUPNUM = INTERRUPNUM1 + Integer.parseInt(getChannel(ChannelLevel.Level1));
            }else if("2".equals(getChannel(ChannelLevel.Level0))){
                iNTERRUPNUM = INTERRUPNUM2 + Integer.parseInt(getChannel(ChannelLevel.Level1));
            }else if("3".equals(getChannel(ChannelLevel.Level0))){
                iNTERRUPNUM = INTERRUPNUM3 + Integer.parseInt(getChannel(ChannelLevel.Level1));
            }
            binding.setValue(Integer.toString(iNTERRUPNUM));
        }
        // Runs for every tag, after any value set above.
        super.initializeTag(tagSource,binding);
    }


}
