/*
 * Configures an SCI smart card channel for the RX671 on top of the RX71M behaviour, trimming
 * features for channels 2 and 3 on 64 and 48 pin packages. On those packages, option setup masks
 * the GSM mode and three SCK pin functions, pin setup skips the SCK2 and SCK3 pins, and tag setup
 * skips four tags listed in cutTags64_48pin. getGroupName and updateBCP2ByteTag pick the interrupt
 * group and the regSS2_bit value from the channel number and the ress value. initializeCode stores
 * the tag source in tags, refreshes the bitrate tags, then registers header, body and user code
 * from the RX66T templates.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx671;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.ui.RX66TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX671SCI extends RX71MSCI
{
    /**
     * PinFunction items masked for channels 2 and 3 when the package has 64 or 48 pins.
     */
    protected String[] sckFunc64_48pinMask = { "FixHigh", "FixLow", "ClockOutput" };

    /**
     * Tag ids that cutTags matches, exactly and case-sensitively, to drop them for channels 2 and
     * 3 on 64 and 48 pin packages.
     */
    protected String[] cutTags64_48pin =
    { "clockOutput", "outputFixedLow",
            "outputFixedHigh", "GSMMode" };

    @Override
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        super.initializeOptionSource( optionSource );
        // Masking runs after the inherited setup, so the GSM and PinFunction options already exist
        // when it looks them up.
        mask64_48pin( optionSource );
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX66TSCICompositeSource( this );
    }

    /**
     * <br>
     * Masks of GSM and SCK option for channels 2 and 3 when pin count is 64 or 48.<br>
     * 
     * @param optionSource OptionSource
     */
    protected void mask64_48pin( AllocatableOptionSource optionSource )
    {
        // Both tests must hold: for example, channel "2" at 64 pins is masked, while channel "2"
        // at 100 pins or channel "1" at 48 pins is left alone.
        if( ( 64 == pinCount.intValue() || 48 == pinCount.intValue() )
                && ( "2".equals( chanNo ) || "3".equals( chanNo ) ) )
        {
            Option gsmOpt = optionSource.getOption( "GSM" );
            // Only the GSMMode item is masked; the rest of the GSM option stays available.
            maskOptItem( gsmOpt, "GSMMode" );

            Option sckFuncOpt = optionSource.getOption( "PinFunction" );
            maskOptItems( sckFuncOpt, sckFunc64_48pinMask );
        }
    }

    /**
     * <br>
     * In 64 and 48 pin parts the SCK2 and SCK3 pins are not set<br>
     * <br>
     * {@inheritDoc}
     */
    @Override
    protected void initializePin( AllocatablePinSource pinSource, PinBinding binding )
    {
        String pin = binding.getFunctionId();

        // The pin is passed on unless both conditions hold: at 64 pins SCK2 is skipped, at 64 pins
        // SCK1 is passed on, and at 100 pins SCK2 is passed on. Unlike the mask and tag rules,
        // this test does not check chanNo.
        if( ( 64 != pinCount.intValue() && 48 != pinCount.intValue() )
                || !( "SCK2".equals( pin ) || "SCK3".equals( pin ) ) )
        {
            super.initializePin( pinSource, binding );
        }
    }

    /**
     * <br>
     * Updates the tag value and skips tags cut in 64 and 48 pin parts<br>
     * 
     * @param tagSource AllocatableTagSource
     * @param binding TagBinding
     */
    @Override
    protected void initializeTag( AllocatableTagSource tagSource, TagBinding binding )
    {
        // The value is updated before the cut test, so a cut tag is still updated but never
        // reaches the inherited registration.
        updateTagValue( binding );

        if( !cutTags( binding ) )
        {
            super.initializeTag( tagSource, binding );
        }
    }

    /**
     * Checks whether the tag is cut for channels 2 and 3 in 64 and 48 pin parts
     * 
     * @param binding tag to check
     * @return true if the tag is cut
     */
    protected boolean cutTags( TagBinding binding )
    {
        // Stays false for any other package size or channel, so the loop only runs in the trimmed
        // case.
        boolean cut = false;

        if( ( 64 == pinCount.intValue() || 48 == pinCount.intValue() )
                && ( "2".equals( chanNo ) || "3".equals( chanNo ) ) )
        {

            // Stops at the first match; for example, id "GSMMode" on channel 3 at 48 pins returns
            // true.
            for( String cutTag : cutTags64_48pin )
            {
                if( binding.getId().equals( cutTag ) )
                {
                    cut = true;
                    break;
                }
            }
        }

        return cut;
    }

    @Override
    protected String getGroupName()
    {
        // Channels 8 and 9 use BL1, 10 and 11 use AL0, and any other channel, including null,
        // keeps BL0.
        String grpPri = "BL0";

        if( new String( "8" ).equals( chanNo ) || new String( "9" ).equals( chanNo ) )
        {
            grpPri = "BL1";
        }
        else if( new String( "10" ).equals( chanNo ) || new String( "11" ).equals( chanNo ) )
        {
            grpPri = "AL0";
        }

        return grpPri;
    }

    @Override
    protected void updateBCP2ByteTag( BitrateValueCalculator calculator )
    {
        TagBinding ress2BCPTag = (TagBinding) tags.getTag( "regSS2_bit" );
        int resS2 = calculator.getRessValue();
        // ress 64 gives "1U" and 512 gives "0U"; a value in neither set, such as 100, leaves the
        // tag's previous value.
        if( resS2 == 32 || resS2 == 64 || resS2 == 256 || resS2 == 372 )
        {
            ress2BCPTag.setValue( "1U" );
        }
        else if( resS2 == 93 || resS2 == 128 || resS2 == 186 || resS2 == 512 )
        {
            ress2BCPTag.setValue( "0U" );
        }
    }

    @Override
    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // The tag source goes into tags before updateBitrateTags, because updateBCP2ByteTag reads
        // regSS2_bit from that field.
        tags = getAdapter( IAllocatableTagSource.class );
        updateBitrateTags();

        ICode code = new ConfigurationCHeadCode( this );
        // The RX66T templates are used for all three outputs, added in the order header, C body,
        // user file.
        code.setTempleate( SCIPlugin.getEntry( "resource/template/RX66T/scismartcard.h" ) );
        codeSource.addCode( code );

        code = new RX651SCIConfigCBodyCode( this );
        code.setTempleate( SCIPlugin.getEntry( "resource/template/RX66T/scismartcard.c" ) );
        codeSource.addCode( code );
        code = new ConfigurationCUserCode( this );
        code.setTempleate( SCIPlugin.getEntry( "resource/template/RX66T/scismartcard_user.c" ) );
        codeSource.addCode( code );
    }
}
