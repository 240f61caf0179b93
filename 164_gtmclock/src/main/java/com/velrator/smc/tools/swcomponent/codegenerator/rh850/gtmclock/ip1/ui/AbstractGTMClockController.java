/*
 * Binds a JavaFX clock-configuration form to the GTM clock settings held by an option source.
 * initializeOption looks up every option and the three eclk output sockets by fixed ids and keeps
 * them in protected fields. initializeUI then creates binding objects that tie each injected
 * control to an option, a named item of an option, or a socket. One shared selection listener
 * watches the source divider and the three cluster dividers and shows or hides a warning label.
 * The nested label class shows half of a socket's value as a frequency and refreshes it on every
 * change. FXML injection and initializeOption must both be done before initializeUI is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.GTMClockUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.IControllerHelper;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.LabelDisableOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.LabelEnableOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.LabelEnableOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.LabelTextOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Rectangle;

/**
 * Abstract base for the GTM clock screens. It implements IControllerHelper so it can hand itself
 * to each RadioButtonBindingItem. It declares Initializable but does not define initialize, so
 * concrete subclasses must supply it.
 */
public abstract class AbstractGTMClockController implements Initializable,IControllerHelper {

    @FXML protected ComboBox<String> ccmPanelCmb;
    @FXML protected Rectangle fixClockArea;
    // source clock
    @FXML protected ComboBox<String> sourceDividerCmb;
    /**
     * These labels show a divider's actual value: sourceClockLbl for the source divider and
     * source1..3ClockLbl for cluster dividers 1..3. The three cluster labels are also bound to
     * each cluster divider's "disable" item.
     */
    @FXML protected Label sourceClockLbl;
    @FXML protected Label source3ClockLbl;
    @FXML protected Label source2ClockLbl;
    @FXML protected Label source1ClockLbl;
    // glbclk
    @FXML protected TextField txtGlbNum;
    @FXML protected TextField txtGlbDen;
    /**
     * Shows the actual value of the global-clock denominator option, not the numerator.
     */
    @FXML protected Label glbClockLbl;
    // external clock
    @FXML protected CheckBox externalClock0Enable;
    @FXML protected CheckBox externalClock1Enable;
    @FXML protected CheckBox externalClock2Enable;
    /**
     * Each eclk denominator and numerator field is bound to the current dynamic item of its
     * option. The ImageView of the same clock and role is passed to that binding.
     */
    @FXML protected TextField txtEclk0Den;
    @FXML protected TextField txtEclk0Num;
    @FXML protected TextField txtEclk1Den;
    @FXML protected TextField txtEclk1Num;
    @FXML protected TextField txtEclk2Den;
    @FXML protected TextField txtEclk2Num;
    @FXML protected Label lblEclk0Fre;
    @FXML protected Label lblEclk1Fre;
    @FXML protected Label lblEclk2Fre;
    @FXML protected Label lblEclk0Num;
    @FXML protected Label lblEclk0Den;
    @FXML protected Label lblEclk1Num;
    @FXML protected Label lblEclk1Den;
    @FXML protected Label lblEclk2Num;
    @FXML protected Label lblEclk2Den;
    /**
     * Each result-value label gets two bindings. Its enabled state follows the matching eclk
     * denominator option. Its text comes from the matching eclk socket through
     * LabelActualValueOutputSocket.
     */
    @FXML protected Label eclk2ResultValue;
    @FXML protected Label eclk2ResultName;
    @FXML protected Label eclk1ResultValue;
    @FXML protected Label eclk1ResultName;
    @FXML protected Label eclk0ResultValue;
    @FXML protected Label eclk0ResultName;
    
    //clock switch 2nd
    
