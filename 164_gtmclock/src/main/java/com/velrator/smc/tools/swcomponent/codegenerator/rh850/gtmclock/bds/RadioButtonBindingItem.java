/*
 * Groups the bindings between one radio button and its item so they are created together and torn
 * down together. These are the enable, selection and issue-decoration bindings plus
 * RadioButtonTextItemName. The constructor creates all four in order, and disconnect disconnects
 * each one that exists.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.IControllerHelper;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

import javafx.scene.control.RadioButton;
import javafx.scene.image.ImageView;

public class RadioButtonBindingItem {
    private RadioButtonEnableItemEnable enableBinding;
    private RadioButtonTextItemName     textBinding;
    private RadioButtonSelectOptionSelect    selectionBinding;
    private RadioButtonDecorationItemIssue decorationBinding;


    public RadioButtonBindingItem(RadioButton button, IItem item, IControllerHelper helper, ImageView issueImageView) {
        // With a null button or item no binding is created. The fields stay null and disconnect's
        // null checks skip them.
        if(button == null || item == null) {
            return;
        }
        enableBinding = new RadioButtonEnableItemEnable(button, item, helper);
        textBinding = new RadioButtonTextItemName(button, item);
        // The helper is handed to the selection binding, which uses it to find the box to trigger
        // when this button is chosen.
        selectionBinding = new RadioButtonSelectOptionSelect(button, item, helper);
        decorationBinding = new RadioButtonDecorationItemIssue(button, item, issueImageView);
    }

    public void disconnect() {
        if(enableBinding != null) {
            enableBinding.disconnect();
        }

        if(textBinding != null) {
            textBinding.disconnect();
        }

        if(selectionBinding != null) {
            selectionBinding.disconnect();
        }

        if(decorationBinding != null) {
            decorationBinding.disconnect();
        }
    }
}
