/*
 * RX130 filter that reuses the RX64M I2C master mode filter unchanged and differs only in its
 * type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;

/**
 * I2Cフィルタクラス
 */
public class RX130I2CMasterModeFilter extends RX64MI2CMasterModeFilter {

    /**
     * コンストラクタ
     * 
     * @param allocatorContext
     * 
     *            フィルタのコンテキスト
     */
    public RX130I2CMasterModeFilter(AbstractComponentContext allocatorContext) {
        // The context goes straight to the RX64M filter, and no RX130-specific setup follows.
        super(allocatorContext);
    }
}
