/*
 * Builds the F25 ELC code-generation component. After the inherited initialization, it adds one
 * ELSELR link child for each desInfo entry. It also supplies the F25 binding ID, its UI source and
 * three code templates read from this plugin's bundle. The F25 UI source walks these link children
 * to build their panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ELCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.f25.ui.F25ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1.AbstractELC;

/**
 * CGコンポーネントのF25のELCクラス
 *
 */
public class F25ELC extends AbstractELC
{
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);
        // Called after super.initialize, so the inherited setup is complete before desInfo is read
        // to add link children.
        addELCLink();
    }

    // ELCリンクの追加
    protected void addELCLink()
    {
        for( int i = 0; i < desInfo.size(); i++ )
        {
            F25ELSELR link = new F25ELSELR();
            // The channel is the index as a string, so two entries give Level1 channels "0" and
            // "1". Each name is that entry's module ID. An empty desInfo adds no links.
            link.setChannel( ChannelLevel.Level1, Integer.toString( i ) );
            link.setName( desInfo.get(i).getModuleId() );
            addChild(link);
        }
    }

    // バインディングIDの取得
    protected String getBindingId() { return F25Constants.BINDING; }

    // UIソースの初期化
    protected ICompositeSource initializeComposite() { return new F25ELCCompositeSource(this); }

    // コードの初期化
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // The header, body and user templates are added in that order from the RL78F25 folder, and
        // Bundle.getEntry returns null for a missing path.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78F25/elc.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78F25/elc.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(ELCUtility.getBundle().getEntry("resource/template/RL78F25/elc_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected String getSettingId() {
        return null;
    }
}
