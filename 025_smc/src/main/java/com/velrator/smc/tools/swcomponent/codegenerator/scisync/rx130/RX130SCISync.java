/*
 * Configures an SCI channel for the RX130 and derives the tag values that its generated C header,
 * body and user files use. The work mode comes from the Mode option of the context filter:
 * TransMode, RecvMode, or anything else meaning both directions. That mode decides which pins,
 * interrupts, options and multi-interrupt enables are kept or masked. initializeCode calls
 * refreshTagValues before adding code, which writes the WorkMode, CKSValue, BrrValue, MddrValue
 * and ERIPriority tags. The bitrate range and target fields are shared by refreshBitrateTag,
 * calculateBitrateRange and isValidBitrateInput, so the range must be computed before a typed
 * value is checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCIServiceUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.AbstractSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateCalculation;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.BitrateInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx130.ui.RX130SCISyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130SCISync extends AbstractSCISync
{
    /**
     * Lowest and highest bitrate accepted for typed input, derived from CountingClockB and rounded
     * to three decimals by calculateBitrateRange.
     */
    private double bitrateMin;
    private double bitrateMax;
    /**
     * Bitrate passed to BitrateCalculation. It is set from a typed value by isValidBitrateInput or
     * from a preset item id, and it keeps its last value between refreshes.
     */
    private Double target = 0.0;
    /**
     * Mode item ids matched against the selection of the Mode filter option.
     */
    private static String recvMode = "RecvMode";
    private static String tranMode = "TransMode";

    /**
     * For example, channel 6 at level 0 gives "SCI6"; getName builds the same string.
     */
    public String getId(){
        return "SCI" + getChannel( ChannelLevel.Level0 );
    }
    @Override
    protected AbstractCompositeSource initializeComposite(){
        return new RX130SCISyncCompositeSource(this);
    }

    protected String getBindingId(){
        return RX130Constants.SCISYNCBINDINGID;
    }

    public String getType(){
        return "SCI";
    }

    public String getName(){
        return "SCI" + getChannel( ChannelLevel.Level0 );
    }

    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // Tags are brought up to date from the current options before the head, body and user code
        // objects are created.
        refreshTagValues();

        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate( SCISyncPlugin.getEntry( "resource/template/RX130/sci.h" ) );
        codeSource.addCode( code );

        code = new ConfigurationCBodyCode( this );
        code.setTempleate( SCISyncPlugin.getEntry( "resource/template/RX130/sci.c" ) );
        codeSource.addCode( code );

        code = new ConfigurationCUserCode( this );
        code.setTempleate( SCISyncPlugin.getEntry( "resource/template/RX130/sci_user.c" ) );
        codeSource.addCode( code );
    }

    /**
     * TXD is bound unless the mode is RecvMode, and RXD unless it is TransMode; every other pin is
     * bound. An empty or unknown mode therefore keeps both data pins.
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        if (binding.getId().equalsIgnoreCase("TXD"))
        {
            final String activeMode = getWorkMode();
            if (!recvMode.equalsIgnoreCase(activeMode))
            {
                pinSource.addBinding(binding);
            }
        }
        else if (binding.getId().equalsIgnoreCase("RXD"))
        {
            final String activeMode = getWorkMode();
            if (!tranMode.equalsIgnoreCase(activeMode))
            {
                pinSource.addBinding(binding);
            }
        }
        else
        {
            pinSource.addBinding(binding);
        }
    }

    /**
     * Masks the FIFO options and OutActiveNum in every mode, then applies the mode-specific
     * masking. TXI and RXI priorities are masked in every mode regardless of those checks.
     * FlowControl is masked when unsupported, and the DMAC item of the data-handle options is
     * masked last.
     */
    protected void initializeOption( Option option )
    {
        if ( option.getId().equalsIgnoreCase( "FIFOMode" )
                || option.getId().equalsIgnoreCase( "TransFIFONum" )
                || option.getId().equalsIgnoreCase( "RecvFIFONum" )
                || option.getId().equalsIgnoreCase( "OutActiveNum" ) ){
            option.setMasked( true );
        }

        maskUnsupportedOptionsOfTransMode( option );

        maskUnsupportedOptionsOfRecvMode( option );
        if ( option.getId().equalsIgnoreCase( "IntTXIPriority" )
                || option.getId().equalsIgnoreCase( "IntRXIPriority" ) ){
            option.setMasked( true );
        }

        // Goes through the overridable check, so subclasses that return true keep FlowControl on
        // every channel.
        if ( option.getId().equalsIgnoreCase( "FlowControl" )
                && !isSupportHWFlowControl() )
        {
            option.setMasked( true );
        }
        maskDMACItem(option);
    }

    /**
     * Compares the mode with case-sensitive equals, unlike the other mode checks. TransMode hides
     * the receive-side multi-interrupt enables and RecvMode the transmit-side ones; any other mode
     * masks none.
     */
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        if ( tranMode.equals( getWorkMode() ) )
        {
            optionSource.getAnyOption( "MultiIntRXIEnable" ).setMasked( true );
            optionSource.getAnyOption( "MultiIntERIEnable" ).setMasked( true );
        }
        else if ( recvMode.equals( getWorkMode() ) )
        {
            optionSource.getAnyOption( "MultiIntTXIEnable" ).setMasked( true );
            optionSource.getAnyOption( "MultiIntTEIEnable" ).setMasked( true );

        }

    }

    /**
     * Only the DMAC item is masked, so TransDataHandle and RecvDataHandle stay selectable. Both
     * options are expected to contain an item with id DMAC.
     */
    protected void maskDMACItem( Option option )
    {
        if ( option.getId().equalsIgnoreCase( "TransDataHandle" )
                || option.getId().equalsIgnoreCase( "RecvDataHandle" ) )
        {
            Item dmacItem = option.getItem( "DMAC" );
            dmacItem.setMasked( true );
        }
    }

    protected boolean isSupportHWFlowControl()
    {
        // channel 6 has no flow control pin on 64- and 48-pin packages
        String channelNo = this.getChannel( ChannelLevel.Level0 );
        if ( "6".equals( channelNo ) )
        {
            // Any pin count other than 64 or 48 keeps flow control for channel 6, and other
            // channels skip the lookup entirely.
            int pinCount = SCIServiceUtility.getPinCounts( getProject() );
            if ( 64 == pinCount || 48 == pinCount )
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Only in TransMode: masks the receive-side ids RecvDataHandle, RecvConfig, IntRXIPriority,
     * RecvEnd, RecvError and ERIEnable.
     */
    private void maskUnsupportedOptionsOfTransMode( Option option )
    {
        final String activeMode = getWorkMode();
        if( tranMode.equalsIgnoreCase( activeMode ) ){
            if ( option.getId().equalsIgnoreCase( "RecvDataHandle" )
                    || option.getId().equalsIgnoreCase( "RecvConfig" )
                    || option.getId().equalsIgnoreCase( "IntRXIPriority" ) ){
                option.setMasked( true );
            }
            if ( option.getId().equalsIgnoreCase( "RecvEnd" )
                    || option.getId().equalsIgnoreCase( "RecvError" )
                    || option.getId().equalsIgnoreCase( "ERIEnable" ) ){
                option.setMasked( true );
            }
        }
    }

    /**
     * Only in RecvMode: masks the transmit-side ids TransDataHandle, TransConfig, IntTXIPriority
     * and TransEnd.
     */
    private void maskUnsupportedOptionsOfRecvMode( Option option )
    {
        final String activeMode = getWorkMode();
        if( recvMode.equalsIgnoreCase( activeMode ) ){
            if ( option.getId().equalsIgnoreCase( "TransDataHandle" )
                   || option.getId().equalsIgnoreCase( "TransConfig" ) ){
                option.setMasked( true );
            }
            if ( option.getId().equalsIgnoreCase( "IntTXIPriority" )
                    || option.getId().equalsIgnoreCase( "TransEnd" ) ){
                option.setMasked( true );
            }

        }
    }

    /**
     * TXI and TEI are bound unless the mode is RecvMode, and RXI and ERI unless it is TransMode.
     * Every other interrupt is bound, so an empty mode keeps all four.
     */
    protected void initializeInt(
            AllocatableInterruptSource interruptSource, InterruptBinding binding )
    {
        if (binding.getId().equalsIgnoreCase("TXI")
                || binding.getId().equalsIgnoreCase("TEI"))
        {
            final String activeMode = getWorkMode();
            if (!recvMode.equalsIgnoreCase(activeMode))
            {
                interruptSource.addBinding(binding);
            }
        }
        else if (binding.getId().equalsIgnoreCase("RXI")
                || binding.getId().equalsIgnoreCase("ERI"))
        {
            final String activeMode = getWorkMode();
            if (!tranMode.equalsIgnoreCase(activeMode))
            {
                interruptSource.addBinding(binding);
            }
        }
        else
        {
            interruptSource.addBinding(binding);
        }
    }

    /**
     * Writes work mode, then bitrate, then priority into the one tag source from getAdapter. An
     * invalid typed bitrate only skips the bitrate tags.
     */
    protected void refreshTagValues()
    {
        final IAllocatableTagSource tags = getAdapter( IAllocatableTagSource.class );
        refreshWorkModeTag( tags );
        refreshBitrateTag( tags );
        refreshPriorityTag( tags );
    }

    private void refreshWorkModeTag( final IAllocatableTagSource tags )
    {
        // The cast requires the WorkMode tag to be a TagBinding. TransMode maps to TRANSMIT,
        // RecvMode to RECEIVE, and any other value, including an empty string, to TRANSRECV.
        TagBinding workModeTag = (TagBinding)tags.getTag( "WorkMode" );
        final String activeMode = getWorkMode();
        // "TRANSMIT" or "RECEIVE" or "TRANSRECV"
        switch ( activeMode )
        {
        case "TransMode":
            workModeTag.setValue( "TRANSMIT" );
            break;
        case "RecvMode":
            workModeTag.setValue( "RECEIVE" );
            break;
        default:
            workModeTag.setValue( "TRANSRECV" );
            break;
        }
    }

   /**
    * Returns the selected item id of the first filter option whose id is Mode, ignoring case. It
    * returns an empty string when there is no such option, which every caller handles as the
    * both-directions case.
    */
   private String getWorkMode()
   {
       String activeMode = "";
       String filterName = "Mode";
       for ( FilterOption item:getAllocator().getContext().getFilter().getOptions() )
       {
           if ( filterName.equalsIgnoreCase( item.getId() ) )
           {
               activeMode = item.getSelection().getId();
               break;
           }
       }
       return activeMode;
   }

    private void refreshPriorityTag( final IAllocatableTagSource tags )
    {
        // setPriorityTagValue writes only when the tag id is exactly ERIPriority, taking the level
        // from the IntERIPriority option.
        TagBinding priorityTag = (TagBinding)tags.getTag( "ERIPriority" );
        setPriorityTagValue( priorityTag, "ERIPriority", "IntERIPriority" );
    }

    /**
     * Computes the range first, because isValidBitrateInput checks a typed value against it. A
     * FreeValue selection uses its typed input. Any other selection's id is parsed with
     * Long.valueOf, which throws NumberFormatException for a non-numeric id.
     */
    protected void refreshBitrateTag( IAllocatableTagSource tags )
    {
        final IAllocatableOptionSource options = this
                .getAdapter( IAllocatableOptionSource.class );
        IInputSocket clockB = options.getInputSocket( "CountingClockB" );
        // CountingClockB must hold a Double, or the cast throws ClassCastException.
        calculateBitrateRange( ((Double) clockB.getValue()).doubleValue() );
        IOption optDuty = options.getOption( "DutyCorrection" );

        IOption optBitrate = options.getOption( "Bitrate" );
        IItem val = optBitrate.getSelection();
        BitrateInfo info = new BitrateInfo();
        if ( val.getId().equalsIgnoreCase( "FreeValue" ) )
        {
            String inputStr = ((IDynamicItem)val).getInput();
            // An unparsable or out-of-range typed value returns here, so CKSValue, BrrValue and
            // MddrValue are not written on this refresh.
            if ( !isValidBitrateInput( inputStr ) )
                return;
            // A null DutyCorrection option is treated the same as duty correction being off.
            if ( optDuty != null && optDuty.isActive( "Enable" ) )
            {
                BitrateCalculation.initMinError( Double.MAX_VALUE );
                BitrateCalculation.calculateValueWithDuty( target, info,
                        ((Double) clockB.getValue()).doubleValue() );
            }
            else
            {
                BitrateCalculation.initMinError( Double.MAX_VALUE );
                BitrateCalculation.calculateWithoutDuty( target, info,
                        ((Double) clockB.getValue()).doubleValue() );
            }
        }
        else
        {
            // For example, item id 9600 gives target 9600.0. Preset values skip the range check
            // that typed values get.
            target = Long.valueOf( val.getId() ).doubleValue();
            if ( optDuty != null && optDuty.isActive( "Enable" ) )
            {
                BitrateCalculation.calculateValueWithDuty( target, info,
                        ((Double) clockB.getValue()).doubleValue() );
            }
            else
            {
                BitrateCalculation.calculateWithoutDuty( target, info,
                        ((Double) clockB.getValue()).doubleValue() );
            }
        }

        updateBitrateTag( tags, info );
    }

    /**
     * CKS values 0 to 3 select the PCLK, PCLK/4, PCLK/16 and PCLK/64 constants; any other value
     * leaves CKSValue unchanged.
     */
    private void updateBitrateTag( IAllocatableTagSource tags, BitrateInfo info )
    {
        TagBinding cksTag = (TagBinding)tags.getTag( "CKSValue" );
        if ( info.getCksValue().intValue() == 0 )
        {
            cksTag.setValue( "_00_SCI_CLOCK_PCLK" );
        }
        else if ( info.getCksValue().intValue() == 1 )
        {
            cksTag.setValue( "_01_SCI_CLOCK_PCLK_4" );
        }
        else if ( info.getCksValue().intValue() == 2 )
        {
            cksTag.setValue( "_02_SCI_CLOCK_PCLK_16" );
        }
        else if ( info.getCksValue().intValue() == 3 )
        {
            cksTag.setValue( "_03_SCI_CLOCK_PCLK_64" );
        }

        TagBinding brrTag = (TagBinding)tags.getTag( "BrrValue" );
        // Formats as at least two uppercase hex digits: 25 gives 0x19, and 300 gives 0x12C.
        String strValue = String.format( "0x%02X", info.getBrrValue() );
        brrTag.setValue( strValue );

        // MDDR is written last through an overridable hook, which RX113 replaces with an empty
        // method.
        updateMDDRTag( tags, info );
    }

    protected void updateMDDRTag( IAllocatableTagSource tags, BitrateInfo info )
    {
        TagBinding mddrTag = (TagBinding)tags.getTag( "MddrValue" );
        // Same formatting as BRR; for example, 200 gives 0xC8.
        String strValue = String.format( "0x%02X", info.getMddrValue() );
        mddrTag.setValue( strValue );
    }

    private void setPriorityTagValue( TagBinding binding, String bindingID,
            String optionID )
    {
        final IAllocatableOptionSource options = this
                .getAdapter( IAllocatableOptionSource.class );
        if ( binding.getId().equals( bindingID ) )
        {
            String strID = options.getOption( optionID ).getSelection()
                    .getId();
            // The level is the text from index 5 on. If that text is 15, level is 15 and the value
            // becomes _0F_SCI_PRIORITY_LEVEL15. An id of five characters or fewer, or a
            // non-numeric tail, makes this line throw.
            int level = Integer.parseInt( strID.substring( 5 ) );
            String levelVal = "_" + String.format( "%02X", level )
                    + "_SCI_PRIORITY_LEVEL" + strID.substring( 5 );
            binding.setValue( levelVal );
        }
    }

    private void calculateBitrateRange( double frequency )
    {
        final IAllocatableOptionSource options = this
                .getAdapter( IAllocatableOptionSource.class );
        IOption optDuty = options.getOption( "DutyCorrection" );
        // With duty correction on, the range is f/131072 to f*255/2048. With f = 32000000 that
        // gives 244.141 to 3984375.0.
        if ( optDuty != null && optDuty.isActive( "Enable" ) )
        {
            bitrateMin = frequency / 131072;
            bitrateMax = frequency * 255 / 2048;
        }
        else
        {
            // With duty correction off, the range is f/65536 to f/4. With f = 32000000 that gives
            // 488.281 to 8000000.0 after rounding.
            bitrateMin = frequency / 65536;
            bitrateMax = frequency / 4;
        }
        // Rounds to three decimals, for example 488.28125 to 488.281.
        bitrateMin = Math.round( bitrateMin * 1000 ) / 1000.0;
        bitrateMax = Math.round( bitrateMax * 1000 ) / 1000.0;
    }

    /**
     * Parses a 0x or 0X prefix with Long.decode and anything else with Double.parseDouble; for
     * example, 0x2580 gives 9600.0. The parsed value is stored in target even when it lies outside
     * [bitrateMin, bitrateMax], in which case the method returns false. Unparsable text returns
     * false and leaves target unchanged.
     */
    private boolean isValidBitrateInput( String strValue )
    {
        try
        {
            if ( strValue.startsWith( "0x" ) || strValue.startsWith( "0X" ) )
            {
                target = Long.decode( strValue ).doubleValue();
            }
            else
            {
                target = Double.parseDouble( strValue );
            }
            if ( bitrateMin <= target && target <= bitrateMax )
                return true;
        }
        catch ( NumberFormatException e )
        {
            return false;
        }
        return false;
    }

}