    @FXML protected Label warningLabel;
    /**
     * Each clock switch k has one radio button for the eClk1 item and one for the clbClk item of
     * clkkSwitcherOption. Only the eClk1 buttons of switches 0 to 5 and 7 are given an error
     * image.
     */
    @FXML protected RadioButton eclk1Clk0Source;
    @FXML protected RadioButton clbClk0Source;
    @FXML protected RadioButton eclk1Clk1Source;
    @FXML protected RadioButton clbClk1Source;
    @FXML protected RadioButton eclk1Clk2Source;
    @FXML protected RadioButton clbClk2Source;
    @FXML protected RadioButton eclk1Clk3Source;
    @FXML protected RadioButton clbClk3Source;
    @FXML protected RadioButton eclk1Clk4Source;
    @FXML protected RadioButton clbClk4Source;
    @FXML protected RadioButton eclk1Clk5Source;
    @FXML protected RadioButton clbClk5Source;
    @FXML protected RadioButton eclk1Clk6Source;
    @FXML protected RadioButton clbClk6Source;
    @FXML protected RadioButton eclk1Clk7Source;
    @FXML protected RadioButton clbClk7Source;
    @FXML protected CheckBox clk0Switcherclk0;
    @FXML protected CheckBox clk1Switcherclk1;
    @FXML protected CheckBox clk2Switcherclk2;
    @FXML protected CheckBox clk3Switcherclk3;
    @FXML protected CheckBox clk4Switcherclk4;
    @FXML protected CheckBox clk5Switcherclk5;
    @FXML protected CheckBox clk6Switcherclk6;
    @FXML protected CheckBox clk7Switcherclk7;
    
    @FXML protected ToggleGroup clkSignal0;
    @FXML protected ToggleGroup clkSignal1;
    @FXML protected ToggleGroup clkSignal2;
    @FXML protected ToggleGroup clkSignal3;
    @FXML protected ToggleGroup clkSignal4;
    @FXML protected ToggleGroup clkSignal5;
    @FXML protected ToggleGroup clkSignal6;
    @FXML protected ToggleGroup clkSelSignal6;
    @FXML protected ToggleGroup clkSignal7;
    /**
     * lblConfigFre0 to 7 show the actual value of count options 0 to 7. lblConfigFre8 instead
     * shows the actual value of clk8SwitcherOption.
     */
    @FXML protected Label lblConfigFre0;
    @FXML protected Label lblConfigFre1;
    @FXML protected Label lblConfigFre2;
    @FXML protected Label lblConfigFre3;
    @FXML protected Label lblConfigFre4;
    @FXML protected Label lblConfigFre5;
    @FXML protected Label lblConfigFre6;
    @FXML protected Label lblConfigFre7;
    @FXML protected Label lblConfigFre8;
    @FXML protected Label lblClk0Cnt;
    @FXML protected Label lblClk1Cnt;
    @FXML protected Label lblClk2Cnt;
    @FXML protected Label lblClk3Cnt;
    @FXML protected Label lblClk4Cnt;
    @FXML protected Label lblClk5Cnt;
    @FXML protected Label lblClk6Cnt;
    @FXML protected Label lblClk7Cnt;
    /**
     * Count text fields are bound to the current dynamic item of the count option with the same
     * index, together with the clkkImage of that index.
     */
    @FXML protected TextField txtClk0Cnt;
    @FXML protected TextField txtClk1Cnt;
    @FXML protected TextField txtClk2Cnt;
    @FXML protected TextField txtClk3Cnt;
    @FXML protected TextField txtClk4Cnt;
    @FXML protected TextField txtClk5Cnt;
    @FXML protected TextField txtClk6Cnt;
    @FXML protected TextField txtClk7Cnt;
    
    /**
     * These two buttons are bound to the eClk0 and clsClk items of clk8SwitcherOption.
     */
    @FXML protected RadioButton eclk0Clk8Source;
    @FXML protected RadioButton clsClk8Source;
    @FXML protected ToggleGroup clkSignal8;
    
    @FXML protected StackPane  stackPane;
    @FXML protected ScrollPane scrollPane ;

    // CCM SUB Pane
    @FXML protected Pane ccm0PanelSub;
    @FXML protected Pane ccm1PanelSub;
    @FXML protected Pane ccm2PanelSub;
    @FXML protected Pane ccm3PanelSub;
    /**
     * These two buttons are bound to the two items of clk6SelSwitcherOption: ccm0Clk6Source to the
     * ccm0 item and cccmclk6Source to the clk6 item.
     */
    @FXML protected RadioButton ccm0Clk6Source;
    @FXML protected RadioButton cccmclk6Source;
    @FXML protected ImageView glkNumErrorImage;
    @FXML protected ImageView glkDenImage;
    @FXML protected ImageView eclk0NumImage;
    @FXML protected ImageView eclk0DenImage;
    @FXML protected ImageView eclk1NumImage;
    @FXML protected ImageView eclk1DenImage;
    @FXML protected ImageView eclk2NumImage;
    @FXML protected ImageView eclk2DenImage;
    @FXML protected ImageView clk0Image;
    @FXML protected ImageView clk1Image;
    @FXML protected ImageView clk2Image;
    @FXML protected ImageView clk3Image;
    @FXML protected ImageView clk4Image;
    @FXML protected ImageView clk5Image;
    @FXML protected ImageView clk6Image;
    @FXML protected ImageView clk7Image;
    
