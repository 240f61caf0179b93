package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.common.utility.MyControlDecoration;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.Locale;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;

/**
 * Contains constants used in SPI settings.
 */
public final class Constants {

    /** RSPI code generator ID. */
    public static final String RSPI_SETTING
        = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi";

    /** RSPI_TYPE2 code generator ID. */
    public static final String RSPI_SETTING2
        = "com.velrator.smc.swc.cg.rx.spiclocksync.ip2";

    /** RSPI_CMD code generator ID. */
    public static final String RSPICMD_SETTING
        = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspicmd";

    /** SCI code generator ID. */
    public static final String SCI_SETTING
        = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.sci";

    /** Plugin ID. */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";

    /** Error image path. */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    /** Validation message pattern.*/
    public static final String OUT_RANGE = "textE_OutOfRange"; //$NON-NLS-1$

    /** Minimum symbol. */
    public static final String MIN = "{0}"; //$NON-NLS-1$

    /** Maximum symbol. */
    public static final String MAX = "{1}"; //$NON-NLS-1$

    /** The minimum displayed bitrate value. */
    public static final double KBPS_MIN = 0.001;

    /** KID alignment label. */
    public static final String ALIGN_KID = Messages.textlblCmdNum;

    /** Length of combobox label. */
    public static final String COMBO_LEN = Messages.textItemAlign;

    /** Length of textbox. */
    public static final String TEXT_LEN = "1234567890.123456";

    /** Mode option. */
    public static final String OPT_MODE = "Mode";

    /** Slave Tx/Rx mode. */
    public static final String VAL_SFULL = "SlaveFull";

    /** Slave Tx mode. */
    public static final String VAL_STX = "SlaveTx";

    /** Slave Rx mode. */
    public static final String VAL_SRX = "SlaveRx";

    /** Master Tx/Rx mode. */
    public static final String VAL_MFULL = "MasterFull";

    /** Master Tx mode. */
    public static final String VAL_MTX = "MasterTx";

    /** Option value: Enabled. */
    public static final String VAL_ENABLE = "Enable";

    /** Option value: Disabled. */
    public static final String VAL_DISABLE = "Disable";

    /** RSPI property. */
    public static final String RSPI_PCLK = "RSPI_PCLK";
    public static final String PCLKA = "PCLKA";
    public static final String PCLKB = "PCLKB";

    /** RSPI Line mode option. */
    public static final String OPT_DIRECT = "Direction";

    /** RSPI MOSI/MISO inversion option. */
    public static final String OPT_INV = "Invert";
    public static final String VAL_INVNM = "InvNM";
    public static final String VAL_INV = "Invert";

    /** RSPI Clock source option. */
    public static final String OPT_CLK = "Clock";
    public static final String VAL_CLKIN = "ClkIn";
    public static final String VAL_CLKEX = "ClkEx";

    /** RSPI bitrate option. */
    public static final String OPT_BITRATE = "Bitrate";
    public static final String OPT_BRR = "regBRR";
    public static final String OPT_MDDR = "regMDDR";
    public static final String OPT_CKS = "regCKS";
    public static final String VAL_DIV16 = "Div16";
    public static final String VAL_DIV64 = "Div64";
    /* RSPI and SCI bitrate */
    public static final String OPT_MOD = "Modulate";

    /** RSPI and SCI Clock option. */
    public static final String OPT_CLKPHA = "ClkPha";
    public static final String OPT_CLKPOL = "ClkPol";

    /** RSPI and SCI Data transfer option. */
    public static final String OPT_DATATX = "DataTx";
    public static final String OPT_DATARX = "DataRx";
    public static final String VAL_ISR = "DataIsr";
    public static final String VAL_DMA = "DataDma";
    public static final String VAL_DTC = "DataDtc";

    /* RSPI and SCI DMA configuration */
    public static final String OPT_CONFIGTX = "ConfigTx";
    public static final String OPT_CONFIGRX = "ConfigRx";
    public static final String VAL_CONFIG0 = "Config0";

