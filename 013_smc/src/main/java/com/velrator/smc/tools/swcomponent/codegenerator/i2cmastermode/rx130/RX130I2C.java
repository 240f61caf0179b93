/*
 * Adapts the RX113 I2C component for RX130. It supplies its own settings panel and sets the names
 * and function ids of the SCL and SDA pins before the parent sets each pin up. It skips the
 * TIME_OUT tag and registers the RX130 header, body and user code templates. Tag values are
 * refreshed before the templates are added, so the generated code uses the current settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui.RX130I2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130I2C extends RX113I2C {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX130I2CCompositeSource(this);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // The name and function id are set before the parent call, so the parent initialises the
        // pin with these values.
        setPinFunc(binding);

        super.initializePin(pinSource, binding);
    }

    protected void setPinFunc(PinBinding binding) {
        // Only bindings whose id is exactly SCL or SDA are changed; any other id, including one
        // with different case, passes through untouched.
        if ("SCL".equals(binding.getId())) {
            binding.setName("SCL");
            binding.setFunctionId("SCL");
        } else if ("SDA".equals(binding.getId())) {
            binding.setName("SDA");
            binding.setFunctionId("SDA");
        }
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // コードに出力するタグを更新する。
        refreshTagValues();

        // 4. コードテンプレート
        ICode code = new ConfigurationCHeadCode(this);
        // Templates are added in the order head, body, then user code. Each code object is bound
        // to this component and given one template path under the RX130 folder.
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX130/i2c.h"));
        codeSource.addCode(code);

        // 4. コードテンプレート
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX130/i2c.c"));
        codeSource.addCode(code);

        // 3. ユーザコードテンプレート
        code = new ConfigurationCUserCode(this);
        code
                .setTempleate(I2CMasterPlugin.getEntry("resource/template/RX130/i2c_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        String id = binding.getId();

        // 対象外の場合は、初期化しない。
        if (isRemoveTag(id)) { return; }

        // 他のタグ
        super.initializeTag(tagSource, binding);
    }

    protected boolean isRemoveTag(String id) {
        boolean cut = false;

        // TIME_OUTは除外
        if ("TIME_OUT".equals(id)) {
            cut = true;
        }

        return cut;
    }
}