    /**
     * Each error image is passed to the eClk1 radio binding of the switch with the same index.
     */
    @FXML protected ImageView clk0ErrorImage;
    @FXML protected ImageView clk1ErrorImage;
    @FXML protected ImageView clk2ErrorImage;
    @FXML protected ImageView clk3ErrorImage;
    @FXML protected ImageView clk4ErrorImage;
    @FXML protected ImageView clk5ErrorImage;
    @FXML protected ImageView clk6ErrorImage;
    @FXML protected ImageView clk7ErrorImage;
    
    /**
     * These combos edit cluster divider options 1 to 3, the same options shown on
     * source1..3ClockLbl.
     */
    @FXML protected ComboBox<String> ccm1Divider;
    @FXML protected ComboBox<String> ccm2Divider;
    @FXML protected ComboBox<String> ccm3Divider;
    @FXML protected VBox cls3Clk; 
    @FXML protected VBox cls2Clk; 
    @FXML protected VBox cls1Clk; 
    
    
    /**
     * These fields stay null until initializeOption runs, and initializeUI dereferences nearly all
     * of them. Calling initializeUI first therefore throws NullPointerException.
     */
    protected IOption clockSourceDivider;
    protected IOption glbDenOption;
    protected IOption glbNumOption;
    protected IOption externalClock0EnableOption;
    protected IOption externalClock1EnableOption;
    protected IOption externalClock2EnableOption;
    protected IOption elck0NumOption;
    protected IOption elck0DenOption;
    protected IOption elck1NumOption;
    protected IOption elck1DenOption;
    protected IOption elck2NumOption;
    protected IOption elck2DenOption;
    protected IOption clk0SwitcherOption;
    protected IOption clk1SwitcherOption;
    protected IOption clk2SwitcherOption;
    protected IOption clk3SwitcherOption;
    protected IOption clk4SwitcherOption;
    protected IOption clk5SwitcherOption;
    protected IOption clk6SwitcherOption;
    protected IOption clk6SelSwitcherOption;
    protected IOption clk7SwitcherOption;
    protected IOption clk0Switcherclk0Option;
    protected IOption clk1Switcherclk1Option;
    protected IOption clk2Switcherclk2Option;
    protected IOption clk3Switcherclk3Option;
    protected IOption clk4Switcherclk4Option;
    protected IOption clk5Switcherclk5Option;
    protected IOption clk6Switcherclk6Option;
    protected IOption clk7Switcherclk7Option;
    protected IOption configurableClock0;
    protected IOption configurableClock1;
    protected IOption configurableClock2;
    protected IOption configurableClock3;
    protected IOption configurableClock4;
    protected IOption configurableClock5;
    protected IOption configurableClock6;
    protected IOption configurableClock7;
    protected IOption clock0CntOption;
    protected IOption clock1CntOption;
    protected IOption clock2CntOption;
    protected IOption clock3CntOption;
    protected IOption clock4CntOption;
    protected IOption clock5CntOption;
    protected IOption clock6CntOption;
    protected IOption clock7CntOption;
    protected IOption clk8SwitcherOption;
    
    /**
     * These output sockets are read and watched for their value, through
     * LabelActualValueOutputSocket.
     */
    protected IOutputSocket eclk0Socket;
    protected IOutputSocket eclk1Socket;
    protected IOutputSocket eclk2Socket;
    
    /**
     * The cluster dividers are bound to the ccm combos and shown on the source labels. Together
     * with clockSourceDivider, they are the four options the warning listener observes.
     */
    protected IOption cluster1DividerOption;
    protected IOption cluster2DividerOption;
    protected IOption cluster3DividerOption;

    
    
