/*
 * Public subtype of the credential with no fields of its own; its toString includes the parent's
 * field output.
 */
package com.drarator.enos.connect_service.vo;

import lombok.ToString;

@ToString(callSuper = true)
public class DeviceReplaceResult extends DeviceCredential {
	private static final long serialVersionUID = 8857690502637703663L;
}
