package com.drarator.sub.client.event;

import com.drarator.sub.client.internal.ConnectionStateListener;
import com.drarator.sub.common.exception.SubscribeException;

/**
 * Entry point for alert subscriptions. The overloads narrow a subscription to one dmUnique and add
 * a ConnectionStateListener. unsubscribe closes the subscription that subscribe opened.
 */
public interface IAlertService {

    /**
     * 建立订阅，开启长连接进行数据读取监听
     *
     * @param handler   收到消息之后的后续处理
     * @param subId     订阅者ID
     * @throws SubscribeException
     */
    void subscribe(IAlertHandler handler, String subId) throws SubscribeException;

    /**
     * 设备维度下的告警订阅
     * @param handler   处理逻辑
     * @param subId     订阅者ID，可以理解分组
     * @param dmUnique  设备唯一标识
     * @throws SubscribeException
     */
    void subscribe(IAlertHandler handler, String subId, String dmUnique) throws SubscribeException;

    /**
     * 建立订阅
     * @param handler   处理逻辑
     * @param subId     订阅者ID，可以理解分组
     * @param dmUnique  产品或设备的唯一标识
     * @param connectionStateListener   连接状态监听者，实现者处理相关的连接状态
     * @throws SubscribeException
     */
    void subscribe(IAlertHandler handler, String subId, String dmUnique, ConnectionStateListener connectionStateListener) throws SubscribeException;

    /**
     * 关闭订阅
     * @throws SubscribeException
     */
    void unsubscribe() throws SubscribeException;
}
