/*
 * Holds the parameters of a POST request that looks up the gateway of one subdevice, named by a
 * DeviceIdentifier, with an optional flag for returning the device secret. bodyParams copies both
 * fields into a fresh map, while equals and hashCode combine the superclass result with both
 * fields, so a new field must be added to all three.
 */
package com.drarator.enos.connect_service.v2_4.device_topo.req;

import com.drarator.enos.connect_service.vo.DeviceIdentifier;
import com.google.common.collect.Maps;

import java.util.Map;

public class GetGatewayRequest extends AbstractDeviceTopoRequest {

  /**
   * Identification information of the subdevice that needs to obtain its gateway,
   * such as deviceId or (modelCode, deviceName)
   */
  private DeviceIdentifier subDevice;

  /**
   * OPTIONAL, default false, if the device secret information should be returned
   */
  private Boolean requireSecret;

  @Override
  public Map<String, Object> bodyParams() {
    // A new map on each call, so edits to a returned map never reach later calls.
    Map<String, Object> params = Maps.newHashMap();
    super.putIfNonNull(params, "subDevice", subDevice);
    // requireSecret stays null until set; it is not turned into false here.
    super.putIfNonNull(params, "requireSecret", requireSecret);
    return params;
  }

  @Override
  protected String action() {
    return "getGateway";
  }

  public String method() {
    return "POST";
  }

  public DeviceIdentifier getSubDevice() {
    return this.subDevice;
  }

  public Boolean getRequireSecret() {
    return this.requireSecret;
  }

  public void setSubDevice(final DeviceIdentifier subDevice) {
    this.subDevice = subDevice;
  }

  public void setRequireSecret(final Boolean requireSecret) {
    this.requireSecret = requireSecret;
  }

  public String toString() {
    return "GetGatewayRequest(subDevice=" + this.getSubDevice() + ", requireSecret=" + this.getRequireSecret() + ")";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof GetGatewayRequest)) return false;
    final GetGatewayRequest other = (GetGatewayRequest) o;
    // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
    // canEqual.
    if (!other.canEqual(this)) return false;
    if (!super.equals(o)) return false;
    final Object this$requireSecret = this.getRequireSecret();
    final Object other$requireSecret = other.getRequireSecret();
    // Two nulls count as equal; a null never equals a set value.
    if (this$requireSecret == null ? other$requireSecret != null : !this$requireSecret.equals(other$requireSecret))
      return false;
    final Object this$subDevice = this.getSubDevice();
    final Object other$subDevice = other.getSubDevice();
    if (this$subDevice == null ? other$subDevice != null : !this$subDevice.equals(other$subDevice)) return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof GetGatewayRequest;
  }

  /**
   * Starts from super.hashCode and folds each field in as result * 59 + hash, using 43 for null;
   * with a super hash of 0 and both fields null, this gives (0*59+43)*59+43 = 2580.
   */
  public int hashCode() {
    final int PRIME = 59;
    int result = super.hashCode();
    final Object $requireSecret = this.getRequireSecret();
    result = result * PRIME + ($requireSecret == null ? 43 : $requireSecret.hashCode());
    final Object $subDevice = this.getSubDevice();
    result = result * PRIME + ($subDevice == null ? 43 : $subDevice.hashCode());
    return result;
  }
}