    /* RSPI and SCI DMA Priority */
    public static final String OPT_PRITX = "PriTx";
    public static final String OPT_PRIRX = "PriRx";
    public static final String VAL_LEVEL0 = "Level0";
    public static final String VAL_LEVEL1 = "Level1";
    public static final String VAL_LEVEL2 = "Level2";
    public static final String VAL_LEVEL3 = "Level3";
    public static final String VAL_LEVEL4 = "Level4";
    public static final String VAL_LEVEL5 = "Level5";
    public static final String VAL_LEVEL6 = "Level6";
    public static final String VAL_LEVEL7 = "Level7";
    public static final String VAL_LEVEL8 = "Level8";
    public static final String VAL_LEVEL9 = "Level9";
    public static final String VAL_LEVEL10 = "Level10";
    public static final String VAL_LEVEL11 = "Level11";
    public static final String VAL_LEVEL12 = "Level12";
    public static final String VAL_LEVEL13 = "Level13";
    public static final String VAL_LEVEL14 = "Level14";
    public static final String VAL_LEVEL15 = "Level15";

    /** RSPI and SCI error interrupt option. */
    public static final String OPT_ERISCI = "EriSci";
    public static final String OPT_PRIEXSCI = "PriExSci";
    public static final String OPT_CBTX = "CbTx";
    public static final String OPT_CBRX = "CbRx";
    public static final String OPT_CBERSCI = "CbErSci";
    public static final String TEI_INT = "TEI";
    public static final String ERI_INT = "ERI";
    public static final String RXI_INT = "RXI";

    /** RSPI FIFO mode option. */
    public static final String OPT_FIFO = "FIFOMode";
    public static final String ITM_NOFIFO = "NonFIFO";
    public static final String ITM_FIFO = "FIFO";
    public static final String ITEM_NUM = "Num";
    public static final String OPT_TXFIFONUM = "TxFIFONum";
    public static final String OPT_RVFIFONUM = "RvFIFONum";
    public static final String OPT_RVADJUST = "RvAdjust";
    public static final String OPT_RVTIMING = "RvTiming";

    /** SCI Bitrate option. */
    public static final String TAG_BRR = "BRR";
    public static final String TAG_CKS = "CKS";
    public static final String TAG_BGDM = "BGDM";

    /** RSPI Data handling option. */
    public static final String OPT_BUFWID = "BufWid";
    public static final String VAL_BYTE = "Byte";
    public static final String VAL_WORD = "Word";
    public static final String VAL_LWORD = "LWord";
    public static final String OPT_SWAP = "Swap";
    public static final String OPT_TRANS_INV = "TransInv";
    public static final String OPT_DELAY = "RPCKDelay";

    /** RSPI int option. */
    public static final String OPT_SPCI_INT = "SPCIInt";
    public static final String OPT_SPCI_PRI = "SPCIPri";

    /** RSPI Frame format option. */
    public static final String OPT_PARITY = "Parity";
    public static final String VAL_PARDIS = "ParityDis";
    public static final String VAL_PAREVEN = "ParityEven";
    public static final String VAL_PARODD = "ParityOdd";

    public static final String OPT_CKDLY = "CKdelay";
    public static final String VAL_2CK = "2RSPCK";
    public static final String VAL_3CK = "3RSPCK";
    public static final String VAL_4CK = "4RSPCK";
    public static final String VAL_5CK = "5RSPCK";
    public static final String VAL_6CK = "6RSPCK";
    public static final String VAL_7CK = "7RSPCK";
    public static final String VAL_8CK = "8RSPCK";

    public static final String OPT_SLNDLY = "SLNdelay";

