/*
 * Text filter for the pin number tree that tests the search pattern against one column, chosen by
 * the text of a combo, or against many columns when the "All" entry is chosen. isElementVisible
 * reads the combo's current text, picks the matching field of the pin model and tests it with
 * PatternFilter's wordMatches. Each decision is also written back to the model through setVisible,
 * so the model holds the last filter result. setParentTree must be called before any filtering,
 * because the combo is read for every element.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.ui.dialogs.PatternFilter;

public class PinNameFilter extends PatternFilter {
    /**
     * Combo whose text names the column to search; it is compared with the Messages column titles.
     */
    private Combo columnSelector;

    PinNameFilter() {

    }

    /**
     * Must run before the first isElementVisible call.
     */
    public void setParentTree(Combo searchString) {
        this.columnSelector = searchString;
    }

    @Override
    public boolean isElementVisible(Viewer viewer, Object element) {
        // The viewer must pass only PinNumberModel elements here; a null element is hidden.
        PinNumberModel pin = (PinNumberModel) element;
        if (pin == null) {
            return false;
        }

        // Compared by exact equality with the localized column titles; a title that matches none
        // of them hides the row at the end.
        String columnTitle = columnSelector.getText();

        // PkgPinNo
        if (columnTitle.equals(Messages.Pins_PinNumber)) {
            String number = pin.getPinNumber();
            // The match is stored on the model before it is returned; every single-column branch
            // below does the same.
            pin.setVisible(wordMatches(number));
            return wordMatches(number);
        }

        // PinName
        else if (columnTitle.equals(Messages.Pins_PinName)) {
            String pinName = pin.getPinName();
            // An empty or null name hides the row without testing the pattern.
            if (pinName == null || pinName.equals("")) {
                pin.setVisible(false);
                return false;
            }
            
            // Names with '#' and '/' are matched part by part
            if (pinName.contains("#") && pinName.contains("/")) {
                String[] splitedPinNames = pinName.split("/");
                for (String splitedPinName : splitedPinNames) {
                    if (wordMatches(splitedPinName)) {
                        pin.setVisible(true);
                        return true;
                    }
                }
            } else {
                pin.setVisible(wordMatches(pinName));
                return wordMatches(pinName);
            }
        }

        //BoardFunction
        else if (columnTitle.equals(Messages.PinPage_BoardFunctionDefault)) {
            String boardPinFunc = pin.getDefaultBoardFun();
            pin.setVisible(wordMatches(boardPinFunc));
            return wordMatches(boardPinFunc);
        }
        // PinFunction
        else if (columnTitle.equals(Messages.Pins_PinFunction)) {
            String function = pin.getPinFunction();
            pin.setVisible(wordMatches(function));
            return wordMatches(function);
        }
        // Direction
        else if (columnTitle.equals(Messages.Pins_PinDirection)) {
            String direction = pin.getPinDirection();
            pin.setVisible(wordMatches(direction));
            return wordMatches(direction);
        }
        // Pos/Neg
        else if (columnTitle.equals(Messages.PinNumberListView_PosNeg)) {
            String logicSelect = pin.getPosnegText();
            pin.setVisible(wordMatches(logicSelect));
            return wordMatches(logicSelect);
        }
        // Output
        else if (columnTitle.equals(Messages.PinNumberListView_Output)) {
            String output = pin.getOutputText();
            pin.setVisible(wordMatches(output));
            return wordMatches(output);
        }
        // Pull UP/DOWN
        else if (columnTitle.equals(Messages.PinNumberListView_PullupDown)) {
            String pull = pin.getPullUpDownText();
            pin.setVisible(wordMatches(pull));
            return wordMatches(pull);
        }
        // Drive Control
        else if (columnTitle.equals(Messages.PinNumberListView_DriveControl)) {
            String driveControl = pin.getDriveControlText();
            pin.setVisible(wordMatches(driveControl));
            return wordMatches(driveControl);
        }
        // Voltage
        else if (columnTitle.equals(Messages.PinNumberListView_Voltage)) {
            String voltage = pin.getVoltageText();
            pin.setVisible(wordMatches(voltage));
            return wordMatches(voltage);
        }
        // Interrupt
        else if (columnTitle.equals(Messages.PinNumberListView_Interrupt)) {
            String interrupt = pin.getInterruptText();
            pin.setVisible(wordMatches(interrupt));
            return wordMatches(interrupt);
        }
        // Edge/Level
        else if (columnTitle.equals(Messages.PinNumberListView_EdgeLevel)) {
            String edge = pin.getLevelEdgeText();
            pin.setVisible(wordMatches(edge));
            return wordMatches(edge);
        }
        // Safe State
        else if (columnTitle.equals(Messages.PinNumberListView_SafeState)) {
            String state = pin.getSafeStateText();
            pin.setVisible(wordMatches(state));
            return wordMatches(state);
        }
        // Remarks
        else if (columnTitle.equals(Messages.Pins_Remarks)) {
            String remarks = pin.getPinRemarks();
            pin.setVisible(wordMatches(remarks));
           
            return wordMatches(remarks);
        }
        //Comments
        else if (columnTitle.equals(Messages.Pins_Comments)) {
            String comments = pin.getComments();
            pin.setVisible(wordMatches(comments));
            return wordMatches(comments);
        }
        //Symbolic name
        else if (columnTitle.equals(Messages.Pins_Symbolic)) {
            String symbolicName = pin.getSymbolicName();
            pin.setVisible(wordMatches(symbolicName));
            return wordMatches(symbolicName);
        }
        // All
        else if (columnTitle.equals(Messages.Pins_All)) {
            // Collects the fields searched in All mode; the pin name is handled last because of
            // its split rule.
            String pinName = pin.getPinName();
            String pinNumber = pin.getPinNumber();
            String boardPinFunc = pin.getDefaultBoardFun();
            String function = pin.getPinFunction();
            String direction = pin.getPinDirection();
            String remarks = pin.getPinRemarks();
            String comments = pin.getComments();
            String symbolicName = pin.getSymbolicName();
            
            // Pin number, board function and pin function are searched for every pin.
            boolean result = (wordMatches(pinNumber) || wordMatches(boardPinFunc) || wordMatches(function));          
            ISMCProject project = pin.getAllocator().getProject();
            // The setting columns below are searched only when PlatformInfoUtil.isDeviceForRCar
            // returns true for the project reached through the pin's allocator.
            if (PlatformInfoUtil.isDeviceForRCar(project)) {
                String logicSelect = pin.getPosnegText();
                String output = pin.getOutputText();
                String pull = pin.getPullUpDownText();
                String driveControl = pin.getDriveControlText();
                String voltage = pin.getVoltageText();
                String interrupt = pin.getInterruptText();
                String edge = pin.getLevelEdgeText();
                String state = pin.getSafeStateText();
                result = result ||
                        wordMatches(logicSelect) ||
                        wordMatches(output) ||
                        wordMatches(edge);
                result = result ||
                        wordMatches(pull) ||
                        wordMatches(driveControl);
                result = result ||
                        wordMatches(voltage) ||
                        wordMatches(interrupt) ||
                        wordMatches(state);
            }
            // Direction, remarks, comments and symbolic name are searched on every device.
            result = result || 
                    wordMatches(direction) ||
                    wordMatches(remarks) ||
                    wordMatches(comments) || 
                    wordMatches(symbolicName);
            
            // Without a name, the result rests on the other fields alone.
            if (pinName == null || pinName.equals("")) {
                pin.setVisible(result);
                return result;
            }
            // Names with '#' and '/' are matched part by part
            if (pinName.contains("#") && pinName.contains("/")) {
                String[] splitedPinNames = pinName.split("/");
                for (String splitedPinName : splitedPinNames) {
                    if (wordMatches(splitedPinName)) {
                        pin.setVisible(true);
                        return true;
                    }
                }
                pin.setVisible(result);
                return result;
            }
            else {
                // A plain name is tested whole and ORed with the other fields.
                pin.setVisible(wordMatches(pinName) || result);
                if (wordMatches(pinName) || result) {
                    return true;
                }
                else {
                    return false;
                }
            }
           
        }

        // Reached when the column title matches no known column, or when no part of a split name
        // matched in the PinName branch.
        pin.setVisible(false);
        return false;
    }

}
