/*
 * Configures the G24 PWM option unit A component. It prepares the option source by relabelling pin
 * options with the port names of their timer pins, renaming one cutoff source item and masking an
 * option on 20-pin platforms. It then registers header, body and user-code templates and a problem
 * checker. Port names come from the project's pin information, and optID and the port array are
 * paired index by index.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.PWMOptionUnitAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.ui.G24PWMOPACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1.AbstractPWMOPA;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class G24PWMOPA extends AbstractPWMOPA {

    /**
     * Platform pin count, captured in initializeOptionSource; a value of 20 masks TRDIOA0Output.
     */
    private int pinNum;

    /**
     * Option IDs relabelled by updateOptionNameOfPin; entry i pairs with the port string built for
     * the same-position timer pin, so both arrays must keep the same order and length.
     */
    protected final static String[] optID =
    { "TRDIOA0Output",
        "TRDIOB0Output",
        "TRDIOC0Output",
        "TRDIOD0Output",
        "TRDIOA1Output",
        "TRDIOB1Output",
        "TRDIOC1Output",
        "TRDIOD1Output",
    };

    protected String getBindingId() {
        return G24PWMOPAConstants.BINDING_ID;
    }

    public String getId() {
        return "PWMOPA";
    }
    
    
    public String getName() {
        return "PWMOPA";
    }

    protected ICompositeSource initializeComposite() {
        return new G24PWMOPACompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass builds the options first, and every getOption call below relies on them
        // existing.
        super.initializeOptionSource(optionSource);
        
        // pin name convert
        ISMCProject smcProject = getAllocator().getContext().getProject();
        // One port string per timer pin, in optID order; a pin with no pin-function entry yields
        // an empty string.
        String[] replaceStr =
        { getPortofPin(smcProject, "TRDIOA0"),
            getPortofPin(smcProject, "TRDIOB0"),
            getPortofPin(smcProject, "TRDIOC0"),
            getPortofPin(smcProject, "TRDIOD0"),
            getPortofPin(smcProject, "TRDIOA1"),
            getPortofPin(smcProject, "TRDIOB1"),
            getPortofPin(smcProject, "TRDIOC1"),
            getPortofPin(smcProject, "TRDIOD1"), };
        // update cutoff source name
        String cutoffName =
                optionSource.getOption("cutoffSource").getItem("comparator0Output")
                        .getName().replace("0", "3");
        // String.replace swaps every '0' character in the item's display name for '3', so a name
        // such as 'Comparator 0' becomes 'Comparator 3'.
        optionSource.getOption(
                "cutoffSource").getItem("comparator0Output").setName(
                cutoffName);
        pinNum = PWMOptionUnitAUtility.getPlatform(this).getPinCount();
        // Only a platform reporting exactly 20 pins hides TRDIOA0Output; the option is still
        // relabelled below.
        if (pinNum == 20) {
            optionSource.getOption("TRDIOA0Output").setMasked(true);
        }
        updateOptionNameOfPin(optionSource, G24PWMOPA.optID, replaceStr);
    }

    /**
     * Takes the pin function of the first ID that resolves, then joins the names of its pins whose
     * port function is a port. For example, ports P13 and P50 build 'P13/P50/', and the final
     * substring drops the trailing slash to give 'P13/P50'.
     */
    private String getPortofPin(ISMCProject project, String... pinIds) {
        String pinPort = "";
        IPinFunction pinFunc = null;
        for (String pinId : pinIds) {
            pinFunc = G24PWMOPAConstants.getPinInfoEntry(project).getFun(pinId);
            if (null != pinFunc) {
                break;
            }
        }
        if (null == pinFunc) {
            return "";
        }
        for (IPinInformation pin : pinFunc.getPins()) {
            if (pin.getPortFunction().isPort()) {
                pinPort += pin.getPortFunction().getName() + "/";
            }
        }

        return pinPort.substring(0, pinPort.length() - 1);
    }

    protected void updateOptionNameOfPin(AllocatableOptionSource optionSource, String[] optID, String[] replaceStr) {
        for (int i = 0; i < optID.length; i++) {
            IOption option = optionSource.getOption(optID[i]);
            if (option != null) {
                String optName = option.getName();
                // Replaces the span from the first 'P' up to, but not including, the last '/' with
                // the port string, so the text from the last '/' onward is kept.
                optName = optName.replace(optName.substring(optName.indexOf("P"), optName.lastIndexOf("/")), replaceStr[i]);
                option.setName(optName);
            }
        }
    }

    /**
     * Registers three generated files (header, configuration body and user code), each loaded from
     * its own RL78G24 template in the bundle.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new G24PWMOPAHeadCode(this);
        code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78G24/pwmopa.h"));
        codeSource.addCode(code);

        code = new G24PWMOPAConfigCBody(this);
        code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78G24/pwmopa.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMOptionUnitAUtility.getBundle().getEntry("resource/template/RL78G24/pwmopa_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new PWMOPAAllocatableProblemChecker(this);
    }

}
