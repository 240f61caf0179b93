package com.velrator.smc.tools.swcomponent.fit.pin;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.utility.BoardInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class PinUtil {

    /**
     * Board path value used for a custom user board
     */
    private final static String CUSTOM_USER_BOARD = "Custom User Board"; //$NON-NLS-1$
    /**
     * The pin element of the BDF file
     */
    private final static String BOARD_PIN_ELEMENT = "pin"; //$NON-NLS-1$

    private PinUtil() {
    }

    /**
     * Check if the pin function is supported by the current project
     *
     * @param project Current Project
     * @param gridPinName The pin function name
     * @return true if the pin function is supported
     *         false if the pin function is not supported
     */
    public static boolean isPinFuncSupported(ISMCProject project, String gridPinName) {
        boolean result = false;
        String[] actualFunc = getActualFunc(project, gridPinName);
        // Supported when any returned entry is non-null. The non-RX branch always returns one
        // slot, possibly null, and the RX branch returns only matches, so an empty array gives
        // false.
        for (int i = 0; i < actualFunc.length; i++) {
            if (actualFunc[i] != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Get the actual pin function name by the pin function name on the grid
     *
     * @param project Current Project
     * @param gridPinName The pin function name on the grid
     * @return An array of pin function names on the device
     */
    public static String[] getActualFunc(ISMCProject project, String gridPinName) {
        // Non-RX: an exact name match wins and stops the search. Otherwise the first device
        // function whose "/"-separated parts include the grid name's first part is kept; for
        // example, grid "P10/IRQ0" matches device "IRQ0/P10".
        if (!PlatformInfoUtil.getFamilyName(project).equalsIgnoreCase("RX")) { //$NON-NLS-1$
            String[] actualFunc = new String[1];
            Collection<IPinFunction> funList = SmcServiceUtil.getPinInformationServiceEntry(project).getFuns();
            for (IPinFunction fun : funList) {
                if (gridPinName.equals(fun.getName())) {
                    actualFunc[0] = fun.getName();
                    break;
                } else if (actualFunc[0] == null) {
                    String[] funcOfGridPin = gridPinName.split("/"); //$NON-NLS-1$
                    String[] funcOfActualFunc = fun.getName().split("/"); //$NON-NLS-1$
                    for (String func : funcOfActualFunc) {
                        if (funcOfGridPin[0].equals(func)) {
                            actualFunc[0] = fun.getName();
                        }
                    }
                }
            }
            return actualFunc;
        }

        // RX: each "/"-separated part of the grid name is kept only if a device function has
        // exactly that name. Results keep the grid order, and there is at most one entry per part.
        List<String> actualFunc = new ArrayList<>();
        List<String> funcOfGridPin = Arrays.asList(gridPinName.split("/")); //$NON-NLS-1$
        for (String gridFunc : funcOfGridPin) {
            Collection<IPinFunction> funList = SmcServiceUtil.getPinInformationServiceEntry(project).getFuns();
            for (IPinFunction func : funList) {
                if (gridFunc.equals(func.getName())) {
                    actualFunc.add(gridFunc);
                    break;
                }
            }
        }
        return actualFunc.toArray(new String[actualFunc.size()]);
    }

    /**
     * Handle the pin assignment from the board's BDF file
     *
     * @param configuration Current Configuration
     */
    public static void handlePinAssignFromBDF(IConfiguration configuration) {
        if (configuration == null) {
            return;
        }
        // These early returns leave the deserialize flag unchanged; only the paths below clear it.
        if (PlatformInfoUtil.isMultipleConfigSupported(configuration.getProject())) {
            return;
        }
        String boardPath = BoardInfoUtil.getBoardBDFPath(configuration.getProject());
        if (boardPath == null || boardPath.isEmpty()) {
            return;
        }
        if (CUSTOM_USER_BOARD.equals(boardPath)) {
            return;
        }
        // The cast requires a FitConfiguration. While deserializing, the BDF is not read and only
        // the resource options are refreshed.
        if (((FitConfiguration) configuration).getIsDeserialize()) {
            ((FitConfiguration) configuration).getGridWrapper().refreshResourceOptions();
        } else {
            // The BDF is read as UTF-8. Child ids under the "pin" element are passed in file
            // order, and a missing element gives an empty list. On IOException the failure is
            // logged, no assignment is made, and the flag is still cleared.
            try (Reader reader = new InputStreamReader(new FileInputStream(boardPath), StandardCharsets.UTF_8)) {
                List<String> pinList = new LinkedList<>();
                Memento mroot = Memento.load(reader);
                Memento mpin = mroot.getChild(BOARD_PIN_ELEMENT);
                if (mpin != null) {
                    for (Memento funMemento : mpin.getChildren()) {
                        pinList.add(funMemento.getId());
                    }
                }
                ((FitConfiguration) configuration).autoPinAssign(pinList);
            } catch (IOException e) {
                Activator.logException(e);
            }
        }
        ((FitConfiguration) configuration).setIsDeserialize(false);
    }
}
