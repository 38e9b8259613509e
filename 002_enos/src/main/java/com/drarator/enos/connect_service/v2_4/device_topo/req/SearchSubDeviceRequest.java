package com.drarator.enos.connect_service.v2_4.device_topo.req;

import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.connect_service.vo.DeviceIdentifier;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Request for the "searchSubDevice" action, sent as POST. The body holds gateway, expression,
 * pagination, projection and requireSecret.
 */
public class SearchSubDeviceRequest extends AbstractDeviceTopoRequest {

  /**
   * Identification information of the gateway device,
   * such as deviceId or (modelCode, deviceName)
   */
  private DeviceIdentifier gateway;

  /**
   * boolean expression, optional, passed to filter the result</br>
   * The fields that can be passed to expression are metadata fields in connect_service and deviceModel fields.  </br>
   * If the above two types of fields are mixed, it will be used as the "AND" connection condition in a boolean expression. </br>
   * 1. Query by metadata. Note that when using metadata query, you need to pass in the expression in the format of metadata.${field}  </br>
   *    e.g. gt(metadata.createdTime,"2018-01-01T00:00:00.000+0800")</br>
   * 2. Query by modelCode modelCode must be wrapped in quotation marks </br>
   *    e.g."NA600100506".temperature gt 50 (int) </br>
   * 3. Query by modelCode, which can be in the form of casting </br>
   *    e.g."NA600100506".temperature > 50 </br>
   * 4. Query by modelCode where state=0(inactive) stands for searching deviceModel state in model_temp </br>
   *    e.g."NA600100506".state = 0 </br>
   */
  private String expression;

  /**
   * whether return results with pagination or not
   * Optional, default value is {"pageNum":1,"pageSize":10}
   * If user wants to return all results, he can set pagination={"pageNum":null,"pageSize":null}
   */
  private Pagination pagination;

  /**
   * specify what properties should be returned
   * Estimated number of attributes is default to 64 and set the max to be 2000
   * This parameter can be passed when the properties need to be returned is more than 128
   */
  private Projection projection;

  /**
   * OPTIONAL, default false, if the device secret information should be returned
   */
  private Boolean requireSecret;

  @Override
  public Map<String, Object> bodyParams() {
    // A fresh map is built on each call, so mutating it leaves the request untouched.
    Map<String, Object> params = Maps.newHashMap();
    // The keys are the wire names. Renaming a field does not rename its key.
    super.putIfNonNull(params, "gateway", gateway);
    super.putIfNonNull(params, "expression", expression);
    // A null pagination is handled differently from one whose pageNum and pageSize are null. The
    // field docs describe the first as the default page and the second as all results.
    super.putIfNonNull(params, "pagination", pagination);
    super.putIfNonNull(params, "projection", projection);
    super.putIfNonNull(params, "requireSecret", requireSecret);
    return params;
  }

  @Override
  protected String action() {
    // Action name used for routing. It must match the service operation.
    return "searchSubDevice";
  }

  public String method() {
    return "POST";
  }

  public DeviceIdentifier getGateway() {
    return this.gateway;
  }

  public String getExpression() {
    return this.expression;
  }

  public Pagination getPagination() {
    return this.pagination;
  }

  public Projection getProjection() {
    return this.projection;
  }

  public Boolean getRequireSecret() {
    return this.requireSecret;
  }

  public void setGateway(final DeviceIdentifier gateway) {
    this.gateway = gateway;
  }

  public void setExpression(final String expression) {
    this.expression = expression;
  }

  public void setPagination(final Pagination pagination) {
    this.pagination = pagination;
  }

  public void setProjection(final Projection projection) {
    this.projection = projection;
  }

  public void setRequireSecret(final Boolean requireSecret) {
    this.requireSecret = requireSecret;
  }

  public String toString() {
    return "SearchSubDeviceRequest(gateway=" + this.getGateway() + ", expression=" + this.getExpression() + ", pagination=" + this.getPagination() + ", projection=" + this.getProjection() + ", requireSecret=" + this.getRequireSecret() + ")";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchSubDeviceRequest)) return false;
    final SearchSubDeviceRequest other = (SearchSubDeviceRequest) o;
    // The check goes through the other object's canEqual so that equals stays symmetric against
    // subclasses.
    if (!other.canEqual(this)) return false;
    // Parent state is part of equality as well.
    if (!super.equals(o)) return false;
    final Object this$requireSecret = this.getRequireSecret();
    final Object other$requireSecret = other.getRequireSecret();
    if (this$requireSecret == null ? other$requireSecret != null : !this$requireSecret.equals(other$requireSecret))
      return false;
    final Object this$gateway = this.getGateway();
    final Object other$gateway = other.getGateway();
    if (this$gateway == null ? other$gateway != null : !this$gateway.equals(other$gateway)) return false;
    final Object this$expression = this.getExpression();
    final Object other$expression = other.getExpression();
    if (this$expression == null ? other$expression != null : !this$expression.equals(other$expression)) return false;
    final Object this$pagination = this.getPagination();
    final Object other$pagination = other.getPagination();
    if (this$pagination == null ? other$pagination != null : !this$pagination.equals(other$pagination)) return false;
    final Object this$projection = this.getProjection();
    final Object other$projection = other.getProjection();
    if (this$projection == null ? other$projection != null : !this$projection.equals(other$projection)) return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof SearchSubDeviceRequest;
  }

  public int hashCode() {
    final int PRIME = 59;
    // Same scheme as equals: each step is result*59 plus the field hash, with 43 for null,
    // wrapping on int overflow. Any new field must be added here and in equals alike.
    int result = super.hashCode();
    final Object $requireSecret = this.getRequireSecret();
    result = result * PRIME + ($requireSecret == null ? 43 : $requireSecret.hashCode());
    final Object $gateway = this.getGateway();
    result = result * PRIME + ($gateway == null ? 43 : $gateway.hashCode());
    final Object $expression = this.getExpression();
    result = result * PRIME + ($expression == null ? 43 : $expression.hashCode());
    final Object $pagination = this.getPagination();
    result = result * PRIME + ($pagination == null ? 43 : $pagination.hashCode());
    final Object $projection = this.getProjection();
    result = result * PRIME + ($projection == null ? 43 : $projection.hashCode());
    return result;
  }
}