    /**
     * Only stores references: each option is looked up by a fixed id, and each eclk socket through
     * getOutputSocket. No control is bound and no listener is added here. The ids must match the
     * names defined by the option source.
     */
    public void initializeOption(IAllocatableOptionSource optionSource) {
        clockSourceDivider = optionSource.getOption("source_divider");
        glbDenOption       = optionSource.getOption("gclkden");
        glbNumOption       = optionSource.getOption("gclknum");
        externalClock0EnableOption = optionSource.getOption("eClk0");
        externalClock1EnableOption = optionSource.getOption("eClk1");
        externalClock2EnableOption = optionSource.getOption("eClk2");
        elck0NumOption    = optionSource.getOption("eclk0num");
        elck0DenOption    = optionSource.getOption("eclk0den");
        elck1NumOption    = optionSource.getOption("eclk1num");
        elck1DenOption    = optionSource.getOption("eclk1den");
        elck2NumOption    = optionSource.getOption("eclk2num");
        elck2DenOption    = optionSource.getOption("eclk2den");
        clk0SwitcherOption = optionSource.getOption("clk0Switcher");
        clk1SwitcherOption = optionSource.getOption("clk1Switcher");
        clk2SwitcherOption = optionSource.getOption("clk2Switcher");
        clk3SwitcherOption = optionSource.getOption("clk3Switcher");
        clk4SwitcherOption = optionSource.getOption("clk4Switcher");
        clk5SwitcherOption = optionSource.getOption("clk5Switcher");
        clk6SwitcherOption = optionSource.getOption("clk6Switcher");
        clk6SelSwitcherOption = optionSource.getOption("clk6SelSwitcher");
        clk7SwitcherOption = optionSource.getOption("clk7Switcher");
        configurableClock0 = optionSource.getOption("clk0");
        configurableClock1 = optionSource.getOption("clk1");
        configurableClock2 = optionSource.getOption("clk2");
        configurableClock3 = optionSource.getOption("clk3");
        configurableClock4 = optionSource.getOption("clk4");
        configurableClock5 = optionSource.getOption("clk5");
        configurableClock6 = optionSource.getOption("clk6");
        configurableClock7 = optionSource.getOption("clk7");
        clock0CntOption = optionSource.getOption("clk0cnt");
        clock1CntOption = optionSource.getOption("clk1cnt");
        clock2CntOption = optionSource.getOption("clk2cnt");
        clock3CntOption = optionSource.getOption("clk3cnt");
        clock4CntOption = optionSource.getOption("clk4cnt");
        clock5CntOption = optionSource.getOption("clk5cnt");
        clock6CntOption = optionSource.getOption("clk6cnt");
        clock7CntOption = optionSource.getOption("clk7cnt");
        clk8SwitcherOption = optionSource.getOption("clk8Switcher");
        eclk0Socket = optionSource.getOutputSocket("eclk0");
        eclk1Socket = optionSource.getOutputSocket("eclk1");
        eclk2Socket = optionSource.getOutputSocket("eclk2");
        cluster1DividerOption = optionSource.getOption("cluster1_divider");
        cluster2DividerOption = optionSource.getOption("cluster2_divider");
        cluster3DividerOption = optionSource.getOption("cluster3_divider");
    }