    public static final String OPT_NADLY = "NAdelay";
    public static final String VAL_2CK2PCLK = "2RSPCK2PCLK";
    public static final String VAL_3CK2PCLK = "3RSPCK2PCLK";
    public static final String VAL_4CK2PCLK = "4RSPCK2PCLK";
    public static final String VAL_5CK2PCLK = "5RSPCK2PCLK";
    public static final String VAL_6CK2PCLK = "6RSPCK2PCLK";
    public static final String VAL_7CK2PCLK = "7RSPCK2PCLK";
    public static final String VAL_8CK2PCLK = "8RSPCK2PCLK";

    /* RSPI_TYPE2 specification */
    public static final String OPT_AUTOSTP = "AutoStp";
    public static final String OPT_IDLE = "MosiIdle";
    public static final String VAL_IDLFIX = "IdleFix";
    public static final String VAL_IDL0 = "Idle0";
    public static final String VAL_IDL1 = "Idle1";

    /** RSPI output mode option. */
    public static final String OPT_OUT = "OutMode";
    public static final String VAL_CMOS = "CMOS";
    public static final String VAL_ODR = "ODR";

    /** RSPI Digital loopback. */
    public static final String OPT_LOOP = "Loop";
    public static final String VAL_LOOPNM = "LoopNM";
    public static final String VAL_LOOP1 = "Loop1";
    public static final String VAL_LOOP2 = "Loop2";

    /** RSPI and SCI DMA Configuration. */
    public static final String OPT_DATAFX = "DataFx";
    public static final String OPT_CONFIGFX = "ConfigFx";

    /** RSPI and SCI Error interrupt options. */
    public static final String OPT_ERISPI = "EriSpi";
    public static final String OPT_PRIEXSPI = "PriExSpi";
    public static final String OPT_CBERSPI = "CbErSpi";

    /** RSPI_CMD options. */
    public static final String OPT_TABCMD = "TabCMD";
    public static final String OPT_CMDNUM = "CmdNum";
    public static final String VAL_1CMD1FR = "1CMD1FR";
    public static final String VAL_1CMD2FR = "1CMD2FR";
    public static final String VAL_1CMD3FR = "1CMD3FR";
    public static final String VAL_1CMD4FR = "1CMD4FR";
    public static final String VAL_2CMD2FR = "2CMD2FR";
    public static final String VAL_2CMD4FR = "2CMD4FR";
    public static final String VAL_3CMD3FR = "3CMD3FR";
    public static final String VAL_4CMD4FR = "4CMD4FR";
    public static final String VAL_5CMD5FR = "5CMD5FR";
    public static final String VAL_6CMD6FR = "6CMD6FR";
    public static final String VAL_7CMD7FR = "7CMD7FR";
    public static final String VAL_8CMD8FR = "8CMD8FR";

    /* RSPI_CMD table properties */
    public static final String INT_SPCI_ID = "SPCI_Int";
    public static final String INT_SPCI_HANDLER = "communication_end_interrupt";
    public static final String INT_SPCI_TAG_ID = "SPCI_Vect";
    public static final String OPT_SPBR = "regSPBR";
    public static final int RSPICMD_NUM = 8;
    public static final String RSPI_CMD = "RSPI_CMD";
    public static final String OPT_DATALEN = "DataLen";
    public static final String VAL_8BIT = "8bit";
    public static final String VAL_9BIT = "9bit";
    public static final String VAL_10BIT = "10bit";
    public static final String VAL_11BIT = "11bit";
    public static final String VAL_12BIT = "12bit";
    public static final String VAL_13BIT = "13bit";
    public static final String VAL_14BIT = "14bit";
    public static final String VAL_15BIT = "15bit";
    public static final String VAL_16BIT = "16bit";
    public static final String VAL_20BIT = "20bit";
    public static final String VAL_24BIT = "24bit";
    public static final String VAL_32BIT = "32bit";
    public static final String OPT_FORMAT = "Format";
    public static final String VAL_MSB = "MSB";
    public static final String VAL_LSB = "LSB";
    public static final String OPT_CPHA = "CPha";
    public static final String VAL_ODD = "Odd";
    public static final String VAL_EVEN = "Even";
    public static final String OPT_CPOL = "CPol";
    public static final String VAL_CPOL0 = "CPolLow";
    public static final String VAL_CPOL1 = "CPolHigh";
    public static final String OPT_BRDIV = "BRDiv";
    public static final String VAL_DIV1 = "Div1";
    public static final String VAL_DIV2 = "Div2";
    public static final String VAL_DIV4 = "Div4";
    public static final String VAL_DIV8 = "Div8";
    public static final String OPT_CLKDL = "ClkDelay";
    public static final String VAL_1CK = "1RSPCK";
    public static final String VAL_SPCKD = "SPCKD";
    public static final String OPT_NEGATEDL = "NegateDelay";
    public static final String VAL_SSLND = "SSLND";
    public static final String OPT_NEXTDL = "NextDelay";
    public static final String VAL_1CK2PCLK = "1RSPCK2PCLK";
    public static final String VAL_SPND = "SPND";
    public static final String VAL_SCK = "SCK";

