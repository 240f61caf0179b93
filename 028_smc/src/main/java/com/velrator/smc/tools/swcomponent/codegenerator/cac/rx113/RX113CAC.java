/*
 * Extends the RX231 module with RX113 setting and binding identifiers, an RX113 composite source,
 * and its own code list. initializeOptions takes the parent's options and gives the three priority
 * options FERRFPriority, MENDFPriority and OVFFPriority the same label. initializeCode registers
 * header, body and user code, each reading its template from the RX231 folder. The body object is
 * also kept in cacBodyCode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.cac.CACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.ui.RX113CACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx231.RX231CAC;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m.CACConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Class Documentation:
 *
 * <p>
 * Represents the implementation of the module which is allocated on the IP01b.
 * </p>
 *
 */
public class RX113CAC extends RX231CAC {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX113CACCompositeSource(this);
    }

	@Override
	protected String getSettingId() {
		// Replaces the parent's setting id with the RX113 one.
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1b.rx113";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1bind.rx113";
	}
    /**
     * 初始化属性请存放此Allocatable的相关属性
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
    	// The three options renamed below must already be defined by the parent's options, because
    	// getOption results are used directly.
    	AllocatableOptionSource ipOptions = super.initializeOptions();
    	
    	ipOptions.getOption("FERRFPriority").setName(Messages.lblPrioritytext);
    	ipOptions.getOption("MENDFPriority").setName(Messages.lblPrioritytext);
    	ipOptions.getOption("OVFFPriority").setName(Messages.lblPrioritytext);
    	
        return ipOptions;
    }

    /**
     * 根据模板生成特定IP的user、head、body等c文件
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // 生成cac.h
        ICode code = new ConfigurationCHeadCode(this);
        // All three template paths point into the RX231 folder, so RX113 output shares RX231's
        // templates.
        code.setTempleate(CACPlugin.getEntry("resource/template/RX231/cac.h"));
        codeSource.addCode(code);

        // 生成cac.c
        this.cacBodyCode = new CACConfigurationCBodyCode(this);
        this.cacBodyCode.setTempleate(CACPlugin.getEntry("resource/template/RX231/cac.c"));
        codeSource.addCode((ConfigurationCode) this.cacBodyCode);

        // 生成cac_user.c
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CACPlugin.getEntry("resource/template/RX231/cac_user.c"));
        codeSource.addCode(code);
    }
 }