    /**
     * Every binding object is created for its effect, and its reference is not kept. Any option or
     * socket dereferenced here must already be set by initializeOption. The controls passed in
     * must already be injected from the FXML.
     */
    protected void initializeUI(){
        // source clock
        new ComboBindingOption(sourceDividerCmb, clockSourceDivider);
        // The label shows the actual value of the same option the combo above edits, so both
        // reflect one setting.
        new LabelTextOptionActualValue(sourceClockLbl, clockSourceDivider);
        
        // glbclk
        new TextBindingItem(txtGlbDen,(IDynamicItem)glbDenOption.getSelection(),glkDenImage);
        new TextBindingItem(txtGlbNum,(IDynamicItem)glbNumOption.getSelection(),glkNumErrorImage);
        new LabelTextOptionActualValue(glbClockLbl, glbDenOption);
        // externalClock
        new CheckButtonBindingItem(externalClock0Enable, externalClock0EnableOption.getItem("clbClk_eClk0"));
        new CheckButtonBindingItem(externalClock1Enable, externalClock1EnableOption.getItem("clbClk_eClk1"));
        new CheckButtonBindingItem(externalClock2Enable, externalClock2EnableOption.getItem("clbClk_eClk2"));

        new TextBindingItem(txtEclk0Den,(IDynamicItem)elck0DenOption.getSelection(),eclk0DenImage);
        new TextBindingItem(txtEclk0Num,(IDynamicItem)elck0NumOption.getSelection(),eclk0NumImage);
        // Like glbClockLbl, each eclk frequency label shows the actual value of the denominator
        // option of its clock.
        new LabelTextOptionActualValue(lblEclk0Fre,elck0DenOption);
        new TextBindingItem(txtEclk1Den,(IDynamicItem)elck1DenOption.getSelection(),eclk1DenImage);
        new TextBindingItem(txtEclk1Num,(IDynamicItem)elck1NumOption.getSelection(),eclk1NumImage);
        new LabelTextOptionActualValue(lblEclk1Fre,elck1DenOption);
        new TextBindingItem(txtEclk2Den,(IDynamicItem)elck2DenOption.getSelection(),eclk2DenImage);
        new TextBindingItem(txtEclk2Num,(IDynamicItem)elck2NumOption.getSelection(),eclk2NumImage);
        new LabelTextOptionActualValue(lblEclk2Fre,elck2DenOption);

        // All five eclk0 labels (den, frequency, num, result name and result value) are enabled
        // and disabled by the same eclk0 denominator option, so the whole row follows one setting.
        // The eclk1 and eclk2 blocks below repeat this pattern.
        new LabelEnableOptionEnable(lblEclk0Den,elck0DenOption);
        new LabelEnableOptionEnable(lblEclk0Fre,elck0DenOption);
        new LabelEnableOptionEnable(lblEclk0Num,elck0DenOption);
        new LabelEnableOptionEnable(eclk0ResultName,elck0DenOption);
        new LabelEnableOptionEnable(eclk0ResultValue,elck0DenOption);
        // Comes after the enable binding on the same label: that binding controls whether the
        // label is enabled, and this one sets its text from eclk0Socket.
        new LabelActualValueOutputSocket(eclk0ResultValue, eclk0Socket);

        new LabelEnableOptionEnable(lblEclk1Den,elck1DenOption);
        new LabelEnableOptionEnable(lblEclk1Fre,elck1DenOption);
        new LabelEnableOptionEnable(lblEclk1Num,elck1DenOption);
        new LabelEnableOptionEnable(eclk1ResultName,elck1DenOption);
        new LabelEnableOptionEnable(eclk1ResultValue,elck1DenOption);
        new LabelActualValueOutputSocket(eclk1ResultValue, eclk1Socket);

        new LabelEnableOptionEnable(lblEclk2Den,elck2DenOption);
        new LabelEnableOptionEnable(lblEclk2Fre,elck2DenOption);
        new LabelEnableOptionEnable(lblEclk2Num,elck2DenOption);
        new LabelEnableOptionEnable(eclk2ResultName,elck2DenOption);
        new LabelEnableOptionEnable(eclk2ResultValue,elck2DenOption);
        new LabelActualValueOutputSocket(eclk2ResultValue, eclk2Socket);
        
        //clock switch 2nd
        new RadioButtonBindingItem(eclk1Clk0Source,clk0SwitcherOption.getItem("eClk1_clk0Switcher"),this,clk0ErrorImage);
        new RadioButtonBindingItem(clbClk0Source,clk0SwitcherOption.getItem("clbClk_clk0Switcher"),this,null);

        new RadioButtonBindingItem(eclk1Clk1Source,clk1SwitcherOption.getItem("eClk1_clk1Switcher"),this,clk1ErrorImage);
        new RadioButtonBindingItem(clbClk1Source,clk1SwitcherOption.getItem("clbClk_clk1Switcher"),this,null);

        new RadioButtonBindingItem(eclk1Clk2Source,clk2SwitcherOption.getItem("eClk1_clk2Switcher"),this,clk2ErrorImage);
        new RadioButtonBindingItem(clbClk2Source,clk2SwitcherOption.getItem("clbClk_clk2Switcher"),this,null);

        new RadioButtonBindingItem(eclk1Clk3Source,clk3SwitcherOption.getItem("eClk1_clk3Switcher"),this,clk3ErrorImage);
        new RadioButtonBindingItem(clbClk3Source,clk3SwitcherOption.getItem("clbClk_clk3Switcher"),this,null);

        new RadioButtonBindingItem(eclk1Clk4Source,clk4SwitcherOption.getItem("eClk1_clk4Switcher"),this,clk4ErrorImage);
        new RadioButtonBindingItem(clbClk4Source,clk4SwitcherOption.getItem("clbClk_clk4Switcher"),this,null);
        
        new RadioButtonBindingItem(eclk1Clk5Source,clk5SwitcherOption.getItem("eClk1_clk5Switcher"),this,clk5ErrorImage);
        new RadioButtonBindingItem(clbClk5Source,clk5SwitcherOption.getItem("clbClk_clk5Switcher"),this,null);

        // Switch 6 passes null for both buttons, so clk6ErrorImage is given to no binding in this
        // method.
        new RadioButtonBindingItem(eclk1Clk6Source,clk6SwitcherOption.getItem("eClk1_clk6Switcher"),this,null);
        new RadioButtonBindingItem(clbClk6Source,clk6SwitcherOption.getItem("clbClk_clk6Switcher"),this,null);

        new RadioButtonBindingItem(eclk1Clk7Source,clk7SwitcherOption.getItem("eClk1_clk7Switcher"),this,clk7ErrorImage);
        new RadioButtonBindingItem(clbClk7Source,clk7SwitcherOption.getItem("clbClk_clk7Switcher"),this,null);

        // Both buttons belong to clk6SelSwitcherOption, which is separate from clk6SwitcherOption
        // bound just above.
        new RadioButtonBindingItem(ccm0Clk6Source,clk6SelSwitcherOption.getItem("ccm0clk7out_clk6SelSwitcher"),this,null);
        new RadioButtonBindingItem(cccmclk6Source,clk6SelSwitcherOption.getItem("clk6_clk6SelSwitcher"),this,null);

        // Each checkbox k is bound to the item of configurableClock k whose id joins its switch
        // name and clock name, for example "clk3Switcher_clk3" for k = 3.
        new CheckButtonBindingItem(clk0Switcherclk0,configurableClock0.getItem("clk0Switcher_clk0"));
        new CheckButtonBindingItem(clk1Switcherclk1,configurableClock1.getItem("clk1Switcher_clk1"));
        new CheckButtonBindingItem(clk2Switcherclk2,configurableClock2.getItem("clk2Switcher_clk2"));
        new CheckButtonBindingItem(clk3Switcherclk3,configurableClock3.getItem("clk3Switcher_clk3"));
        new CheckButtonBindingItem(clk4Switcherclk4,configurableClock4.getItem("clk4Switcher_clk4"));
        new CheckButtonBindingItem(clk5Switcherclk5,configurableClock5.getItem("clk5Switcher_clk5"));
        new CheckButtonBindingItem(clk6Switcherclk6,configurableClock6.getItem("clk6Switcher_clk6"));
        new CheckButtonBindingItem(clk7Switcherclk7,configurableClock7.getItem("clk7Switcher_clk7"));
        
        // Same cast rule as for the eclk fields. Each count field also takes the clkkImage of its
        // index.
        new TextBindingItem(txtClk0Cnt,(IDynamicItem)clock0CntOption.getSelection(),clk0Image);
        new TextBindingItem(txtClk1Cnt,(IDynamicItem)clock1CntOption.getSelection(),clk1Image);
        new TextBindingItem(txtClk2Cnt,(IDynamicItem)clock2CntOption.getSelection(),clk2Image);
        new TextBindingItem(txtClk3Cnt,(IDynamicItem)clock3CntOption.getSelection(),clk3Image);
        new TextBindingItem(txtClk4Cnt,(IDynamicItem)clock4CntOption.getSelection(),clk4Image);
        new TextBindingItem(txtClk5Cnt,(IDynamicItem)clock5CntOption.getSelection(),clk5Image);
        new TextBindingItem(txtClk6Cnt,(IDynamicItem)clock6CntOption.getSelection(),clk6Image);
        new TextBindingItem(txtClk7Cnt,(IDynamicItem)clock7CntOption.getSelection(),clk7Image);
        // Each frequency label shows the actual value of the count option with the same index.
        new LabelTextOptionActualValue(lblConfigFre0,clock0CntOption);
        new LabelTextOptionActualValue(lblConfigFre1,clock1CntOption);
        new LabelTextOptionActualValue(lblConfigFre2,clock2CntOption);
        new LabelTextOptionActualValue(lblConfigFre3,clock3CntOption);
        new LabelTextOptionActualValue(lblConfigFre4,clock4CntOption);
        new LabelTextOptionActualValue(lblConfigFre5,clock5CntOption);
        new LabelTextOptionActualValue(lblConfigFre6,clock6CntOption);
        new LabelTextOptionActualValue(lblConfigFre7,clock7CntOption);
        
        // The frequency labels are enabled through their count option. The count-field labels
        // further down use the same count options.
        new LabelEnableOptionEnable(lblConfigFre0,clock0CntOption);
        new LabelEnableOptionEnable(lblConfigFre1,clock1CntOption);
        new LabelEnableOptionEnable(lblConfigFre2,clock2CntOption);
        new LabelEnableOptionEnable(lblConfigFre3,clock3CntOption);
        new LabelEnableOptionEnable(lblConfigFre4,clock4CntOption);
        new LabelEnableOptionEnable(lblConfigFre5,clock5CntOption);
        // Unlike the other seven, lblConfigFre6 takes its enabled state from the clk6Switcher_clk6
        // item of configurableClock6, not from clock6CntOption.
        new LabelEnableOptionItem(lblConfigFre6,configurableClock6.getItem("clk6Switcher_clk6"));
        new LabelEnableOptionEnable(lblConfigFre7,clock7CntOption);	

        new LabelEnableOptionEnable(lblClk0Cnt,clock0CntOption);
        new LabelEnableOptionEnable(lblClk1Cnt,clock1CntOption);
        new LabelEnableOptionEnable(lblClk2Cnt,clock2CntOption);
        new LabelEnableOptionEnable(lblClk3Cnt,clock3CntOption);
        new LabelEnableOptionEnable(lblClk4Cnt,clock4CntOption);
        new LabelEnableOptionEnable(lblClk5Cnt,clock5CntOption);
        new LabelEnableOptionEnable(lblClk6Cnt,clock6CntOption);
        new LabelEnableOptionEnable(lblClk7Cnt,clock7CntOption);

        // lblConfigFre8 displays clk8SwitcherOption's actual value. The radio pair before it
        // selects between that option's eClk0 and clsClk items.
        new RadioButtonBindingItem(eclk0Clk8Source,clk8SwitcherOption.getItem("eClk0_clk8Switcher"),this,null);
        new RadioButtonBindingItem(clsClk8Source,clk8SwitcherOption.getItem("clsClk_clk8Switcher"),this,null);
        new LabelTextOptionActualValue(lblConfigFre8,clk8SwitcherOption);
        new ComboBindingOption(ccm1Divider, cluster1DividerOption);
        new ComboBindingOption(ccm2Divider, cluster2DividerOption);
        new ComboBindingOption(ccm3Divider, cluster3DividerOption);
        // The same listener is added to all four divider options. A change to any one of them
        // re-evaluates the warning from the current selections of all four. The listener is an
        // instance field set at construction, so it is non-null here.
        clockSourceDivider.addSelectionListener(dividerSelectionLister);
        cluster1DividerOption.addSelectionListener(dividerSelectionLister);
        cluster2DividerOption.addSelectionListener(dividerSelectionLister);
        cluster3DividerOption.addSelectionListener(dividerSelectionLister);
        // Each source label gets a text binding from its cluster divider and a disable binding
        // from that divider's "disable" item. The two bindings act on the same label.
        new LabelTextOptionActualValue(source1ClockLbl,cluster1DividerOption);
        new LabelTextOptionActualValue(source2ClockLbl,cluster2DividerOption);
        new LabelTextOptionActualValue(source3ClockLbl,cluster3DividerOption);
        new LabelDisableOptionItem(source1ClockLbl,cluster1DividerOption.getItem("disable"));
        new LabelDisableOptionItem(source2ClockLbl,cluster2DividerOption.getItem("disable"));
        new LabelDisableOptionItem(source3ClockLbl,cluster3DividerOption.getItem("disable"));
     
    }
    
