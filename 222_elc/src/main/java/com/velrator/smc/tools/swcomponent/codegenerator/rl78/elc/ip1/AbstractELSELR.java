/*
 * Base for one event link selector, a child of an ELC that stands for one destination module. When
 * its options are built, it takes the parent's event lists and fills the SrcEvt option with every
 * source event in the UI language. It preselects the source whose index equals this link's channel
 * and labels the Used option with the destination's name. Its id is ELSELR plus the channel, and
 * ELSELRProblemChecker checks clashes between selectors.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.List;
import java.util.Locale;

public abstract class AbstractELSELR extends EditorGeneratedAllcatable {

    /**
     * True when the default locale's language is Japanese; it is set once per instance and chooses
     * the Japanese or English name for each event.
     */
    protected boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());      //$NON-NLS-1$

    @Override
    public String getId() {

        return "ELSELR" + getChannel(ChannelLevel.Level1);
    }

    protected String              linkName;       // Link Module Name (Multi-Channel module name)

    @Override
    public String getName() {
        return linkName;
    }

    @Override
    public String getType() {
        return "ELSELR"; //$NON-NLS-1$
    }

    @Override
    protected String parseChannel(String string) {
        // Replaces the Level1 channel placeholder in the string with this link's channel, so for
        // channel 2 the placeholder becomes "2".
        return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.elselr.ip1"; //$NON-NLS-1$
    }

    public void setName(String name) {
        linkName = name;        
    }

    protected List<ElcSrcInfo>  srcInfo;    // Source field information

    protected List<ElcDesInfo>  desInfo;   // Destination field information
    
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // The parent must be an AbstractELC that has already been initialised; otherwise the cast
        // fails or the lists are null.
        AbstractELC elc = (AbstractELC) getParent();
        srcInfo = elc.getSrcInfo();
        desInfo = elc.getDesInfo();
        // The base options must exist before SrcEvt and Used can be looked up and filled by the
        // next two steps.
        AllocatableOptionSource optionSource = super.initializeOptions();
        addSrcEventItems(optionSource);
        setCheckBoxName(optionSource);
        return optionSource;
    }

    protected void addSrcEventItems(AllocatableOptionSource optionSource) {
        Option optSrcEvt = optionSource.getOption("SrcEvt"); //$NON-NLS-1$
        for (int i = 0; i < srcInfo.size(); i++) {
            ElcSrcInfo info = srcInfo.get(i);
            String name = isJa ? info.getJpName() : info.getEnName(); 
            addOptItem(optSrcEvt, info.getItemId(), name);
            // Source index and channel line up: with channel 3, the fourth source event becomes
            // both the default and the current selection. If there are no more sources than the
            // channel number, nothing is preselected.
            if (getChannel(ChannelLevel.Level1).equals(Integer.toString(i))) { 
                optSrcEvt.setDefaultSelection(info.getItemId());
                optSrcEvt.setSelection(info.getItemId());
            }
        }
    }

    private void addOptItem(Option opt, String itemId, String itemName) {

        StaticItem optItem = new StaticItem();
        optItem.setEnabled(true);
        optItem.setId(itemId);
        optItem.setName(itemName);
        opt.addValue(optItem);

    }

    protected void  setCheckBoxName(AllocatableOptionSource optionSource) {
        Option OptUsed = optionSource.getOption("Used");
        for (ElcDesInfo info : desInfo) {
            // Uses the first destination whose module id equals this link's name; if none matches,
            // the Used option keeps its current name.
            if (info.getModuleId().equals(linkName)) {
                String name = isJa ? info.getJpName() : info.getEnName();                 
                OptUsed.setName(name); 
                break;
            }
        }
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new ELSELRProblemChecker(this);
    }

}
