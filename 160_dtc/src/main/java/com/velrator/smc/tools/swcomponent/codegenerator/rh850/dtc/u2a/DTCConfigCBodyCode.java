/*
 * Builds the name/value globals that fill the generated DTC C source template. It starts from the
 * parent's globals, and returns only those when the configuration has no interrupt source adapter.
 * Otherwise it adds one root entry and then, for each effective binding, a namespace holding the
 * ISR function name, title, interrupt number, configuration name and callback entries. The
 * interrupt number comes from the project's interrupt information service. Number 30 produces four
 * per-PE sets of names. Every other number produces one ISR name, plus a callback entry chosen by
 * which transfer-end or count-match id the function id contains.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigCBodyCode extends ConfigurationCBodyCode
{
    /**
     * Serves three roles: the root namespace, the Type value of the root entry, and the prefix of
     * each binding's namespace. For example, a binding with function id "INTDTSERR" gets the
     * namespace "DTCSharedInterrupt.INTDTSERR".
     */
    private String globalNameSpace = "DTCSharedInterrupt";

    /**
     * Template in which "xxx" is replaced by the function id. For example, "INTDTS31TO0" gives
     * "handles the INTDTS31TO0 interrupt.". The per-PE variants also replace the dot.
     */
    private String titleAbstract   = "handles the xxx interrupt.";

    public DTCConfigCBodyCode( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    public Collection< Global > getGlobal()
    {
        // The parent's globals are copied in first, so every entry added here comes after them in
        // the returned list.
        Collection< Global > globles = new LinkedList< Global >();

        globles.addAll( super.getGlobal() );

        IConfigurationInterruptSource intSource = getAllocatable()
                .getConfiguration().getAdapter( IConfigurationInterruptSource.class );

        // With no interrupt source adapter, not even the root entry is added.
        if ( intSource == null )
        {
            return globles;
        }

        String namespace = globalNameSpace;
        String key = "Type";
        String value = globalNameSpace;

        // The root entry is added exactly once, before any per-binding entries, even when no
        // binding turns out to be effective.
        globles.add( new Global( namespace, key, value ) );

        for ( IInterruptBinding binding : intSource.getBindings() )
        {
            // Bindings that are not effective add nothing.
            if ( binding.getEffective() )
            {
                // The looked-up number is parsed back to an int only to choose the branch. The
                // string form is fetched again for the DTCISRInterruptNumber entry.
                int intNumber = Integer.parseInt( getInterruptNumber( binding.getFunctionId(),
                        getProject() ) );

                // The cast requires each effective binding returned by getBindings to be an
                // InterruptBinding; any other type throws ClassCastException here.
                makeDTCISRFunctionGlobal( globles, (InterruptBinding) binding, intNumber );
            }
        }

        return globles;
    }

    /**
     * Appends one binding's entries to globles under the namespace
     * "DTCSharedInterrupt.<functionId>". The intNumber argument selects between the per-PE layout
     * and the single-handler layout.
     */
    private void makeDTCISRFunctionGlobal( Collection< Global > globles, InterruptBinding binding,
            int intNumber )
    {
        // Number 30 gets four copies of the function name and title, suffixed PE0 to PE3, plus
        // four error callback names.
        if ( intNumber == 30 )
        {
            String namespace = globalNameSpace + "." + binding.getFunctionId();
            String key = "Type";
            String value = "DTCISR_" + binding.getFunctionId();

            globles.add( new Global( namespace, key, value ) );

            String configName = getAllocatable().getConfiguration().getName();
            // The handler name gets a "_pe[#n]" placeholder, which is then replaced once per PE.
            // For example, a handler "h" becomes "h_pe[#n]", then "h_pe0" through "h_pe3".
            String tmpHandler = ( binding
                    .getAdapter( IInterruptHandler.class ) ).getHandler() + "_pe[#n]";

            String configISR = tmpHandler.replace( "[#n]", "0" );
            key = "DTCISRFunctionNamePE0";
            value = configISR;

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRTitleAbstractPE0";
            // The dot is replaced before "xxx", so any dot inside the function id is left
            // untouched. The template "handles the xxx interrupt." becomes "handles the <id>
            // interrupt for PE0.".
            value = titleAbstract.replace( ".", " for PE0." ).replace( "xxx", binding.getFunctionId() );

            globles.add( new Global( namespace, key, value ) );

            configISR = tmpHandler.replace( "[#n]", "1" );
            key = "DTCISRFunctionNamePE1";
            value = configISR;

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRTitleAbstractPE1";
            value = titleAbstract.replace( ".", " for PE1." ).replace( "xxx", binding.getFunctionId() );

            globles.add( new Global( namespace, key, value ) );

            configISR = tmpHandler.replace( "[#n]", "2" );
            key = "DTCISRFunctionNamePE2";
            value = configISR;

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRTitleAbstractPE2";
            value = titleAbstract.replace( ".", " for PE2." ).replace( "xxx", binding.getFunctionId() );

            globles.add( new Global( namespace, key, value ) );

            configISR = tmpHandler.replace( "[#n]", "3" );
            key = "DTCISRFunctionNamePE3";
            value = configISR;

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRTitleAbstractPE3";
            value = titleAbstract.replace( ".", " for PE3." ).replace( "xxx", binding.getFunctionId() );

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRInterruptNumber";
            // A second service lookup for the same id, kept as the original string rather than the
            // parsed int.
            value = getInterruptNumber( binding.getFunctionId(), getProject() );

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRConfigurationName";
            value = "DTC_" + binding.getFunctionId();

            globles.add( new Global( namespace, key, value ) );

            namespace = namespace + ".dtcCallbackFor" + configName + "ErrorInt";
            key = "Type";
            value = "DTCCallbackForErrorInt_" + binding.getFunctionId();

            globles.add( new Global( namespace, key, value ) );

            key = "functionNamePE0";
            // Callback values are written as call expressions that include the trailing "()". For
            // example, configuration "C" gives "R_C_Callback_PE0_Transfer_Error()".
            value = "R_" + configName + "_Callback_PE0_Transfer_Error()";

            globles.add( new Global( namespace, key, value ) );

            key = "functionNamePE1";
            value = "R_" + configName + "_Callback_PE1_Transfer_Error()";

            globles.add( new Global( namespace, key, value ) );

            key = "functionNamePE2";
            value = "R_" + configName + "_Callback_PE2_Transfer_Error()";

            globles.add( new Global( namespace, key, value ) );

            key = "functionNamePE3";
            value = "R_" + configName + "_Callback_PE3_Transfer_Error()";

            globles.add( new Global( namespace, key, value ) );
        }
        else
        {
            // Single-handler layout: the same base entries, but with no PE suffixes.
            String namespace = globalNameSpace + "." + binding.getFunctionId();
            String key = "Type";
            String value = "DTCISR_" + binding.getFunctionId();

            globles.add( new Global( namespace, key, value ) );

            // Unlike the PE branch, the handler name is used unchanged as DTCISRFunctionName.
            String configISR = ( binding
                    .getAdapter( IInterruptHandler.class ) ).getHandler();
            String configName = getAllocatable().getConfiguration().getName();

            key = "DTCISRFunctionName";
            value = configISR;

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRTitleAbstract";
            // Only "xxx" is replaced, so the title keeps its original ending: "handles the <id>
            // interrupt.".
            value = titleAbstract.replace( "xxx", binding.getFunctionId() );

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRInterruptNumber";
            value = getInterruptNumber( binding.getFunctionId(), getProject() );

            globles.add( new Global( namespace, key, value ) );

            key = "DTCISRConfigurationName";
            value = "DTC_" + binding.getFunctionId();

            globles.add( new Global( namespace, key, value ) );

            // These are substring tests, and namespace is reassigned inside each one. The layout
            // therefore relies on a function id matching at most one test. None of the eight ids
            // tested is a substring of another; for example, "INTDTS31TO0" does not occur in
            // "INTDTSCT31TO0". An id matching none, such as "INTDTSERR", gets only the base
            // entries.
            if ( binding.getFunctionId().contains( "INTDTS31TO0" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt31to0";
                key = "Type";
                value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                // For example, configuration "C" gives "R_C_Callback_Dts31to0_Transfer_End()".
                String callbackFunName = "R_" + configName + "_Callback_Dts31to0_Transfer_End()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            if ( binding.getFunctionId().contains( "INTDTS63TO32" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt63to32";
                key = "Type";
                value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts63to32_Transfer_End()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            if ( binding.getFunctionId().contains( "INTDTS95TO64" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt95to64";
                key = "Type";
                value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts95to64_Transfer_End()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            if ( binding.getFunctionId().contains( "INTDTS127TO96" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "TransferEndInt127to96";
                key = "Type";
                value = "DTCCallbackForCompletionInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts127to96_Transfer_End()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            // The count-match ids use the "CountMatchInt" namespace suffix, the
            // "DTCCallbackForMatchInt_" type and "_Transfer_Count_Match()" callback names, instead
            // of the transfer-end forms.
            if ( binding.getFunctionId().contains( "INTDTSCT31TO0" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt31to0";
                key = "Type";
                value = "DTCCallbackForMatchInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts31to0_Transfer_Count_Match()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            if ( binding.getFunctionId().contains( "INTDTSCT63TO32" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt63to32";
                key = "Type";
                value = "DTCCallbackForMatchInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts63to32_Transfer_Count_Match()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            if ( binding.getFunctionId().contains( "INTDTSCT95TO64" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt95to64";
                key = "Type";
                value = "DTCCallbackForMatchInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts95to64_Transfer_Count_Match()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }

            if ( binding.getFunctionId().contains( "INTDTSCT127TO96" ) )
            {
                namespace = namespace + ".dtcCallbackFor" + configName + "CountMatchInt127to96";
                key = "Type";
                value = "DTCCallbackForMatchInt_" + binding.getFunctionId();

                globles.add( new Global( namespace, key, value ) );

                String callbackFunName = "R_" + configName + "_Callback_Dts127to96_Transfer_Count_Match()";
                key = "functionName";
                value = callbackFunName;

                globles.add( new Global( namespace, key, value ) );
            }
        }
    }

    /**
     * Returns the number of the first interrupt that the project's interrupt information lists for
     * the given function id, as a decimal string. The anonymous ServiceReader supplies the
     * operation that fetches the project's service entry, and run() returns that entry. The
     * project parameter is final so the anonymous class can capture it.
     */
    private String getInterruptNumber( String interruptFunctionID, final ISMCProject project )
    {
        ServiceReader< IInterruptInformationService, IInterruptInformationServiceEntry > getInterruptInfoService = new ServiceReader< IInterruptInformationService, IInterruptInformationServiceEntry >(
                IInterruptInformationService.class )
                {

                    @Override
                    protected IInterruptInformationServiceEntry operation(
                            IInterruptInformationService service )
                    {
                        return service.getServiceEntry( project );
                    }
                };

        // Only the first element, in the collection's iteration order, is used. An empty interrupt
        // collection makes toArray()[0] throw ArrayIndexOutOfBoundsException.
        IInterruptInformation intInfo = (IInterruptInformation) ( getInterruptInfoService
                .run() ).getFunction( interruptFunctionID ).getInterrupts().toArray()[0];

        // Returned as text, because callers put it directly into a Global value; getGlobal parses
        // it back to an int.
        return String.valueOf( intInfo.getNumber() );
    }
}
