/*
 * Callback contract for handling one alert after it has been read.
 */
package com.drarator.sub.client.event;

import com.drarator.sub.common.model.Alert;

public interface IAlertHandler {

    /**
     * 读取告警
     * @param alert
     */
    void alertRead(Alert alert);
}
