/*
 * Shared behaviour for timer input-interval allocatables. Each choice depends on whether getId
 * contains TAUB, TAUD or TAUJ, and on the Level0 (unit) and Level1 (channel) strings; for example,
 * the S1S4 subclass produces "TAUJ02". The class filters which clock requirements are registered
 * and fills placeholders in option and item names. It also masks options that do not apply to a
 * unit or channel, and chooses the settings ID. For each option, initializeOption renames first
 * and then masks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.ui.InputtimerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractInputinterval extends EditorGeneratedAllcatable
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Default panel source; the S1S4 TAUJ subclass replaces it.
        return new InputtimerCompositeSource(this);
    }
    protected void initializeInputBinding( AllocatableDependenceSource dependenceSource, RequirementBinding binding )
    {
        // A TAUJ allocatable keeps only one clock requirement: CKtaujinput for units 0 and 2, or
        // CountingCKSCLKIPERI1 for units 1 and 3. All other bindings are dropped. Allocatables
        // that are not TAUJ register every binding.
        if( getId().contains("TAUJ"))
        {
            if(("0".equals(getChannel(ChannelLevel.Level0))||"2".equals(getChannel(ChannelLevel.Level0))) && "CKtaujinput".equals(binding.getId()))
            {
                dependenceSource.addRequirement( binding );
            }
            if(("1".equals(getChannel(ChannelLevel.Level0))||"3".equals(getChannel(ChannelLevel.Level0))) && "CountingCKSCLKIPERI1".equals(binding.getId()))
            {
                dependenceSource.addRequirement( binding );
            }
        }
        else
        {
            dependenceSource.addRequirement( binding );
        }
    }
    protected void initializeOption( Option option )
    {
        String channelNo = getChannel( ChannelLevel.Level1 );
        String unitNo = getChannel( ChannelLevel.Level0 );
        // Both channel strings must parse as integers, or NumberFormatException stops option
        // setup; this parsing runs for every option, not only the options that use the numbers.
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint+1;
        int channelNOintn = channelNOint-1;
        int unitNotauj = Integer.parseInt(unitNo)+1;
        if( "Replaceinput".equals( option.getId() ))
        {
            String cbinputtext = option.getName();
            // #n becomes the unit, #p the channel and #q the paired channel. An even channel pairs
            // with the next one and an odd channel with the previous one, so channel 4 gives #q 5
            // and channel 5 gives #q 4.
            if(channelNOint%2 == 0)
            {
                option.setName(cbinputtext.replace("#n", unitNo).replace("#q",Integer.toString(channelNOintm)).replace("#p", channelNo));
            }
            else
            {
                option.setName(cbinputtext.replace("#n", unitNo).replace("#q",Integer.toString(channelNOintn)).replace("#p", channelNo));
            }
        }
        // isOptionOrDirectory is tested first, so getItem("taujout") is reached only for the
        // TAUJTTINselection option; there #n becomes the unit plus one, so unit "0" shows "1".
        if(getId().contains("TAUJ") && isOptionOrDirectory( option ))
        {
            String taujinput = option.getItem("taujout").getName();
            option.getItem( "taujout" ).setName(taujinput.replace("#n", Integer.toString(unitNotauj)));
        }
        if(getId().contains("TAUB") && (option.getId().contains("Bauevalue"))){
            option.setMasked(true);
        }
        // Masking runs after the renames above.
        initializeOptionTAUJ(option);
    }

    /**
     * For any TAUJ, masks the Replaceinput option. Masks TAUJTTINselection except on TAUJ02,
     * TAUJ03, TAUJ22 and TAUJ23, the four IDs whose S1S4 pin depends on it. On TAUJ22 and TAUJ23
     * it also masks that option's taujrtc item.
     */
    private void initializeOptionTAUJ(Option option){
        if(getId().contains("TAUJ") && "Replaceinput".equals( option.getId() )){
            option.setMasked(true);
        }
        if(isOptionOrDirectoryTAUJ() && isOptionOrDirectory(option)){
            option.setMasked(true);
        }
        if((getId().contains("TAUJ22")||getId().contains("TAUJ23"))&&isOptionOrDirectory(option)){
            option.getItem("taujrtc").setMasked(true);
        }
    }
    /**
     * True unless the ID contains one of the four names that keep the TTIN selection; the caller
     * also requires the option itself to be TAUJTTINselection.
     */
    private boolean isOptionOrDirectoryTAUJ(){
        String tauname = getId();
        return !(tauname.contains("TAUJ02")||tauname.contains("TAUJ03")||tauname.contains("TAUJ22")||tauname.contains("TAUJ23"));
    }

    private static boolean isOptionOrDirectory( Option option )
    {
        // && short-circuits, so getItem is called only on the TAUJTTINselection option and never
        // on other options.
        if("TAUJTTINselection".equals(option.getId()) && "taujout".equals(option.getItem("taujout").getId())){
            return true;
        }
        return false;
    }

    protected String getSettingId()
    {
        // TAUB, and any ID that matches none of the three prefixes, share the ip1 settings ID;
        // TAUD and TAUJ each get their own.
        String ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1";
        if(getId().contains("TAUB"))
        {
            ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1";

        }
        else if(getId().contains("TAUD"))
        {
            ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.taud.ip1";

        }
        else if(getId().contains("TAUJ"))
        {
            ip = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.tauj.ip1";

        }
        return ip;
    }
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
    {
        return new PinSettingProblemChecker( this );
    }
    protected String parseChannel( String string )
    {
        // Replaces the Level0 placeholder first and then the Level1 placeholder with this
        // allocatable's channel strings.
        return string.replace( ChannelLevel.Level0.subSequence(), getChannel( ChannelLevel.Level0 ) ).replace( ChannelLevel.Level1.subSequence(), getChannel( ChannelLevel.Level1 ) );
    }
}
