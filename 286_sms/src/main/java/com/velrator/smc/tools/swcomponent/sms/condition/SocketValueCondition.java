/*
 * Leaf that is effective while an input socket's value equals a fixed value. The socket is found
 * by key through the element's group source and cached. A missing socket, or one with a null
 * value, masks the node. Otherwise changes to the socket's value or its enable state both trigger
 * a recompute.
 */
package com.velrator.smc.tools.swcomponent.sms.condition;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocketEnableListener;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocketValueListener;

/**
 * Socket值条件，可根据所属的基类元素获取其对应的Socket值
 * <p>
 * 参数格式：_socket.socketValue
 * <p>
 * socket：关联的Socket的key(去掉前缀_)
 * <p>
 * socketValue：比较用的Socket值
 * <p>
 * 操作方法：
 * <p>
 * 监听Socket的值及有效性变化
 * <p>
 * Socket值与socketValue相等时有效
 */
public final class SocketValueCondition extends AbstractBaseCondition {

    /**
     * Both listeners ignore their event and simply re-evaluate, notifying only when the result
     * flips.
     */
    private IInputSocketValueListener inputSocketValueListener = (e) -> setEffective(calculateEffective());
    private IInputSocketEnableListener inputSocketEnableListener = (e) -> setEffective(calculateEffective());

    // 对应的SocketKey
    private String socketKey;
    // 对应的Socket值
    private Object socketValue;
    // 对应的Socket
    private IInputSocket inputSocket;

    /**
     * constructor
     * 
     * @param socketKey 设置Socketkey
     * @param socketValue 设置Socket值
     */
    public SocketValueCondition(String socketKey, Object socketValue) {
        // 设置注入的参数
        this.socketKey = socketKey;
        this.socketValue = socketValue;

    }

    /**
     * Compares with equals on the socket's value, so equality follows that value's type. A String
     * value from the parser only equals another value with the same text.
     */
    @Override
    protected boolean calculateEffective() {
        // 判断当前Socket值是否与条件值相等
        return this.inputSocket.getValue().equals(this.socketValue);
    }

    @Override
    protected boolean calculateMasked() {
        // 获取基类BaseElement
        IBaseElement element = getAdapter(IBaseElement.class);
        if (element == null) {
            return true;
        }

        IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
        this.inputSocket = groupSource.getInputSocket(socketKey);

        // A null value at attach time masks the node, so the first equals call in
        // calculateEffective has a non-null receiver.
        return this.inputSocket == null || this.inputSocket.getValue() == null;
    }

    @Override
    protected void registerConditionTriggers() {
        // Socket存在才注册事件监听
        if (this.inputSocket == null) {
            return;
        }

        // Socket事件监听
        this.inputSocket.addValueListener(this.inputSocketValueListener);
        this.inputSocket.addEnableListener(this.inputSocketEnableListener);
    }
}
