/*
 * Adapts the RX231 DOC setup for RX140. After the inherited option setup, the condition-select
 * option's Mismatch and Match items are renamed to the localized NotEqual and Equal texts. Tag
 * setup then looks up the MismatchCon and MatchCon bindings and fills them with the RX140Constants
 * values.
 */
package com.velrator.smc.swc.cg.rx.doc.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.doc.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx231.RX231DOC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX140DOC extends RX231DOC {
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // This runs first, so the renaming below comes last and the inherited setup cannot
        // overwrite it afterwards.
        super.initializeOptionSource(optionSource);
        // rename the Mismatch item to NotEqual and the Match item to Equal
        updateCondtionSelectOptName(optionSource);
    }

    private void updateCondtionSelectOptName(AllocatableOptionSource optionSource) {

        Item misMatchItem = optionSource.getOption(IPConstants.OPTION_CONDITIONSELE).getItem(IPConstants.ITEM_MISMATCH);
        misMatchItem.setName(Messages.doc_NotEqual);

        Item matchItem = optionSource.getOption(IPConstants.OPTION_CONDITIONSELE).getItem(IPConstants.ITEM_MATCH);
        matchItem.setName(Messages.doc_Equal);
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // only the mismatch and match tags are set here
        refreshTagValues(tagSource);
    }

    /**
     * Looks up both bindings by their fixed ids from IPConstants and passes them to setTagValue
     * together.
     */
    private void refreshTagValues(AllocatableTagSource tagSource) {
        TagBinding misMatchTag = tagSource.getTag(IPConstants.TAG_MISMATCH_ID);
        TagBinding matchTag = tagSource.getTag(IPConstants.TAG_MATCH_ID);
        setTagValue(misMatchTag, matchTag);

    }

    private void setTagValue(TagBinding misMatchTag, TagBinding matchTag) {
        // Each binding is checked against its expected id on its own, so a binding with any other
        // id keeps its current value.
        if (misMatchTag.getId().equals(IPConstants.TAG_MISMATCH_ID)) {
            // set tag to NotEqual
            misMatchTag.setValue(RX140Constants.TAG_MISMATCH);
        }
        if (matchTag.getId().equals(IPConstants.TAG_MATCH_ID)) {
            // set tag to Equal
            matchTag.setValue(RX140Constants.TAG_MATCH);
        }

    }
}
