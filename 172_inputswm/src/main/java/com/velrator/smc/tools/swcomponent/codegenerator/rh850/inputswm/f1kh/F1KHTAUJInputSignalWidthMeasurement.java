/*
 * Configures one TAUJ channel of the F1KH device for input signal width measurement by overriding
 * the hooks of AbstractInputSignalWidthMeasurement. The unit and channel numbers from getChannel
 * at levels 0 and 1 drive most of it. They form the id and name, decide the condition on the
 * pinTAUJ0I0 binding, and pick the base that the channel is added to for the taujtagint tag. The
 * class also masks the sampling options and registers the tauj header, body and user templates.
 * Its composite source creates the TAUJ panel, whose initializeUI sets the combo box widths.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.f1kh.ui.F1KHTAUJInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip1.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
*
* F1KH TAUJ Input Signal Width Measurement class
*/
@SuppressWarnings("restriction")
public class F1KHTAUJInputSignalWidthMeasurement extends AbstractInputSignalWidthMeasurement {

    /**
    * type (name) 'TAUJ'
    */
    private static final String TAUJ_NAME = "TAUJ";

    /**
     * number of TAUJ0 starting interrupt vector
     */
     private static final int TAUJ0_INT_BASE_NUM = 80;
     /**
     * number of TAUJ1 starting interrupt vector
     */
     private static final int TAUJ1_INT_BASE_NUM = 168;
     /**
     * number of TAUJ2 starting interrupt vector
     */
     private static final int TAUJ2_INT_BASE_NUM = 277;
     /**
     * number of TAUJ3 starting interrupt vector
     */
     private static final int TAUJ3_INT_BASE_NUM = 281;

     /**
     * {@inheritDoc}
     */
     @Override
     protected AbstractCompositeSource initializeComposite() {
         return new F1KHTAUJInputSignalWidthCompositeSource(this);
     }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        // Fixed binding id for the F1KH TAUJ variant; only its last segment differs from the TAUJ
        // id held in S1S4InputSignalWidthMeasurementConstants.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputsignalwidthmeasurement.tauj.ip1.f1kh";
    }

    @Override
    public String getId() {
        // Unit then channel with no separator, so unit 1 channel 2 gives TAUJ12; initializePin
        // tests ids built this way.
        return TAUJ_NAME+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        // Returns the same string as getId.
        return TAUJ_NAME+getChannel(ChannelLevel.Level0)+getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return TAUJ_NAME;
    }

    /**
     * The TAUJ has no digital noise filter: the shared setting's sample options are masked, so
     * the panel, which disposes its noise filter group for TAUJ units, finds them absent.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // The result of getAnyOption is used without a null check, so both options must be present
        // once the superclass has initialized the source.
        optionSource.getAnyOption("SampleNum").setMasked(true);
        optionSource.getAnyOption("SampleFrequency").setMasked(true);
    }

    /**
     * initialize pin source
     *
     * @param pinSource pin source
     * @param binding binding
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        String tauname = this.getId();
        // Only the pinTAUJ0I0 binding is changed; every other binding goes to the superclass
        // untouched.
        if( "pinTAUJ0I0".equalsIgnoreCase(binding.getId()))
        {
            // This is a substring test on the id. Units 0 and 2 with channels 2 or 3 get a
            // SelectionCondition built from TAUJTTINselection and taujport, while all other
            // channels get a TrueCondition.
            if( tauname.contains("TAUJ02") || 
                tauname.contains("TAUJ03") ||     
                tauname.contains("TAUJ22") ||
                tauname.contains("TAUJ23"))
            {
                binding.setCondition(new SelectionCondition("TAUJTTINselection","taujport"));
            }
            else
            {
                binding.setCondition(new TrueCondition());
            }
        }
        // The condition is set before this call, so the superclass receives the binding with it
        // already in place.
        super.initializePin(pinSource, binding);
    }
         
    /**
     * {@inheritDoc}
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Head, body and user code are added in this order, each taking its template from the
        // RH850F1KH folder of the plugin.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850F1KH/tauj.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputSignalWidthMeasurementPlugin.getEntry("resource/template/RH850F1KH/tauj_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        if( "taujtagint".equals(binding.getId())){
            // The value starts at the TAUJ0 base, so a unit number other than 0 to 3 leaves it at
            // 80 with no channel added.
            int tagintchannel = TAUJ0_INT_BASE_NUM;
            if( "0".equals(getChannel(ChannelLevel.Level0))){
                // Each branch adds the channel to its unit's base, so unit 1 channel 2 gives 168 +
                // 2 = 170. parseInt throws NumberFormatException if the channel is not a decimal
                // number.
                tagintchannel = TAUJ0_INT_BASE_NUM+Integer.parseInt(getChannel(ChannelLevel.Level1));    //80
            } else if( "1".equals(getChannel(ChannelLevel.Level0))){
                tagintchannel = TAUJ1_INT_BASE_NUM+Integer.parseInt(getChannel(ChannelLevel.Level1));    //168
            } else if( "2".equals(getChannel(ChannelLevel.Level0))){
                tagintchannel = TAUJ2_INT_BASE_NUM+Integer.parseInt(getChannel(ChannelLevel.Level1));    //277
            } else if( "3".equals(getChannel(ChannelLevel.Level0))){
                tagintchannel = TAUJ3_INT_BASE_NUM+Integer.parseInt(getChannel(ChannelLevel.Level1));    //281
            }
            // Written as a decimal string before the superclass handles the binding.
            binding.setValue(Integer.toString(tagintchannel));
        }
        super.initializeTag(tagSource, binding);
    }
 
}
