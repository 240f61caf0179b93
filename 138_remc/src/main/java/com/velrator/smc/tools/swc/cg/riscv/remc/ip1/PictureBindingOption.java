/*
 * Keeps a label's picture in step with an invert-input option and a receive-format option. The
 * constructor sets the picture once and then listens to both options, redrawing on each selection
 * change. When the label is disposed, the listeners are removed and the fields are set to null.
 * refreshFormatPic picks the inverted or non-inverted list, and getFormatPic picks the format and
 * language entry within that list.
 */
package com.velrator.smc.tools.swc.cg.riscv.remc.ip1;

import com.velrator.smc.tools.swc.cg.riscv.remc.REMCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This class shows the format picture matching the invert-input option
 * and the selected receive format.
 */
public class PictureBindingOption {
    private IOption optButton;
    private IOption optCombobox;
    private Label lblPic;

    /**
     * The picture is refreshed before the listeners are installed, so the first picture reflects
     * the current selections without waiting for an event.
     */
    public PictureBindingOption(IOption optButton, IOption optCombobox, Label lblPic) {

        this.optButton = optButton;
        this.optCombobox = optCombobox;
        this.lblPic = lblPic;

        // Initialize
        refreshFormatPic();

        // Add listeners
        installListeners();
    }
    
    private void installListeners() {
        optButton.addSelectionListener(optionSelectionListener);
        optCombobox.addSelectionListener(optionSelectionListener);
        lblPic.addDisposeListener(disposeListener);
    }
    
    private void unstallListeners() {
        optButton.removeSelectionListener(optionSelectionListener);
        optCombobox.removeSelectionListener(optionSelectionListener);
        lblPic.removeDisposeListener(disposeListener);
    }
    
    /**
     * The listeners are removed before the fields are nulled, because both listeners reach those
     * fields.
     */
    public void disconnect() {
        unstallListeners();
        optButton=null;
        optCombobox=null;
        lblPic=null;
    }

    /**
     * Disposing the label ends the binding, so the options no longer hold a listener that points
     * at a disposed widget.
     */
    private DisposeListener disposeListener = new DisposeListener()
    {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };
    
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener()
    {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            refreshFormatPic();
        }
    };
    
    private void refreshFormatPic()
    {
        String formatPic;
        // Each list holds a JP/EN pair for formats A, B and C at indices 0 to 5, and getFormatPic
        // depends on that order.
        if (optButton.isActive(IP1Constants.ITM_ENABLE)) {
            List<String> imgLocations = Arrays.asList(IP1Constants.AINV_JP, IP1Constants.AINV_EN, IP1Constants.BINV_JP, IP1Constants.BINV_EN, IP1Constants.CINV_JP, IP1Constants.CINV_EN);
            formatPic = getFormatPic(imgLocations);
        } else {
            List<String> imgLocations = Arrays.asList(IP1Constants.ANOTINV_JP, IP1Constants.ANOTINV_EN, IP1Constants.BNOTINV_JP, IP1Constants.BNOTINV_EN, IP1Constants.CNOTINV_JP, IP1Constants.CNOTINV_EN);
            formatPic = getFormatPic(imgLocations);
        }
        // The chosen path is resolved as an image inside this plug-in.
        lblPic.setImage(ResourceManager.getPluginImage(REMCUtility.PLUGINID, formatPic));
    }

    private String getFormatPic(List<String> imgLocations) {
        String formatSelection = optCombobox.getSelection().getId();
        // Any default language containing "ja" takes the even index. For example, format A gives
        // index 0 in Japanese and index 1 otherwise.
        boolean isJa = Locale.getDefault().getLanguage().contains("ja");
        String formatPic;
        if (IP1Constants.ITM_A.equals(formatSelection)) {
            formatPic = isJa ? imgLocations.get(0) : imgLocations.get(1);
        } else if (IP1Constants.ITM_B.equals(formatSelection)) {
            formatPic = isJa ? imgLocations.get(2) : imgLocations.get(3);
        } else {
            // Every selection other than APattern and BPattern, not only CPattern, gets the C
            // pictures at index 4 or 5.
            formatPic = isJa ? imgLocations.get(4) : imgLocations.get(5);
        }
        return formatPic;
    }
}
