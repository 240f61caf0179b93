/*
 * Defines the F25 ELSELR link, created once per desInfo entry by F25ELC. It only overrides the
 * base to return the F25 ELSELR binding ID and an F25 UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25.ui.F25ELSELRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELSELR;

public class F25ELSELR extends AbstractELSELR
{
    // コンストラクタ
    public F25ELSELR()
    {
    }

    // バインディングIDの取得 
    protected String getBindingId() { return F25Constants.ELSELR_BINDING; }
    
    // UIソースの初期化
    protected ICompositeSource initializeComposite() { return new F25ELSELRCompositeSource(this); }
}
