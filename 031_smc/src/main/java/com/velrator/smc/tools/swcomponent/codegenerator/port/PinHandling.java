/*
 * Generates initialization code that drives a port's unused pins as outputs, and builds the
 * property-view control for the "UnuseOutput" option that turns this on. The constructor caches
 * the parent allocatable, its project, the per-port pin table and that option. Both public methods
 * after the constructor return early when the option is absent. getUnusedPinsCode walks the pin
 * table port by port. It keeps pins that isUnusePin accepts and that no non-GPIO peripheral
 * claims, and passes each port's list to getOutputPinCode, which writes a PDR statement and, for
 * output level 1, a PODR statement.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.AbstractPort;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.ArrayList;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class PinHandling {
    /** Format string of PORTn_Check allocatable id. */
    private static final String PORTCHECK = "PORT%s_Check";
    /** Format string of PORTn_Chan allocatable id. */
    private static final String PORTCHAN = "PORT%s_Chan";
    /** Format string of PORTxn_Item allocatable id. */
    private static final String PORTITEM = "PORTx%s_Item";
    /** Parent Allocatable. */
    private Allocatable port;
    /** The related IP project. */
    private ISMCProject project;
    /** The Information of all ports. */
    private SortedMap<String, ArrayList<PortPin>> portInfo;
    /** The option of UnuseOutput. */
    private IOption optUnuseOut;

    /**
     * the default constractor.
     *
     * @param allocatable
     *            Parent Allocatable.
     *
     */
    public PinHandling(Allocatable allocatable) {
        this.port = allocatable;
        this.project = allocatable.getProject();
        // Only these two allocatable types supply a pin table, and getUnusedPinsCode iterates
        // portInfo, so it needs one of them.
        if (port instanceof AbstractPort) {
            AbstractPort tmp = (AbstractPort) allocatable;
            this.portInfo = tmp.getPortInfo();
        } else if (port instanceof Port) {
            Port tmp = (Port) allocatable;
            this.portInfo = tmp.getPortInfo();
        }
        // Looked up once here and null when the allocatable has no such option; then
        // initUnusedPinsOutput adds nothing and getUnusedPinsCode returns null.
        this.optUnuseOut = port.getAdapter(IAllocatableOptionSource.class)
                .getOption("UnuseOutput");
    }

    /**
     * Initialize the Unused Pins To Output section of the properties view.
     *
     * @param comContain
     *            Composite contain whole property section.
     * @param grpBelow
     *            Group below
     */
    public void initUnusedPinsOutput(Composite comContain, Group grpBelow) {
        if (optUnuseOut == null) {
            /* Do nothing when there's no corresponding option. */
            return;
        }

        Group grpUnuseOut = new Group(comContain, SWT.NONE);
        // The group spans two columns and two rows of the containing grid and grows horizontally
        // only; moveBelow then puts it directly after grpBelow in the container's child order,
        // whatever the creation order.
        grpUnuseOut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 2));
        GridLayout glgrpUnuseOut = new GridLayout(2, false);
        glgrpUnuseOut.marginWidth = 20;
        glgrpUnuseOut.horizontalSpacing = 20;
        glgrpUnuseOut.marginBottom = 5;
        grpUnuseOut.setLayout(glgrpUnuseOut);
        grpUnuseOut.moveBelow(grpBelow);

        Label lblUnuseOut = new Label(grpUnuseOut, SWT.NONE);
        Combo cmbUnuseOut = new Combo(grpUnuseOut, SWT.READ_ONLY);

        // No reference to either binding is kept here.
        new LabelBindingOption(lblUnuseOut, optUnuseOut);
        new ComboBindingOption(cmbUnuseOut, optUnuseOut);
    }

    /**
     * Collect all unused pins and generate code for them.
     *
     * @return the code
     */
    public String getUnusedPinsCode() {
        if (optUnuseOut == null) {
            /* Do nothing when there's no corresponding option. */
            return null;
        }

        // Holds port-function names of pins allocated to peripherals other than GPIO; a pin in
        // this list is skipped even when its own settings look unused.
        ArrayList<String> GPIOUsedPinList = getGPIOUsedPinList();
        StringBuilder result = new StringBuilder();
        String portName;

        // portInfo is a SortedMap, so port blocks come out in key order; a port with no unused
        // pins adds no lines.
        for (Map.Entry<String, ArrayList<PortPin>> portSet : portInfo.entrySet()) {
            ArrayList<String> unusePins = new ArrayList<>();
            for (PortPin pin : portSet.getValue()) {
                String pinName = pin.getpinname();
                if (isUnusePin(pin, pinName) && !GPIOUsedPinList.contains(pinName)) {
                    unusePins.add(pinName);
                }
            }
            if (!unusePins.isEmpty()) {
                portName = portSet.getKey();
                result.append(getOutputPinCode(portName, unusePins));
            }
        }

        String value = result.toString();
        // Returning null rather than an empty string tells the caller there is nothing to emit.
        if (value.isEmpty()) {
            value = null;
        } else {
            // Out1 gives "output 1" and any other selection gives "output 0", matching whether
            // getOutputPinCode adds PODR lines.
            String outVal = optUnuseOut.isActive("Out1") ? "1" : "0";
            value = "    /* Set all unused pins to output " + outVal + " */" +
                    System.lineSeparator() + value;
        }
        return value;
    }

    /**
     * Collects the port-function names of pins allocated by peripherals other than GPIO. For each
     * pin such a peripheral lists, it finds the pin function's allocated pin among that function's
     * candidate pins by ID and records only that candidate's port function. Functions without an
     * allocation are skipped, and a name may appear more than once.
     */
    private ArrayList<String> getGPIOUsedPinList() {
        ArrayList<String> listUsedPin = new ArrayList<>();

        IPinInformationServiceEntry pinInformationServiceEntry = Constants
                .getPinInfoEntry(project);
        IPeripheralInformationServiceEntry peripheralInformationServiceEntry = Constants
                .getPeripheralInfoEntry(project);
        for (IPeripheralInformation peripheralInformation : peripheralInformationServiceEntry
                .getPeripherals()) {
            /* Get pins related to allocated peripherals. */
            if (!peripheralInformation.getId().equals("GPIO")) {
                for (String usedPinName : peripheralInformation.getPins()) {

                    IPinFunction usedPinFunction = pinInformationServiceEntry.getFun(usedPinName);
                    if (usedPinFunction == null || usedPinFunction.getAllocate() == null) {
                        continue;
                    }

                    for (IPinInformation usedPinInformation : usedPinFunction.getPins()) {
                        if (usedPinInformation.getPortFunction() != null) {
                            if (usedPinInformation.getID().equals(
                                    usedPinFunction.getAllocate().getID())) {

                                String portName = usedPinInformation.getPortFunction().getName();
                                listUsedPin.add(portName);
                            }
                        }
                    }
                }
            }
        }
        return listUsedPin;
    }

    /**
     * Input pins and pins with no pin function are never unused. Otherwise a pin is unused when
     * its port's PortnEnable is Disable, or when it has no allocated pin number and each of
     * Pullup, Opendrain, Highdrive and HighdriveSelect is absent, locked or at its default.
     * pinName is read by position: for "P03", charAt(1) selects "PORT0_Check", and charAt(2)
     * selects "PORTx3_Item" under "PORT0_Chan".
     */
    private boolean isUnusePin(PortPin pin, String pinName) {
        boolean unuse = false;
        if ("I".equals(pin.getPinInputOutpute())) {
            // Input pin
            return unuse;
        } else {
            // Output/BothIO pin
            if (Constants.getPinInfoEntry(project).getFun(pinName) == null) {
                // No function corresponding to pin
                return unuse;
            }
        }

        Allocatable portCheck = port.getChild(String.format(PORTCHECK, pinName.charAt(1)));
        IOption optPORTn = portCheck.getAdapter(IAllocatableOptionSource.class)
                .getOption("PortnEnable");
        if (optPORTn != null && optPORTn.isActive("Disable")) {
            // Port channel is disabled
            unuse = true;
        } else {
            // Port channel is enabled
            boolean unuseGPIO = (Constants.getAllocatedPinNum(pinName, project) == null);

            // Starts true, so an item whose four options are all absent or locked counts as
            // default.
            boolean isDefault = true;
            Allocatable portChan = port.getChild(String.format(PORTCHAN, pinName.charAt(1)));
            Allocatable portItem = portChan.getChild(String.format(PORTITEM, pinName.charAt(2)));
            IAllocatableOptionSource options = portItem
                    .getAdapter(IAllocatableOptionSource.class);
            String[] openSettings = {"Pullup", "Opendrain", "Highdrive", "HighdriveSelect"};
            for (String optId : openSettings) {
                IOption opt = options.getOption(optId);
                // Options locked to a disabled or fixed choice cannot differ from their default,
                // so they do not affect the result.
                if (opt == null || isAlwaysDefault(opt)) {
                    // Do nothing
                } else if (!opt.isActive(convertDefaultSelection(opt))) {
                    isDefault = false;
                    break;
                }
            }

            if (unuseGPIO && isDefault) {
                unuse = true;
            }
        }

        return unuse;
    }

    /**
     * True when the option's current selection is any of the four locked choices, whichever option
     * it belongs to.
     */
    private boolean isAlwaysDefault(IOption opt) {
        return opt.isActive("Pullupdisable") || opt.isActive("Opendraindisable") ||
                opt.isActive("HighdriveDisable") || opt.isActive("FixHighdrive");
    }

    /**
     * Maps a locked default selection to its editable counterpart and returns any other default id
     * unchanged. Both locked Highdrive ids become HighdriveUnuse for the option with id Highdrive
     * and HighdriveNormal for any other option, such as HighdriveSelect.
     */
    private String convertDefaultSelection(IOption opt) {
        String newDefault = opt.getDefaultSelection().getId();
        switch (opt.getDefaultSelection().getId()) {
        case "Pullupdisable":
            newDefault = "PullupUnuse";
            break;
        case "Opendraindisable":
            newDefault = "CMOS";
            break;
        case "HighdriveDisable":
        case "FixHighdrive":
            newDefault = (opt.getId().equals("Highdrive")) ? "HighdriveUnuse" : "HighdriveNormal";
            break;
        }
        return newDefault;
    }

    /**
     * Builds one PDR statement and one PODR statement that OR together a macro per pin. Example:
     * port key P0 with pins "P03" and "P05" gives bits 3 and 5 and masks 0x08 and 0x20, so PDR
     * reads "    P0.PDR.BYTE |= _08_Pm3_MODE_OUTPUT | _20_Pm5_MODE_OUTPUT;".
     */
    private String getOutputPinCode(String portName, ArrayList<String> pins) {
        StringBuilder codePDR = new StringBuilder(String.format("    %s.PDR.BYTE |= ", portName));
        StringBuilder codePODR = new StringBuilder(String.format("    %s.PODR.BYTE |= ", portName));
        boolean breakPDR = false;
        boolean breakPODR = false;

        for (String pin : pins) {
            // Everything after the second character is the bit number; its single-bit mask is
            // printed as two uppercase hex digits.
            int bitNum = Integer.parseInt(pin.substring(2));
            int value = 1 << bitNum;

            // Before each entry, the statement's length plus a reserve for the next entry and
            // separator is checked against 120 columns. The flag allows at most one line break per
            // statement, so later entries never wrap again.
            if (!breakPDR && (codePDR.length() + 23) > 120) {
                codePDR.append(System.lineSeparator() + "                      ");
                breakPDR = true;
            }
            if (!breakPODR && (codePODR.length() + 20) > 120) {
                codePODR.append(System.lineSeparator() + "                       ");
                breakPODR = true;
            }

            codePDR.append(String.format("_%s_Pm%s_MODE_OUTPUT",
                    String.format("%02X", value), bitNum));
            codePODR.append(String.format("_%s_Pm%s_OUTPUT_1",
                    String.format("%02X", value), bitNum));
            // The pin is compared by value with the last list element, so the last entry gets ";"
            // and every earlier one gets " | ".
            if (pin.equals(pins.get(pins.size() - 1))) {
                codePDR.append(";");
                codePODR.append(";");
            } else {
                codePDR.append(" | ");
                codePODR.append(" | ");
            }
        }
        codePDR.append(System.lineSeparator());
        codePODR.append(System.lineSeparator());
        // Only Out1 adds the PODR statement that sets the output bits to 1; otherwise only the
        // direction-register statement is returned.
        if (optUnuseOut.isActive("Out1")) {
            return codePDR.toString() + codePODR.toString();
        } else {
            return codePDR.toString();
        }
    }
}