    /* IP elements ID */
    public static final String DMAC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dmac";

    /** DTC IP element ID. */
    public static final String DTC_ID = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";

    /**
     * Private constructor.
     */
    private Constants() {
        // Throwing here, not just keeping the constructor private, also stops instances made
        // through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Change config selection.
     *
     * @param opt the opt
     * @param cmb the cmb
     */
    public static void changeConfigSelection(IOption opt, Combo cmb) {
        // SWT throws on any access to a disposed widget, so a late call does nothing instead.
        if (cmb.isDisposed()) {
            return;
        }

        // An empty combo text means no DMA/DTC configuration is chosen, so the option falls back
        // to the Config0 item. This matches getOptConfigItems leaving Config0 out of the combo
        // list.
        if (cmb.getText().isEmpty()) {
            opt.setSelection(Constants.VAL_CONFIG0);
        } else {
            opt.setSelection(cmb.getText());
        }
    }

    /**
     * Get Dma config Items from option.
     *
     * @param opt the opt
     * @param cmbItems the combo items
     */
    public static void getOptConfigItems(IOption opt, List<String> cmbItems) {
        // A null option returns before the clear, so the caller's list keeps its old contents.
        // getOptComboItems empties the list in that case.
        if (opt == null) {
            return;
        }

        cmbItems.clear();

        for (IItem value : opt.getItems()) {
            // Config0 stands for "no configuration" and is never offered as a combo entry. Only
            // the other items' display names are listed, in option order.
            if (value.getId().equals(Constants.VAL_CONFIG0)) {
                continue;
            }
            cmbItems.add(value.getName());
        }
    }

    /**
     * Change combo selection from option.
     *
     * @param opt the opt
     * @param cmb the cmb
     */
    public static void changeCmbOptionSelection(IOption opt, Combo cmb) {
        if (cmb.isDisposed()) {
            return;
        }

        // The combo is matched by display name, not item id. If the name is missing, indexOf gives
        // -1, SWT ignores that index, and the combo keeps its current selection.
        String item = opt.getSelection().getName();
        cmb.select(cmb.indexOf(item));
    }

    /**
     * Change Checkboxs selection from option.
     *
     * @param opt the opt
     * @param chk the chk
     */
    public static void changeChkOptionSelection(IOption opt, Button chk) {
        if (chk.isDisposed()) {
            return;
        }

        // The box is ticked only while the Enable item is the selected one. Any other selection,
        // Disable included, clears it.
        chk.setSelection(opt.isActive(Constants.VAL_ENABLE));
    }

    /**
     * Change Combobox Value selection from option.
     *
     * @param opt the opt
     * @param cmb the cmb
     * @param optValues list of option
     */
    public static void changeComboSelection(IOption opt, Combo cmb, String[] optValues) {
        if (cmb.isDisposed()) {
            return;
        }

        // The combo's text is mapped back to an item id by comparing display names. The first id
        // in optValues whose name matches wins. Ids the option lacks are skipped, and with no
        // match the option is left unchanged.
        for (int i = 0; i < optValues.length; i++) {
            if (opt.getItem(optValues[i]) != null) {
                String item = opt.getItem(optValues[i]).getName();
                if (cmb.getText().equals(item)) {
                    opt.setSelection(optValues[i]);
                    return;
                }
            }
        }
    }

    /**
     * Change Checkbox selection from option.
     *
     * @param opt the opt
     * @param chk the chk
     */
    public static void changeCheckBoxSelection(IOption opt, Button chk) {
        if (chk.isDisposed()) {
            return;
        }

        // The checkbox maps only to Enable or Disable, so the option must have both items.
        if (chk.getSelection()) {
            opt.setSelection(Constants.VAL_ENABLE);
        } else {
            opt.setSelection(Constants.VAL_DISABLE);
        }
    }

    /**
     * Update Combobox items from option.
     *
     * @param opt the opt
     * @param cmbItems list of items
     * @param optValues list of option value
     */
    public static void getOptComboItems(IOption opt, List<String> cmbItems, String[] optValues) {
        // The list is always emptied first, so a null option yields an empty list. Entries follow
        // the order of optValues, not the option's own item order, and ids the option lacks are
        // dropped.
        cmbItems.clear();
        for (int i = 0; i < optValues.length; i++) {
            if (opt != null && opt.getItem(optValues[i]) != null ) {
                cmbItems.add(opt.getItem(optValues[i]).getName());
            }
        }
    }

    /**
     * Gets the bitrate range.
     *
     * @param min min value of bitrate
     * @param max max value of bitrate
     * @return string array of range values
     */
    public static String[ ] getBitrateRange(double min, double max){
        // Both ends go through the same clamping and formatting as displayed values, so the range
        // text matches what the user sees. Element 0 is the minimum and element 1 the maximum, as
        // {0} and {1} in the range message.
        return new String[ ] {
                getBitrateDisplay(min),
                getBitrateDisplay(max)
        };
    }

    /**
     * Gets the bitrate display.
     *
     * @param value the value of bitrate
     * @return the bitrate display
     */
    public static String getBitrateDisplay(double value) {
        // If value is below the minimum then set min value
        double roundValue = value;

        // Zero, negative and tiny rates would otherwise show as "0" after three-decimal rounding.
        // With the clamp, 0.0004 is shown as "0.001", and so is 0.
        if (value < KBPS_MIN) {
            roundValue = KBPS_MIN;
        }

        // Get bitrate's actual input
        String actualString = String.format(Locale.ENGLISH, "%.3f", roundValue);

        // Remove tailing 0 if exist
        return removeTrailingZero(actualString);
    }

    /**
     * Gets the bitrate error display.
     *
     * @param value bitrate error value
     * @return string bitrate error display
     */
    public static String getErrorDisplay(double value) {
        // Get bitrate error input
        String actualString = String.format(Locale.ENGLISH, "%.3f", value);

        // Remove tailing 0 if exist
        return removeTrailingZero(actualString);
    }

    /**
     * Removes the trailing zero.
     *
     * @param s string value
     *
     * @return string removed trailing zero
     */
    public static String removeTrailingZero(String s) {
        // Do not touch integer
        if (s.indexOf('.') < 0) {
            // A string without a decimal point has no fractional zeros to strip. Leaving it alone
            // keeps the zeros of values such as "100".
            return s;
        }

        // First, remove zero on right hand side of floating point
        // Then remove floating point if it is the last item
        return s.replaceAll("0*$", "").replaceAll("\\.$", "");
    }

    /**
     * Updates the DMA/DTC configuration error.
     *
     * @param cmbConfig the cmb config
     * @param eConfig the error control
     * @param optData transfer option
     */
    public static void updateErrDmaConfig(Combo cmbConfig, MyControlDecoration eConfig, IOption optData) {
        // The error shows only when the configuration combo is enabled but has nothing to choose.
        // A disabled combo or one with entries hides it. Any transfer selection other than DMA is
        // reported as DTC.
        if (cmbConfig.getEnabled() && cmbConfig.getItemCount() == 0) {
            // Get type of transfer
            String dma = optData.isActive(Constants.VAL_DMA) ? "DMAC" : "DTC";

            // Ask the user to register a DMAC/DTC setting
            eConfig.setDescriptionText(Messages.errAddDmaConfig.replace("XXX", dma));
            eConfig.show();
        } else {
            eConfig.hide();
        }
    }

    /**
     * Gets IPinInformationServiceEntry by service reader.
     *
     * @param project the project
     *
     * @return IPinInformationServiceEntry object
     */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {

        // The pin information service is read through ServiceReader. The project is captured as
        // final for the anonymous operation, and run() returns whatever that operation gives back.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService
        = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {

            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };

        return getPinInfoService.run();
    }

    /**
     * Dispose input controls.
     *
     * @param controls the list of controls
     */
    public static void disposeControls(Control... controls) {
        // Null and already-disposed entries are skipped, so the same controls can be passed more
        // than once. Only the varargs array slot is set to null; the caller's own fields still
        // hold the disposed control.
        for (int i = 0; i < controls.length; i++) {
            if (controls[i] == null || controls[i].isDisposed()) {
                continue;
            }

            controls[i].dispose();
            controls[i] = null;
        }
    }

    /**
     * Bind checkbox to the local option, or dispose it.
     *
     * @param checkbox checkbox need to bind
     * @param option option need to bind
     */
    public static void checkboxBindingOrDispose(Button checkbox, IOption option) {
        if (checkbox == null || checkbox.isDisposed()) {
            return;
        }

        // Binding needs an Enable item. Without one, or with a null option, the checkbox is
        // disposed, so callers must check isDisposed before using it again.
        if (option != null && option.getItem(Constants.VAL_ENABLE) != null) {
            new CheckButtonBindingItem(checkbox, option.getItem(Constants.VAL_ENABLE));
        } else {
            checkbox.dispose();
        }
    }

    /**
     * Adds an option to the local option.
     *
     * @param option local option need to add item
     * @param itemId id of added itemn
     * @param itemName name of added item
     */
    public static void addOptionItem(Option option, String itemId, String itemName) {
        // The new item is always enabled and is appended after the option's existing values.
        StaticItem item = new StaticItem();
        item.setEnabled(true);
        item.setId(itemId);
        item.setName(itemName);

        option.addValue(item);
    }

    /**
     * @param id The id to set.
     * @param key The key to set.
     * @param value The value to set.
     * @param condition The condition to set.
     *
     * @return The tag binding object.
     */
    public static TagBinding createTag(String id, String key, String value, ICondition condition) {
        // Builds a tag binding from the given id, key, value and condition, with no checks on any
        // of them.
        TagBinding tag = new TagBinding();
        tag.setId(id);
        tag.setKey(key);
        tag.setValue(value);
        tag.setCondition(condition);
        return tag;
    }

    /**
     * Mark Options as masked.
     *
     * @param optionSource the input option source.
     * @param optionIds the input option ids.
     */
    public static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
        // Ids with no matching option are ignored silently, so one list can serve devices that
        // lack some options.
        for (String optId : optionIds) {
            Option opt = optionSource.getAnyOption(optId);
            if (opt != null) {
                opt.setMasked(true);
            }
        }
    }

    /**
     * Mark items as masked.
     *
     * @param optionSource the input option source.
     * @param optionId the option Id
     * @param itemIds the input item ids.
     */
    public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
        // An unknown option id leaves everything unchanged. Unknown item ids are skipped one by
        // one.
        Option opt = optionSource.getAnyOption(optionId);
        if (opt != null) {
            for (String itemId : itemIds) {
                Item itm = opt.getAnyItem(itemId);
                if (itm != null) {
                    itm.setMasked(true);
                }
            }
        }
    }
}
