/*
 * Describes one DOC channel to the code generator and drives the generated code. The id, name and
 * type all come from the channel number. initializeComposite hands out DOCCompositeSourceIP2 for
 * the settings page. Before initializeCode registers the header, body and user code, it writes the
 * two initial-value options into tags as hex text. The only state the class keeps is templateDir,
 * the folder that holds the three templates.
 */
package com.velrator.smc.swc.cg.rx.doc.ip2;

import com.velrator.smc.swc.cg.rx.doc.ip2.ui.DOCCompositeSourceIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.DOCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m.RX64MDOCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class AbstractDOCIP2 extends EditorGeneratedAllcatable
{
    /**
     * Folder prefix joined to "/doc.h", "/doc.c" and "/doc_user.c" in initializeCode. It must be
     * assigned before that method runs, or string concatenation yields paths beginning with
     * "null/".
     */
    protected String templateDir;

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.GeneratedAllocatable#getSettingId()
     */
    @Override
    protected String getSettingId()
    {
        return "com.velrator.smc.swc.cg.rx.doc.ip2";
    }

    /**
     * No binding id is used.
     */
    @Override
    protected String getBindingId()
    {
        return null;
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
     */
    public String getId()
    {
        // The id, name and type below build the same string, so for channel 1 each returns "DOC1".
        return "DOC" + this.getChannel(ChannelLevel.Level0);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
     */
    public String getName()
    {
        return "DOC" + this.getChannel(ChannelLevel.Level0);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
     */
    public String getType()
    {
        return "DOC" + this.getChannel(ChannelLevel.Level0);
    }

    /**
     * Initialize CompositeSource
     */
    protected ICompositeSource initializeComposite()
    {
        return new DOCCompositeSourceIP2(this);
    }

    /**
     * Writes the selected item value of an option as hex text into a tag,
     * 4 digits for 16-bit operation, otherwise 8 digits.
     * 
     * @param tags
     * @param options
     * @param optionId option whose selected item value is used
     * @param bindingId tag that receives the formatted value
     */
    protected void refreshInitialValue(IAllocatableTagSource tags, IAllocatableOptionSource options, String optionId, String bindingId)
    {
        // The tag is looked up by bindingId and the value by optionId; initializeCode passes the
        // same id for both.
        TagBinding initialValue = (TagBinding) (Object) tags.getTag(bindingId);
        IDynamicItem item = (IDynamicItem) options.getOption(optionId).getSelection();
        long value = item.getValue();
        // OperationSize is the option that DOCDataInitValueCalculatorIP2 also watches, so the hex
        // width here follows the same 16-bit/32-bit choice as the input range.
        IOption operationSize = options.getOption("OperationSize");
        if (operationSize.isActive("16bit"))
        {
            // The width is a minimum and larger values are not cut: 255 becomes "00FF" and 0x12345
            // becomes "12345".
            initialValue.setValue(String.format(Locale.ENGLISH, "%04X", value));
        }
        else
        {
            // Zero-padded to eight digits, so 255 becomes "000000FF".
            initialValue.setValue(String.format(Locale.ENGLISH, "%08X", value));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // Both initial-value tags are refreshed before any code object is added, so each call
        // recomputes them from the current option selections.
        refreshInitialValue(tags, options, "IntialValue", "IntialValue");
        refreshInitialValue(tags, options, "IntialValue_Upper", "IntialValue_Upper");
        // The code objects are added in the order header, body, then user file, each with its
        // template read from templateDir.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DOCPlugin.getEntry(this.templateDir + "/doc.h"));
        codeSource.addCode(code);

        code = new RX64MDOCConfigCBodyCode(this);
        code.setTempleate(DOCPlugin.getEntry(this.templateDir + "/doc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DOCPlugin.getEntry(this.templateDir + "/doc_user.c"));
        codeSource.addCode(code);
    }
}
