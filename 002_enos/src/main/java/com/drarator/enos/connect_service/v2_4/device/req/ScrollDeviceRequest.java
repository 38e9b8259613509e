package com.drarator.enos.connect_service.v2_4.device.req;

import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.api.common.constant.request.Scroll;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Request for the "scroll" action, sent as POST. Its body carries only the four fields below,
 * never anything from the parent class.
 */
public class ScrollDeviceRequest extends AbstractDeviceRequest {

  /**
   * boolean expression, optional, Filter for searching multiple devices.
   * support all query expressions, except null value query.
   */
  private String expression;
  
  /**
   * scroll parameter, scrollId+maxScrollTime
   * 1. Define the maximum display time (Defined by users maxScrollTime), exceeding the maximum display time, prompted to reinitialize the request, limit the search result by expression
   * 2. expression must be metadata.state or id, others are not acceptable
   */
  private Scroll scroll;

  /**
   * specify what properties should be returned.
   *
   * If no projection parameter is specified, no attributes will be returned.
   * If some attributes in projection are not existed, ignore it without throwing error
   * If the special attribute id or `*` exists in projection, return deviceId
   * attribute should be within 128 characters
   * `projection` doesn't accept `model`, `lastUpdateInfo`, `metadata`, `thing`, `thing.model`, `thing.lastUpdateInfo`, they should be used in extraVo parameter
   *
   *
   * If `hints=[lastUpdateInfo]` is specified in extraVo, then the attribute name in projection can be written as `[ModelCode].[PropName]`/`[ModelCode].*` in format.
   * If user wants to fetch attributes of `id` or `name`, they can be simply written without prefix. `id` or `name` should not be used as the user-defined ModelCode and user-defined PropName.
   * Without `hints=[lastUpdateInfo]`, only property name (without `[ModelCode].` prefix) can be written in projection here.
   */
  private Projection projection;

  /**
   * OPTIONAL, default false. if device secret is returned or not
   */
  private Boolean requireSecret;

  @Override
  public Map<String, Object> bodyParams() {
    // A new map is built on every call, so a caller can change the returned map without touching
    // this request.
    Map<String, Object> params = Maps.newHashMap();
    // These string keys are the names the service reads. Renaming a Java field does not change
    // them, so keep both in step.
    super.putIfNonNull(params, "expression", expression);
    super.putIfNonNull(params, "scroll", scroll);
    super.putIfNonNull(params, "projection", projection);
    super.putIfNonNull(params, "requireSecret", requireSecret);
    return params;
  }

  @Override
  protected String action() {
    // Action name the parent class uses to route the call. Changing it sends the request to a
    // different operation.
    return "scroll";
  }

  public String method() {
    return "POST";
  }

  public String getExpression() {
    return this.expression;
  }

  public Scroll getScroll() {
    return this.scroll;
  }

  public Projection getProjection() {
    return this.projection;
  }

  public Boolean getRequireSecret() {
    return this.requireSecret;
  }

  public void setExpression(final String expression) {
    this.expression = expression;
  }

  public void setScroll(final Scroll scroll) {
    this.scroll = scroll;
  }

  public void setProjection(final Projection projection) {
    this.projection = projection;
  }

  public void setRequireSecret(final Boolean requireSecret) {
    this.requireSecret = requireSecret;
  }

  public String toString() {
    return "ScrollDeviceRequest(expression=" + this.getExpression() + ", scroll=" + this.getScroll() + ", projection=" + this.getProjection() + ", requireSecret=" + this.getRequireSecret() + ")";
  }

  @Override
  public boolean equals(final Object o) {
    // An object is always equal to itself, which skips the field comparisons.
    if (o == this) return true;
    if (!(o instanceof ScrollDeviceRequest)) return false;
    final ScrollDeviceRequest other = (ScrollDeviceRequest) o;
    // Asking the other object's canEqual keeps equals symmetric. A subclass that overrides
    // canEqual never equals a plain ScrollDeviceRequest in either direction.
    if (!other.canEqual(this)) return false;
    // Inherited state counts as well, so two requests that differ only in parent fields are not
    // equal.
    if (!super.equals(o)) return false;
    final Object this$requireSecret = this.getRequireSecret();
    final Object other$requireSecret = other.getRequireSecret();
    if (this$requireSecret == null ? other$requireSecret != null : !this$requireSecret.equals(other$requireSecret))
      return false;
    final Object this$expression = this.getExpression();
    final Object other$expression = other.getExpression();
    if (this$expression == null ? other$expression != null : !this$expression.equals(other$expression)) return false;
    final Object this$scroll = this.getScroll();
    final Object other$scroll = other.getScroll();
    if (this$scroll == null ? other$scroll != null : !this$scroll.equals(other$scroll)) return false;
    final Object this$projection = this.getProjection();
    final Object other$projection = other.getProjection();
    if (this$projection == null ? other$projection != null : !this$projection.equals(other$projection)) return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof ScrollDeviceRequest;
  }

  public int hashCode() {
    // The fields are folded in the same set as equals, so equal requests hash alike. Add any new
    // field to both methods. With every field null the result is super.hashCode()*12117361 +
    // 8983560, since a null field adds 43 and 59^4 = 12117361. The int arithmetic wraps silently
    // on overflow.
    final int PRIME = 59;
    int result = super.hashCode();
    final Object $requireSecret = this.getRequireSecret();
    result = result * PRIME + ($requireSecret == null ? 43 : $requireSecret.hashCode());
    final Object $expression = this.getExpression();
    result = result * PRIME + ($expression == null ? 43 : $expression.hashCode());
    final Object $scroll = this.getScroll();
    result = result * PRIME + ($scroll == null ? 43 : $scroll.hashCode());
    final Object $projection = this.getProjection();
    result = result * PRIME + ($projection == null ? 43 : $projection.hashCode());
    return result;
  }
}
