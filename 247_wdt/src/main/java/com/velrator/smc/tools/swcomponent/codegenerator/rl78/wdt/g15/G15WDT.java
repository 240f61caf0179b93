/*
 * Configures the watchdog timer component for the RL78 G15 target on top of the shared AbstractWDT
 * base. The base class calls the initialize hooks here to get the UI composite, the binding and
 * setting ids, the code source with its three templates, and the option source. This class adjusts
 * the option source only after the base has filled it. The adjustments hide and relabel options,
 * swap which clock input socket is visible, and restrict the overflow-time choices to the G15 set
 * with "16s" selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15.ui.G15WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G15WDT extends AbstractWDT {
    /**
     * Item ids of the overflow-time option that are hidden for this target; each one is looked up,
     * and any id that is absent is skipped.
     */
    private String[] overflowMaskedItems = { "7", "8", "9", "10", "12", "14", "15", "17" };

    /**
     * Item ids of the overflow-time option that are shown for this target; they match the cases
     * handled by the G15 code source, the calculator and the formula text binding.
     */
    private String[] overflowMaskedItemsG15 = { "6s", "7s", "8s", "9s", "11s", "13s", "14s", "16s" };

    @Override
    protected ICompositeSource initializeComposite() {
        return new G15WDTCompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        // The binding key is the G15 package name held in G15WDTConstants.
        return G15WDTConstants.G15BINGDING;
    }

    @Override
    protected String getSettingId() {
        // The setting id is the ip1 package name rather than the G15 binding id, so settings are
        // looked up under the shared ip1 id.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1";
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Header, body and user code are registered in that order, each bound to this component
        // and loaded from the RL78G15 template folder of the WDT bundle.
        ICode codeH, codeC, codeUser;
        codeH = new ConfigurationCHeadCode(this);
        codeH.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G15/wdt.h"));
        codeSource.addCode(codeH);

        codeC = new ConfigurationCBodyCode(this);
        codeC.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G15/wdt.c"));
        codeSource.addCode(codeC);

        codeUser = new ConfigurationCUserCode(this);
        codeUser.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G15/wdt_user.c"));
        codeSource.addCode(codeUser);
    }

    @Override
    protected AllocatableCodeSource initializeCodes() {
        // The G15-specific code source is created first and then filled with templates, so its
        // getGlobal override is what emits the WDT option byte.
        AllocatableCodeSource codeSource = new G15WDTAllocateableCodeSource(this);
        initializeCode(codeSource);
        return codeSource;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base call must run first because the lookups below expect the options it creates;
        // the getOption results are used without a null check.
        super.initializeOptionSource(optionSource);
        optionSource.getOption("WinOpenPe").setMasked(true);
        optionSource.getOption("EnInt").setName(Messages.enableinterval75);
        optionSource.getOption("OperationHSSmdset").setName(Messages.operationinHSmodesetting);
        // The socket and overflow-time changes use getAny lookups and tolerate entries that are
        // missing.
        modifyInputSocket(optionSource);
        modifyOptOverflowTime(optionSource);
    }

    private void modifyInputSocket(AllocatableOptionSource optionSource) {
        // fIL is hidden and fWDT is shown, so the clock the user sees is the one that
        // OverflowTimeCalculator reads from the fWDT socket.
        InputSocket inputSocketfIL = optionSource.getAnyInputSocket("fIL");
        if (null != inputSocketfIL) {
            inputSocketfIL.setMasked(true);
        }
        InputSocket inputSocketfWDT = optionSource.getAnyInputSocket("fWDT");
        if (null != inputSocketfWDT) {
            inputSocketfWDT.setMasked(false);
        }
    }

    private void modifyOptOverflowTime(AllocatableOptionSource optionSource) {
        Option optoverTime = optionSource.getAnyOption("Overfltime");
        if (optoverTime == null) {
            return;
        }
        // Both the default and the current selection are forced to "16s", which is in the unmasked
        // list, so the selection is never left on a hidden item.
        optoverTime.setDefaultSelection("16s");
        optoverTime.setSelection("16s");
        // Masking runs before unmasking, so an id present in both arrays would end up visible.
        for (String itemId : overflowMaskedItems) {
            Item overflowitem = optoverTime.getAnyItem(itemId);
            if (overflowitem != null) {
                overflowitem.setMasked(true);
            }
        }
        for (String itemId : overflowMaskedItemsG15) {
            Item overflowitem = optoverTime.getAnyItem(itemId);
            if (overflowitem != null) {
                overflowitem.setMasked(false);
            }
        }
    }
}
