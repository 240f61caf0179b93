/*
 * Configures one G15 CSI allocatable by plugging G15-specific pieces into the AbstractCSIMode
 * hooks: the setting and binding ids, a UI composite source, the generated code units, option
 * customisation and a problem checker. Its id and display name both come from the Level2 channel.
 * The superclass calls the initialize methods; each override runs the superclass version first and
 * then adds or changes entries. Option setup reads the component filter from the allocator
 * context, so that context must be in place before initializeOptionSource runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15.ui.G15CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.AbstractCSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

public class G15CSIMode extends AbstractCSIMode {

    /**
     * Reuses the IP1A setting id from the constants class, so settings are looked up under that id
     * rather than under the G15 binding id.
     */
    @Override
    protected String getSettingId() {
        return G15CSIModeConstants.IP1A_SETTING_ID;

    }

    protected String getBindingId() {
        return G15CSIModeConstants.BINDINGID;
    }

    /**
     * Id and name are built the same way, so for a Level2 channel "00" both are "CSI00".
     */
    public String getId() {
        return "CSI" + this.getChannel(ChannelLevel.Level2);
    }

    public String getName() {
        return "CSI" + this.getChannel(ChannelLevel.Level2);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new G15CSIModeCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Base code units are added first; the three G15 units below come after them in the code
        // source.
        super.initializeCode(codeSource);

        // Header, body and user code each get their template from the CSI bundle under
        // resource/template/RL78G15.
        ICode code = new G15CSIConfigCHeadCode(this);
        code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G15/csi.h"));
        codeSource.addCode(code);

        code = new G15CSIConfigCBodyCode(this);
        code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G15/csi.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G15/csi_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The superclass creates the options, so the masking and the baud-rate hooks below need it
        // to run first.
        super.initializeOptionSource(optionSource);

        // mask the interrupt options according to components' filter
        // selection
        Collection<FilterOption> filterOptions = optionSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
        for (FilterOption filterOption : filterOptions) {

            // The two tests are separate ifs, so a selection id containing both substrings masks
            // both interrupt options, and one containing neither masks none.
            if ("ModeSetting".equals(filterOption.getId()) && filterOption.getSelection().getId().contains("Trans")) {
                optionSource.getOption("RecvEnd").setMasked(true);
            }
            if ("ModeSetting".equals(filterOption.getId()) && filterOption.getSelection().getId().contains("Recv")) {
                optionSource.getOption("TransEnd").setMasked(true);
            }
        }

        // Customize Baud Rate item
        Option option = optionSource.getOption("Bitrate");
        // Static bitrate items get a condition keyed by their own id, while dynamic items get a
        // value calculator; items of any other kind are left alone.
        for (Item item : option.getAnyItems()) {
            if (item instanceof StaticItem) {
                item.setCondition(new G15CSIBaudItemCondition(item.getId()));
            } else if (item instanceof DynamicItem) {
                item.setValueCalculator(new G15CSIBaudCalculator());
            }
        }
        // The SSI pin option may not exist for this device, so it is masked only when getOption
        // finds it.
        if (optionSource.getOption(G15CSIModeConstants.OPT_SSIPIN) != null) {
            optionSource.getOption(G15CSIModeConstants.OPT_SSIPIN).setMasked(true);
        }

    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new G15CSIAllocatableProblemChecker(this);
    }
}
