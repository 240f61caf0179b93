/*
 * Decides which rows of the RL78 assigned-pin-function list stay visible, based on the column
 * picked in the column selector. A PIOR search matches the model's PIOR display text. An All
 * search matches any of seven fields. Other columns go to the base filter. The PIOR and All paths,
 * and a base rejection, store the result on the model through setVisible.
 */
package com.velrator.smc.tools.pins.ui.rl78.view.list;

import com.velrator.smc.tools.pins.rl78.international.Messages;
import com.velrator.smc.tools.pins.ui.rl78.pinmodel.RL78AssignedPinFunctionModel;
import com.velrator.smc.tools.pins.ui.view.list.PinFunctionFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * Extend for PinFunctionFilter, for Filter and search of logic.
 * 
 */
public class RL78PinFunctionFilter extends PinFunctionFilter {

    @Override
    public boolean isElementVisible(Viewer viewer, Object element) {
        // Get the element
        RL78AssignedPinFunctionModel pin = (RL78AssignedPinFunctionModel) element;
        // A null element passes the cast and is hidden here.
        if (pin == null) {
            return false;
        }

        // Selected search column
        String columnTitle = columnSelector.getText();

        // Filter by "PIOR"
        if (columnTitle.equals(Messages.Pins_PIOR)) {
            String pior = pin.getPIORDisplayInfo();
            pin.setVisible(wordMatches(pior));
            return wordMatches(pior);
        } else if (Messages.Pins_All.equals(columnTitle)) {
            // Filter by "All"
            String pinNumber = pin.getPinNumber();
            String finalSignName = pin.getPinName();
            String pinPIO = pin.getPIORDisplayInfo();
            String pinRemarks = pin.getPinRemarks();
            String finalPinDirection = pin.getPinDirection();
            String pinFunction = pin.getPinFunction();
            String finalPinComments = pin.getComments();
            // The first matching field stops the check.
            boolean result = wordMatches(pinNumber) || wordMatches(finalSignName) || wordMatches(pinRemarks)
                    || wordMatches(pinPIO) || wordMatches(finalPinDirection) || wordMatches(pinFunction)
                    || wordMatches(finalPinComments);
            pin.setVisible(result);
            return result;
        } else {
            // When the base filter accepts the row, this method does not call setVisible.
            if (super.isElementVisible(viewer, element)) {
                return true;
            }
            pin.setVisible(false);
            return false;
        }
    }
}