    // warns when the source divider is "two" while a cluster divider is "one"
    private IOptionSelectionListener dividerSelectionLister = new IOptionSelectionListener() {
        // The event's contents are ignored: the warning is recomputed from the selection ids of
        // the four divider options each time any of them changes.
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            
            // The leading space separates the message from the list of cluster names put before
            // it.
            String labelString = " " + Messages.labelString;
            String ccm1   = "";
            String ccm2   = "";
            String ccm3   = "";
            
            // The warning can appear only in this branch. With any source divider id other than
            // "two", the else branch hides it whatever the clusters hold.
            if ("two".equals(clockSourceDivider.getSelection().getId())){
                if ("one".equals(cluster1DividerOption.getSelection().getId())
                        || "one".equals(cluster2DividerOption.getSelection().getId())
                            || "one".equals(cluster3DividerOption.getSelection().getId())){
                    // Each cluster whose divider id is "one" adds its name with a trailing comma,
                    // in the fixed order 1, 2, 3.
                    if ("one".equals(cluster1DividerOption.getSelection().getId())) {
                        ccm1  = "cls1_clk,";
                    }
                    if ("one".equals(cluster2DividerOption.getSelection().getId())) {
                        ccm2  = "cls2_clk,";
                    }
                    if ("one".equals(cluster3DividerOption.getSelection().getId())) {
                        ccm3  = "cls3_clk,";
                    }
                    // Because the enclosing condition requires at least one cluster to be "one",
                    // head is never empty here. The substring therefore always has a comma to
                    // remove. Example: clusters 1 and 3 at "one" give "cls1_clk,cls3_clk," and
                    // then "cls1_clk,cls3_clk".
                    String head = ccm1 + ccm2 + ccm3;
                    head = head.substring(0, head.length()-1);
                    // The text is replaced on every evaluation, so a previous list of names does
                    // not remain once the selections change.
                    warningLabel.setText(head + labelString);
                    warningLabel.setVisible(true);
                }else{
                    // The source divider is "two" but no cluster divider is "one", so the warning
                    // is hidden.
                    warningLabel.setVisible(false);
                }
            }
            else{
                warningLabel.setVisible(false);
            }
        }  
    };
    /**
     * Non-static inner class that shows an output socket's value on a label. It reads the socket
     * at construction and again on each value change.
     */
    class LabelActualValueOutputSocket {
           
            /**
             * Target label. Only its text is changed here; any enable binding on the same label is
             * created separately.
             */
            private Label label;
            /**
             * After each call to showCurrentValue this holds the halved value, not the raw socket
             * value.
             */
            private double currentValue;
           
           
            /**
             * The socket is read and the label is filled before the listener is added, so the
             * label has text before the first change. Each instance keeps one label and listens to
             * one socket.
             */
            public LabelActualValueOutputSocket(Label label,IOutputSocket socket){
               
                this.label = label;
               
                // The cast requires the socket value to be a Double. A null would throw
                // NullPointerException when unboxed into the double field.
                this.currentValue = (Double) socket.getValue();
                this.showCurrentValue();
                // The listener is an instance field initializer, so Java sets it before this
                // constructor body runs, and it is non-null here.
                socket.addValueListener(listener);
               
            }
           
            // the label shows half of the socket value
            private void showCurrentValue() {
                // Halves the field in place, so the socket must be read again before each call,
                // and both callers do so. Example: a reading of 80.0 leaves 40.0 here, and the
                // label shows the message with 40.0 formatted by GTMClockUtility.
                currentValue = currentValue/2;
                // String.replace substitutes every literal "xxx" in Messages.clockFrequency with
                // the formatted value.
                this.label.setText(Messages.clockFrequency.replace("xxx",GTMClockUtility.doubleToStringForFrequency(currentValue)));
            }
           
            /**
             * Runs on each value change of the socket it was added to. It overwrites currentValue
             * with a fresh reading before halving, so halvings never pile up.
             */
            IOutputSocketValueListener listener = new IOutputSocketValueListener(){
                   
                    @Override
                    public void valueChanged(OutputSockectValueEvent event) {
                       
                        // The value is taken from the socket carried by the event, which is the
                        // one this instance registered with.
                        currentValue = (Double) event.getOutputSocket().getValue();
                        showCurrentValue();
                    }
            };
    }
} /* end class AbstractGTMClockController */
