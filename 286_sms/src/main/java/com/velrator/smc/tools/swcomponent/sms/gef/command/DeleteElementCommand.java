/*
 * Undoable removal of an element from a chain that reconnects its predecessor directly to its
 * successor. Only the first input and first output line are considered. The output line is reused
 * as the bridge, while the input line stays attached to the deleted element so undo can reuse it.
 * When a parameter is missing on the first execute, the fields stay null and both execute and undo
 * do nothing.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.command;

import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;

import org.eclipse.gef.commands.Command;

public class DeleteElementCommand extends Command {

    private IParentElement parent;
    private IElementConnectable elementDelete;
    private IElementConnectable elementBeforeOld;
    private ConnectionLine connectionBeforeOld;
    private ConnectionLine connectionAfterOld;
    /**
     * Source types are saved so undo can restore each line's start exactly.
     */
    private ConnectionType beforeOldSourceType;
    private ConnectionType afterOldSourceType;

    /**
     * @param parent IParentElement
     * @param elementDelete IElementConnectable
     */
    public DeleteElementCommand(IParentElement parent, IElementConnectable elementDelete) {
        this.parent = parent;
        this.elementDelete = elementDelete;
    }

    /**
     * Captures the neighbours at execute time rather than at construction, reading get(0) of each
     * list. An empty list leaves the fields untouched.
     */
    private void refreshParams() {
        if (this.parent == null || this.elementDelete == null) {
            return;
        }

        // 如果输入线或输出线为空则不处理
        if (this.elementDelete.getInputElements().size() == 0
                || this.elementDelete.getOutputElements().size() == 0) {
            return;
        }

        this.connectionBeforeOld = this.elementDelete.getInputElements().get(0);
        this.connectionAfterOld = this.elementDelete.getOutputElements().get(0);

        this.beforeOldSourceType = this.connectionBeforeOld.getSourceType();
        this.afterOldSourceType = this.connectionAfterOld.getSourceType();

        this.elementBeforeOld = this.connectionBeforeOld.getSource();
    }

    /**
     * All five captured values must be non-null. Parent and elementDelete are not rechecked here,
     * because refreshParams captures nothing when either is null.
     */
    private boolean checkParamsValid() {
        if (this.elementBeforeOld == null || this.connectionBeforeOld == null
                || this.connectionAfterOld == null || this.beforeOldSourceType == null
                || this.afterOldSourceType == null) {
            return false;
        }

        return true;
    }

    /* (non-Javadoc)
     * @see org.eclipse.gef.commands.Command#execute()
     */
    @Override
    public void execute() {
        // 确认参数的有效性
        refreshParams();
        if (!checkParamsValid()) {
            return;
        }

        // Unlink the old element.
        this.elementDelete.removeOutputElement(this.connectionAfterOld);
        this.elementBeforeOld.removeOutputElement(this.connectionBeforeOld);

        // The old output line now starts at the predecessor with the predecessor's source type,
        // closing the gap without creating a new line.
        this.connectionAfterOld.setSource(this.elementBeforeOld);
        this.connectionAfterOld.setSourceType(this.beforeOldSourceType);
        this.elementBeforeOld.setOutputElement(this.connectionAfterOld);

        // 从父元素中删除部品
        this.parent.removeElement(elementDelete);

        // 更新视图
        this.elementDelete.refreshElement(elementDelete, null);
        this.elementDelete.dettachFrom(parent.getConfiguration());
    }

    /* (non-Javadoc)
     * @see org.eclipse.gef.commands.Command#undo()
     */
    @Override
    public void undo() {
        // execute did nothing, so there is nothing to restore
        if (!checkParamsValid()) {
            return;
        }

        // Reattaching first mirrors execute, which detaches last.
        this.elementDelete.attachTo(parent.getConfiguration());

        this.connectionAfterOld.setSource(this.elementDelete);
        this.connectionAfterOld.setSourceType(this.afterOldSourceType);
        this.connectionBeforeOld.setSource(this.elementBeforeOld);
        this.connectionBeforeOld.setSourceType(this.beforeOldSourceType);

        // The predecessor drops the bridging line and gets its original output line back, and the
        // deleted element owns the bridging line again.
        this.elementBeforeOld.removeOutputElement(this.connectionAfterOld);
        this.elementBeforeOld.setOutputElement(this.connectionBeforeOld);
        this.elementDelete.setOutputElement(this.connectionAfterOld);

        // 添加回父元素中
        this.parent.addElement(this.elementBeforeOld, this.beforeOldSourceType,
                this.elementDelete);

        // 更新视图
        this.elementDelete.refreshElement(null, elementDelete);
    }
}
