package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.pinset;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.AbstractPinsetAnalyzer;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.IPinSetProvider;

import java.util.Map;

/**
 * 类描述： service class for pin set analyzer.<br> 
 * 功能描述： <ol><li>{@link #getPinsetAnalyzer(ISMCProject)} return the pin set analyzer based on project
 * using PinSetAnalyzerparser defined by analyzer extension points.</li><li>
 * {@link #getPinsetValueProvider(ISMCProject)} return the pin set value provider based on project
 * using PinSetProviderParser defined by pin set provider extension points.
 * </li></ol>
 */
public class PinSetService {

    private PinSetService(){
        // Throwing blocks instantiation even through reflection; the class holds only static
        // methods.
        throw new IllegalAccessError("PinSetService class");
    }
    
    /**
     * find the pinset analyzer from extension point using project
     * 
     * @param project the currently used project
     * @return a pin set analyzer is found, return the pin set analyzer; 
     *             or else return null.
     */
    public static AbstractPinsetAnalyzer getPinsetAnalyzer(ISMCProject project){
        Map<String, PinSetAnalyzerparser> parsers = PinSetAnalyzerparser.parseExtensionPoint();
        // HashMap iteration order is unspecified, so when several parsers support the project,
        // registration order does not decide which one is returned.
        for(PinSetAnalyzerparser parser : parsers.values()){
            // isSupport creates the analyzer, so every analyzer checked before the first match is
            // instantiated.
            if(parser.isSupport(project)){
                return parser.getAnalyzer();
            }
        }
        return null;
    }
    
    /**
     * find the pinset value provider from extension point using project
     * 
     * @param project the currently used project
     * @return if a pin set provider is found, return the pin set value provider; 
     *             or else return null.
     */
    public static IPinSetProvider getPinsetValueProvider(ISMCProject project){
        // Same lookup as for analyzers: unspecified order, and each provider checked is
        // instantiated.
        Map<String, PinSetProviderParser> parsers = PinSetProviderParser.parseExtensionPoint();
        for(PinSetProviderParser parser : parsers.values()){
            if(parser.isSupport(project)){
                return parser.getProvider();
            }
        }
        return null;
    }
}
