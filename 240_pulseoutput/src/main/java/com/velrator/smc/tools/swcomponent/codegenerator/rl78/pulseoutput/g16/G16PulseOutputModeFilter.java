/*
 * Defines the G16 operation-mode filter. createOptions builds one "OperationMode" option whose
 * items are always OneShot, plus TwoChannel only when the project's device has at least 16 pins,
 * with OneShot selected by default. refreshAllocators reads that option back by id and keeps the
 * context's allocators in their original order. When TwoChannel is active, it drops the TAU04 and
 * TAU06 allocators.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.PulseOutputUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * フィルタクラス
 * 
 * コンポーネントの動きとは独立的で、コンポーネントマネージャを制御する方法はコンポーネントがロード、削除、隠し方などを制御する。
 */
public class G16PulseOutputModeFilter extends AbstractFilter {

    /**
     * コンストラクタ。
     *
     * @param context このファイルコンテキストのコンポーネントコンテキスト
     */
    public G16PulseOutputModeFilter(AbstractComponentContext context) {
        super(context);
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        // The pin count decides which modes are offered: a 20-pin device gets both OneShot and
        // TwoChannel, while a 10-pin device gets only OneShot.
        int pinCount = PulseOutputUtility.getPinCounts(getContext().getProject());

        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        // グループ作成[Operation Mode]
        FilterOption optionMode = new FilterOption();
        // refreshAllocators looks up the option by this same id, so the two strings must match.
        optionMode.setId("OperationMode");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        // The option is added to the list before its items; items added later still belong to it
        // because the same object is referenced.
        options.add(optionMode);

        // [One-Shot Pulse Output Mode]を作成
        FilterItem itemOneShot = new FilterItem();
        // OneShot is always present, which is why it can safely be the default selection.
        itemOneShot.setId("OneShot");
        itemOneShot.setName(Messages.oneShotMode);
        itemOneShot.setEnabled(true);
        optionMode.addValue(itemOneShot);

        // ピン数が16以上の場合、[Two-Channel]モードを表示
        if (pinCount >= 16) {
            // [Two-Channel]モードを作成
            FilterItem itemTwoChan = new FilterItem();
            // refreshAllocators tests for this item id when deciding whether to exclude
            // allocators.
            itemTwoChan.setId("TwoChannel");
            itemTwoChan.setName(Messages.twoChannelMode);
            itemTwoChan.setEnabled(true);
            optionMode.addValue(itemTwoChan);
        }    
        // デフォルト選択[One-Shot Pulse Output Mode](ピン数関係なく)
        optionMode.setSelection("OneShot");
        // The returned collection holds the single OperationMode option.
        return options;
    }

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#refreshAllocators()
     */
    @Override
    protected Collection<Allocator> refreshAllocators() {
        // A new list is built on each refresh, so the context's own allocator collection is not
        // changed.
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        // オプション制御ソースの取得
        FilterOption optMode = getOption("OperationMode");
        // アロケータを取得分のチェックする
        for (Allocator allocator : getContext().getAllocators()) {
            // [TWO CHANNEL MODE]の場合、TAU04とTAU06アロケータを除外する
            boolean isTwoChan = optMode.isActive("TwoChannel") && (allocator.getId()
                .equalsIgnoreCase(G16Constants.ALLOCATOR_TAU04) || allocator.getId().equalsIgnoreCase(
                G16Constants.ALLOCATOR_TAU06));
            if (isTwoChan) {
                continue;
            }
            allocators.add(allocator);
        }
        // The surviving allocators keep the order the context supplied.
        return allocators;
    }

}
