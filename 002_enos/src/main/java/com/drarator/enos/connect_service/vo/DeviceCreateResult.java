/*
 * Device-creation result that declares no fields and takes its content from the inherited
 * credential type.
 */
package com.drarator.enos.connect_service.vo;

import lombok.ToString;

@ToString(callSuper = true)
public class DeviceCreateResult extends DeviceCredential {

    private static final long serialVersionUID = 2920065931163343654L;
}
