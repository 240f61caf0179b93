/*
 * Configures an SCI smart card channel for the RX660 on top of the RX71M behaviour, choosing what
 * goes into generated code from the channel number and the bitrate calculation. getGroupName picks
 * an interrupt group, updateBCP2ByteTag sets the regSS2_bit tag from the calculator's ress value,
 * and addSPTRTag contributes a fixed SPTR register tag. initializeCode stores the tag source in
 * the shared tags field, refreshes the bitrate tags, then registers header, body and user code
 * built from the RX660 templates.
 */
package com.velrator.smc.swc.cg.rx.scismartcard.rx660;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.ui.RX66TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX660SCI extends RX71MSCI
{
   
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX66TSCICompositeSource(this);
    }

    @Override
    protected String getGroupName()
    {
        // BL0 is the default, so any channel outside 8 to 11, such as "12", keeps it; a null
        // chanNo also falls through because equals on a literal returns false for null.
        String grpPri = "BL0";

        //Sci 8,9 -> GroupBL1
        if(new String("8").equals(chanNo) || new String("9").equals(chanNo))
        {
            grpPri = "BL1";
        }
        //Sci 10,11 -> GroupAL0
        else if(new String("10").equals(chanNo) || new String("11").equals(chanNo))
        {
            grpPri = "AL0";
        }

        return grpPri;
    }

	@Override
	protected void updateBCP2ByteTag(BitrateValueCalculator calculator) {
		// The tag is looked up in the tags field, which initializeCode assigns before
		// updateBitrateTags runs.
		TagBinding ress2BCPTag = (TagBinding)tags.getTag("regSS2_bit");
        int resS2 = calculator.getRessValue();
        // Only eight ress values are handled: 256 gives "1U", 186 gives "0U", and any other value,
        // such as 100, leaves the tag's previous value untouched.
        if(resS2 == 32 || resS2 == 64 || resS2 == 256 || resS2 == 372)
        {
            ress2BCPTag.setValue("1U");
        }
        else if(resS2 == 93 || resS2 == 128 || resS2 == 186 || resS2 == 512)
        {
            ress2BCPTag.setValue("0U");
        }
	}

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // The tag source goes into tags first, because tag updates such as updateBCP2ByteTag read
        // from that field.
        tags = getAdapter(IAllocatableTagSource.class);
        updateBitrateTags();
        ICode code = new ConfigurationCHeadCode(this);
        // The three outputs are added in the order header, C body, user file, and each receives
        // its template before it is added.
        code.setTempleate(SCIPlugin.getEntry("resource/template/RX660/scismartcard.h"));
        codeSource.addCode(code);
        code = new RX651SCIConfigCBodyCode(this);
        code.setTempleate(SCIPlugin.getEntry("resource/template/RX660/scismartcard.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCIPlugin.getEntry("resource/template/RX660/scismartcard_user.c"));
        codeSource.addCode(code);
    }

    /**
     * Tag setup here adds only the SPTR binding.
     */
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        /**add regSPTR*/
        addSPTRTag(tagSource);
    }
    
    /**
     * Add SPTR setting for every channel except channel 12
     * @param tagSource 
     */
    protected void addSPTRTag(AllocatableTagSource tagSource)
    {
        // Channel 12 gets no regSPTR binding; every other channel gets SPTR set to "00", bound
        // under a TrueCondition.
        if( new String("12").equals(chanNo))
        {
            return;
        }
        TagBinding tagSPTR = new TagBinding();
        tagSPTR.setId("regSPTR");
        tagSPTR.setKey("SPTR");
        tagSPTR.setValue("00");
        tagSPTR.setCondition(new TrueCondition());
        tagSource.addBinding(tagSPTR);
    }
}
