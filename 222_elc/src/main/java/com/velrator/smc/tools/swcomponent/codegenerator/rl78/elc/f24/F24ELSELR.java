/*
 * Defines the F24 ELSELR link, which F24ELC creates once per desInfo entry. It differs from the
 * shared base only in returning the F24 ELSELR binding ID and an F24 UI source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f24.ui.F24ELSELRCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELSELR;

public class F24ELSELR extends AbstractELSELR
{
    // コンストラクタ
    public F24ELSELR()
    {
    }

    // バインディングIDの取得 
    protected String getBindingId() { return F24Constants.ELSELR_BINDING; }
    
    // UIソースの初期化
    protected ICompositeSource initializeComposite() { return new F24ELSELRCompositeSource(this); }
}
