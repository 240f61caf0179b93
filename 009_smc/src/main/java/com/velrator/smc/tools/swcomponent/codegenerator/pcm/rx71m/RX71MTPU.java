/*
 * Prepares the RX71M TPU phase-counting component for code generation. While tags are built, it
 * adds interrupt-priority bindings and sets group numbers that depend on the channel. During code
 * generation, it writes register values, interrupt vector numbers and source-register names into
 * tags. It then attaches the header, body and user C templates. Vector numbers come from the
 * project's interrupt information service, and pin setup skips the clock pins that clash with the
 * selected channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip3.AbstractTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx71m.ui.RX71MTPUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.osgi.framework.ServiceReference;

public class RX71MTPU extends AbstractTPU
{
    /**
     * Id returned by getBindingId.
     */
    protected static final String BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.pcm.tpu.rx71m";

    /**
     * Each map goes from a channel number string to a hex group-number string for one interrupt.
     * Only channels "1", "2", "4" and "5" have entries, so any other channel makes get return
     * null, and that null becomes the tag value.
     */
    protected Map<String, String> tgiaSrcNo = new HashMap<String, String>( );
    protected Map<String, String> tgibSrcNo = new HashMap<String, String>( );
    protected Map<String, String> tcivSrcNo = new HashMap<String, String>( );
    protected Map<String, String> tciuSrcNo = new HashMap<String, String>( ); 
    
    /**
     * Tag source shared by the helpers below. It is set in initializeTags and assigned again
     * through the adapter in initializeCode.
     */
    protected AllocatableTagSource tagSource; 
    
    @Override
    protected AbstractCompositeSource initializeComposite( )
    {
        return new RX71MTPUCompositeSource( this );
    }
   
    protected String getBindingId( )
    {
        return BINDING;
    }
    
    @Override
    protected AllocatableTagSource initializeTags( )
    {
        // addPriTags and setPERIBIntSrcNo both write into tagSource, so the field must be assigned
        // before they run.
        tagSource = super.initializeTags();
        
        addPriTags("TGIA_PRIORITY", "IntAPriority");
        addPriTags("TGIB_PRIORITY", "IntBPriority");
        addPriTags("TCIV_PRIORITY", "IntVPriority");
        addPriTags("TCIU_PRIORITY", "IntUPriority");
        
        //Add Group No Tag 
        setPERIBIntSrcNo();
        
        return tagSource;
    }
    
    /**
     * Adds one binding per VALS_PRI entry, all under the same key. Each id is the key plus the
     * index, and each binding is selected when option priId equals VALS_PRI[i]. For example, i =
     * 10 gives the value "_0A_TPU_PRIORITY_LEVEL10".
     */
    protected void addPriTags(String tagKey, String priId )
    {
        for( int i = 0; i < VALS_PRI.length; i++ )
        {
            TagBinding tag = new TagBinding( );
            tag.setId( tagKey + i );
            tag.setKey( tagKey );
            String value = "_0" +  String.format( Locale.ENGLISH, "%01X", i ) + "_TPU_PRIORITY_LEVEL" + i;
            tag.setValue( value );
            SelectionCondition cond = new SelectionCondition( priId, VALS_PRI[i] );
            tag.setCondition( cond );
            tagSource.addBinding( tag );
        }
    }    
    
    /**
     * Fills the four group-number maps, then copies the entries for the current Level0 channel
     * into the four GroupNo tags, which the superclass tag setup is expected to have created.
     */
    protected void setPERIBIntSrcNo( )
    {
        tgiaSrcNo.put("1", "14"); tgibSrcNo.put("1", "15"); tcivSrcNo.put("1", "16"); tciuSrcNo.put("1", "17");
        tgiaSrcNo.put("2", "18"); tgibSrcNo.put("2", "19"); tcivSrcNo.put("2", "1A"); tciuSrcNo.put("2", "1B");
        tgiaSrcNo.put("4", "21"); tgibSrcNo.put("4", "22"); tcivSrcNo.put("4", "23"); tciuSrcNo.put("4", "24");
        tgiaSrcNo.put("5", "25"); tgibSrcNo.put("5", "26"); tcivSrcNo.put("5", "27"); tciuSrcNo.put("5", "28");
        
        // For example, channel "2" sets TGIA to "18", TGIB to "19", TCIV to "1A" and TCIU to "1B".
        String chanNo = getChannel( ChannelLevel.Level0 );
        TagBinding tag = tagSource.getTag( "TGIA_GroupNo" );
        tag.setValue( tgiaSrcNo.get( chanNo ) );
        
        tag = tagSource.getTag( "TGIB_GroupNo" );
        tag.setValue( tgibSrcNo.get( chanNo ) );
        
        tag = tagSource.getTag( "TCIV_GroupNo" );
        tag.setValue( tcivSrcNo.get( chanNo ) );
        
        tag = tagSource.getTag( "TCIU_GroupNo" );
        tag.setValue( tciuSrcNo.get( chanNo ) );
        
    }
    
    /**
     * All tag values are set before the templates are added, so the generated code sees final
     * register values, vector numbers and source registers.
     */
    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // Takes the tag source from the adapter rather than trusting the field, so the writes
        // below go to the source the adapter currently returns.
        this.tagSource = (AllocatableTagSource) getAdapter( IAllocatableTagSource.class );
        
        //Set TGRA&TGRB Setting register value
        setRegValue( "TGRAValue" );
        setRegValue( "TGRBValue" );
        
        //Update IntVectNo and Source Register        
        updateIntVectNoSrcReg( "TGIA_VectNo", "TGIA_SLIBR", "TGIA" );
        updateIntVectNoSrcReg( "TGIB_VectNo", "TGIB_SLIBR", "TGIB" );
        updateIntVectNoSrcReg( "TCIV_VectNo", "TCIV_SLIBR", "TCIV" );
        updateIntVectNoSrcReg( "TCIU_VectNo", "TCIU_SLIBR", "TCIU" );
        
        //Generate .h .c code
        ICode code = new ConfigurationCHeadCode( this );
        code.setTempleate(  PCMPlugin.getEntry( "resource/template/RX71M/tpu.h" ) );
        codeSource.addCode( code );
        
        code = new ConfigurationCBodyCode( this );
        code.setTempleate( PCMPlugin.getEntry( "resource/template/RX71M/tpu.c" ) );
        codeSource.addCode( code );
        
        code = new ConfigurationCUserCode( this );
        code.setTempleate( PCMPlugin.getEntry( "resource/template/RX71M/tpu_user.c" ) );
        codeSource.addCode( code );
    }
    
    /**
     * The option id and the tag id are the same string. The selected DynamicItem value is written
     * as at least four uppercase hex digits, so 1000 becomes "03E8".
     */
    protected void setRegValue( String id )
    {
        //Get UI Control
        IAllocatableOptionSource options = getAdapter( IAllocatableOptionSource.class );        
        DynamicItem item = (DynamicItem) options.getOption( id ).getSelection();

        //Set Register Value
        TagBinding tag = tagSource.getTag( id );
        String tagValue = String.format( Locale.ENGLISH, "%04X", item.getValue() );
        tag.setValue( tagValue );
    }
    
    /**
     * Follows the chain from interrupt binding to function id to vector number to source register.
     * When no vector is found, both tags get an empty string, because getSourceRegisterPERIB maps
     * "" to "".
     */
    protected void updateIntVectNoSrcReg( String tagVectNo, String tagSrcReg, String intId )
    {
        IAllocatableInterruptSource intSource = getAdapter( IAllocatableInterruptSource.class );

        //Update Interrupt Vector Number
        TagBinding tag = tagSource.getTag( tagVectNo );
        String intFunId = intSource.getBinding( intId ).getFunctionId();
        String vectNo = getVectNumberOfDynamicInterrupt( intFunId );
        tag.setValue( vectNo );
        
        //Update Source register        
        tag = tagSource.getTag( tagSrcReg );
        tag.setValue( getSourceRegisterPERIB( vectNo ));
    }
    
    /**
     * Fetches the project's interrupt list on every call and releases the service reference before
     * iterating. Each entry is cast to the RX600 type. The method returns the first allocated
     * vector found among dynamic interrupts, or "" if none matches.
     */
    protected String getVectNumberOfDynamicInterrupt( String intFunId )
    {
        ServiceReference<IInterruptInformationService> reference = 
                PCMPlugin.getContext().getServiceReference( IInterruptInformationService.class );
        IInterruptInformationService interruptInfoService = 
                PCMPlugin.getContext().getService( reference );
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IInterruptInformationServiceEntry intServiceEntry = 
                interruptInfoService.getServiceEntry( smcProject );
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.getInterrupts();
        PCMPlugin.getContext().ungetService( reference );
        for( IInterruptInformation intItem : interruptInfos )
        {
            // Every entry in the collection is cast, so a non-RX600 entry would throw
            // ClassCastException here.
            IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation)intItem; 
            if( intRX600Item.getType() == InterruptType.Dynamic )
            {//for Dynamic interrupt process 
                String vecNo = getRX600DynamicIntNo( intFunId, intRX600Item );
                if( !vecNo.isEmpty() )
                {//Found interrupt item.
                    return vecNo;
                }
            }
        }
        
        return "";
    }
    
    /**
     * Returns the decimal allocation number of the first dynamic function whose id matches and
     * that has an allocation. Matching functions without an allocation are skipped.
     */
    protected String getRX600DynamicIntNo( String intFunId, IRX600InterruptInformation intItem )
    {
        for( IRX600InterruptFunction funcItem : intItem.getDynamicFunctions() )
        {
            if( funcItem.getId().equals( intFunId ) && funcItem.getAllocate() != null )
            {
                return String.valueOf( funcItem.getAllocate().getNumber() );
            }
        }
        return "";
    }
    
    /**
     * Picks the source-register name from the vector range: for example, 130 gives "SLIBXR", 150
     * gives "SLIBR" and 100 gives "".
     */
    private String getSourceRegisterPERIB( String vectInt )
    {
        int vectNo = 0;
        try
        {
            // Non-numeric input, including "", leaves vectNo at 0, which lies outside both ranges
            // and yields "".
            vectNo = Integer.parseInt( vectInt );
        }
        catch( NumberFormatException e )
        {
            // not a number: no source register
        }
        
        if( 128 <= vectNo && vectNo <= 143 )
        {
            return "SLIBXR";
        }
        else if( 144 <= vectNo && vectNo <= 207 )
        {
            return "SLIBR";
        }
        
        return "";
    }
    
    /**
     * On channels 1 and 5 the TCLKC and TCLKD pins are left uninitialized, and on channels 2 and 4
     * TCLKA and TCLKB are. Every other pin and channel goes to the superclass.
     */
    @Override
    protected void initializePin( AllocatablePinSource pinSource,
            PinBinding binding )
    {
        // disable all conflicts pin setting
        String chanNo = getChannel( ChannelLevel.Level0 );
        String id = binding.getId();
        if( ( "1".equals( chanNo ) || "5".equals( chanNo ) ) &&( id.equals( "PinTCLKC" ) || id.equals( "PinTCLKD" ) ) )
        {
            return;
        }
        else if( ( "2".equals( chanNo ) || "4".equals( chanNo ) ) &&( id.equals( "PinTCLKA" ) || id.equals( "PinTCLKB" ) ) )
        {
            return;
        }
        
        super.initializePin( pinSource, binding );
    }
}
