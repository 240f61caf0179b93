/*
 * Validates and stores the next-channel number of a chained DTC channel and keeps a chain record
 * shared with sibling channels in step with it. registerCalculateTriggers finds the chainFunction
 * peer option and the parent's IChainInfo. calculateInput parses the input, range-checks it and
 * rejects channels already in the chain, then calls updateChainInfo before setInput. The register
 * value is the input itself, and the shown value falls back to the item default when an Error
 * issue is set.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.issue.SeverityType;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.InputInvalidIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IntegerFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Locale;

public class NextChannelvalueCalculator extends AbstractItemValueCalculator
{
    /**
     * Length passed to DTCUtility.toHexStr when building the shown value.
     */
    private static final int  EFFECTIVE_LENGTH = 0;

    private IOption           chainFunctionOpt;
    private IChainInfo        chainInfo;

    @Override
    protected void registerCalculateTriggers( ) {
        super.registerCalculateTriggers( );

        // Registering chainFunction as a trigger makes this value recalculate whenever chaining is
        // switched on or off.
        IAllocatableOptionSource optionSource = getItem( ).getOption( ).getPeers( );
        this.chainFunctionOpt = optionSource.getOption( "chainFunction" ); //$NON-NLS-1$
        registerCalculateTrigger( chainFunctionOpt );

        // Chain record taken from the parent allocatable, so every child channel updates the same
        // state.
        chainInfo = getItem( ).getOption( ).getPeers( ).getAllocatable( ).getParent( ).getAdapter( IChainInfo.class );
    }

    protected void calculateInput( ) {
        String strInput = getItem( ).getInput( );
        int input;
        try {
            input = parseIntInput( strInput );
        } catch ( Exception e ) {
            setIssue( new IntegerFormatIssue( ) );
            return;
        }

        int minValue = 0;
        int maxValue = 127;
        String minValueStr = "0"; //$NON-NLS-1$
        String maxValueStr = "127"; //$NON-NLS-1$
        // Accepted range is 0 to 127; for example, 130 gives an OutRangeIssue and stops here.
        if ( input != 0 ) {
            if ( input < minValue || input > maxValue ) {
                OutRangeIssue issue = new OutRangeIssue( );
                issue.setRange( maxValueStr, minValueStr );
                setIssue( issue );
                return;
            }
        }

        if ( !chainFunctionOpt.getSelection( ).getId( ).equals( "disabled" ) ) { //$NON-NLS-1$
            int iChannel = input;
            // Zero-padded to three digits, so 5 becomes "005" and can be compared with the channel
            // strings in the chain record.
            String inputChannel = String.format( Locale.ENGLISH, "%03d", iChannel ); //$NON-NLS-1$
            String currentChannel = getItem( ).getOption( ).getPeers( ).getAllocatable( ).getChannel( ChannelLevel.Level1 );
            String chainedChannel = chainInfo.getChainItemChannel( chainInfo.getChainItem( currentChannel ).getChainNextId( ) );

            // When the input equals the channel already chained next, only range information is
            // set. The method returns before updateChainInfo and setInput, leaving both unchanged.
            if ( inputChannel.equals( chainedChannel ) ) {
                RangeInformation issue = new RangeInformation( );
                issue.setRange( maxValueStr, minValueStr );
                setIssue( issue );
                return;
            }
            // Any other channel already present in the chain is rejected as invalid input.
            if ( chainInfo.containsInChain( inputChannel ) ) {
                IIssue issue = new InputInvalidIssue( );
                setIssue( issue );
                return;
            }
        }

        // The chain is updated before setInput; updateChainInfo parses the raw item input again
        // instead of using the local value.
        updateChainInfo( );
        setInput( input );

        RangeInformation issue = new RangeInformation( );
        issue.setRange( maxValueStr, minValueStr );
        setIssue( issue );
    }

    protected void calculateRegisterValue( ) {
        setRegisterValue( (long) getInput( ) );
    }

    protected void calculateActualInput( ) {
        IIssue issue = getIssue( );
        // Only an Error-severity issue brings in the default; range information keeps the computed
        // hex string.
        if ( issue != null && issue.getType( ) == SeverityType.Error ) {
            setActualInput( getItem( ).getDefaultInput( ) );
        } else {
            setActualInput( DTCUtility.toHexStr( (long) getInput( ), EFFECTIVE_LENGTH ) );
        }
    }

    private void updateChainInfo( ) {
        if( chainInfo == null ) {
            return;
        }

        int iChannel = parseIntInput( getItem( ).getInput( ) );
        String inputChannel = String.format( Locale.ENGLISH, "%03d", iChannel ); //$NON-NLS-1$
        String currentChannel = getItem( ).getOption( ).getPeers( ).getAllocatable( ).getChannel( ChannelLevel.Level1 );
        String chainedChannel;

        // With no chain item for this channel, one is added and removed again, and the method
        // returns without touching any next link.
        if( null == chainInfo.getChainItem( currentChannel ) ) {
         chainInfo.addChainItem( currentChannel );
         chainInfo.removeChainItem( currentChannel );
         return;
        }
        
        chainedChannel = chainInfo.getChainItemChannel( chainInfo.getChainItem( currentChannel ).getChainNextId( ) );

        // With chaining disabled, the old next channel is dropped from the chain. With chaining
        // enabled, any old next channel is removed first and then the newly entered channel is
        // added.
        if( chainFunctionOpt.getSelection( ).getId( ).equals( "disabled" ) ) { //$NON-NLS-1$
            if ( chainedChannel != null ) {
                chainInfo.removeChainItem( chainedChannel );
            }
        } else {
            if ( chainedChannel == null ) {
                chainInfo.addChainItem( inputChannel );
            } else {
                chainInfo.removeChainItem( chainedChannel );
                chainInfo.addChainItem( inputChannel );
            }
        }
    }
}
