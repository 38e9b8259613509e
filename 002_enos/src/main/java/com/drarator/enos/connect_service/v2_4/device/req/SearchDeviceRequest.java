package com.drarator.enos.connect_service.v2_4.device.req;

import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.request.Projection;
import com.drarator.enos.connect_service.vo.DeviceSearchExtraVo;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Request for the "search" action, sent as POST. Six optional fields make up the body, and the
 * parent's fields are not in it.
 */
public class SearchDeviceRequest extends AbstractDeviceRequest {

  /**
   * boolean expression, optional, Filter for searching multiple devices.<br>
   *
   * In pull mode, support all query expressions, excluding input of null value. <br>
   * In push mode, query on meta information such as device state, name, id is also supported, and http request interception is not supported.<br>
   * <br>
   * In push mode, `metadata.state` `metadata.name` `metadata.id` query_exp is supported<br>
   * In push mode, `expression` is supported to have Chinese character, the value of `metadata.name` support to  wildcard match prefix character. <br>
   * In pull mode, `expression` neither support to have chinese character nor supports wildcard match prefix character.<br>
   * When query devices in pull mode, only MC property can be in the expression, but not in the `metadata`, `thing`, `lastUpdateInfo`, `model` information
   */
  private String expression;

  /**
   * whether return results with pagination
   * `pagination` determines the API returns as push mode/pull mode after processing.<br>
   *     1. In pull mode, search request is processed like normal search with `pagination.pageNum`/`pagination.pageSize`. <br>
   *        API will return when even one page of data is found. The api needs job polling to wait for results.<br>
   *        Only searching properties of MC, but not searching `model` attributes.<br>
   *        `expression` does not support matching Chinese characters and wildcard characters to prefix strings.<br>
   *        * See `Pagination` example
   *
   *     2. In push mode, there is no need to input `pagination.pageNum`/`pagination.pageSize`.<br>
   *       API will return only jobId. Backend will push the searched data in batches.<br>
   *       The search time greatly depends on pushing device number and the extra query information.<br>
   *       Only searching properties of MC, but not searching `model` attributes.<br>
   *       In push mode, `expression` supports Chinese characters and wildcard characters can be added to the prefix string of `metadata.name`. (the more the connect is, the less the efficiency is)<br>
   *       * See `DeviceSearchExtraVo`
   */
  private Pagination pagination;

  /**
   * specify what properties should be returned.
   *
   * If no projection parameter is specified, return device id and name by default.
   * If some attributes in projection are not existed, ignore it without throwing error
   * The special attribute id or * in projection are same.
   * attribute should be within 128 characters
   * `projection` doesn't accept `model`, `lastUpdateInfo`, `metadata`, `thing`, `thing.model`, `thing.lastUpdateInfo`, they should be used in extraVo parameter
   *
   *
   * Without `hints=[lastUpdateInfo]` in extraVo, only supports the client to input property name (without `[ModelCode].` prefix).
   *
   *
   * If `hints=[lastUpdateInfo]` is included in extraVo, then the attribute format in the return parameter projection can be written as `[ModelCode].[PropName]`/`[ModelCode].*`. `id` or `name` can be simply written directly, as smart use of `*`. `id` or `name` should not be used as obtaining the property row `[ModelCode].id` or `[ModelCode].`name.
   */
  private Projection projection;

  /**
   * Optional, whether the last update info of the devices should be populated.
   */
  private Boolean populateLastUpdateInfo;

  /**
   * if device secret should be returned
   *  <br>
   * OPTIONAL, default false
   */
  private Boolean requireSecret;

  /**
   * Optional, the extraVo command input by the client, used to process data, attaching some additional information. Not all supporting all input<br>
   * If no extraVo parameter is given, only device's metadata and block information will be returned.
   */
  private DeviceSearchExtraVo extraVo;

  @Override
  public Map<String, Object> bodyParams() {
    // A fresh map is made per call, so changing the result does not alter this request.
    Map<String, Object> params = Maps.newHashMap();
    // The keys are the wire names. A Java rename leaves them unchanged.
    super.putIfNonNull(params, "expression", expression);
    // Whether pagination is present decides push or pull mode on the service side, so setting it
    // to null changes how results come back.
    super.putIfNonNull(params, "pagination", pagination);
    super.putIfNonNull(params, "projection", projection);
    // populateLastUpdateInfo and requireSecret are Boolean, not boolean. Unset stays null and is
    // told apart from an explicit false.
    super.putIfNonNull(params, "populateLastUpdateInfo", populateLastUpdateInfo);
    super.putIfNonNull(params, "requireSecret", requireSecret);
    super.putIfNonNull(params, "extraVo", extraVo);
    return params;
  }

  @Override
  protected String action() {
    // Action name used for routing. It must match the operation the service exposes.
    return "search";
  }

  public String method() {
    return "POST";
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

  public Boolean getPopulateLastUpdateInfo() {
    return this.populateLastUpdateInfo;
  }

  public Boolean getRequireSecret() {
    return this.requireSecret;
  }

  public DeviceSearchExtraVo getExtraVo() {
    return this.extraVo;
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

  public void setPopulateLastUpdateInfo(final Boolean populateLastUpdateInfo) {
    this.populateLastUpdateInfo = populateLastUpdateInfo;
  }

  public void setRequireSecret(final Boolean requireSecret) {
    this.requireSecret = requireSecret;
  }

  public void setExtraVo(final DeviceSearchExtraVo extraVo) {
    this.extraVo = extraVo;
  }

  public String toString() {
    return "SearchDeviceRequest(expression=" + this.getExpression() + ", pagination=" + this.getPagination() + ", projection=" + this.getProjection() + ", populateLastUpdateInfo=" + this.getPopulateLastUpdateInfo() + ", requireSecret=" + this.getRequireSecret() + ", extraVo=" + this.getExtraVo() + ")";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchDeviceRequest)) return false;
    final SearchDeviceRequest other = (SearchDeviceRequest) o;
    // The check runs through the other object's canEqual so that equals stays symmetric against
    // subclasses that override it.
    if (!other.canEqual(this)) return false;
    // Parent fields take part in equality before any field of this class is compared.
    if (!super.equals(o)) return false;
    final Object this$populateLastUpdateInfo = this.getPopulateLastUpdateInfo();
    final Object other$populateLastUpdateInfo = other.getPopulateLastUpdateInfo();
    // A null field equals only another null field. A non-null field is compared with its own
    // equals.
    if (this$populateLastUpdateInfo == null ? other$populateLastUpdateInfo != null : !this$populateLastUpdateInfo.equals(other$populateLastUpdateInfo))
      return false;
    final Object this$requireSecret = this.getRequireSecret();
    final Object other$requireSecret = other.getRequireSecret();
    if (this$requireSecret == null ? other$requireSecret != null : !this$requireSecret.equals(other$requireSecret))
      return false;
    final Object this$expression = this.getExpression();
    final Object other$expression = other.getExpression();
    if (this$expression == null ? other$expression != null : !this$expression.equals(other$expression)) return false;
    final Object this$pagination = this.getPagination();
    final Object other$pagination = other.getPagination();
    if (this$pagination == null ? other$pagination != null : !this$pagination.equals(other$pagination)) return false;
    final Object this$projection = this.getProjection();
    final Object other$projection = other.getProjection();
    if (this$projection == null ? other$projection != null : !this$projection.equals(other$projection)) return false;
    final Object this$extraVo = this.getExtraVo();
    final Object other$extraVo = other.getExtraVo();
    if (this$extraVo == null ? other$extraVo != null : !this$extraVo.equals(other$extraVo)) return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof SearchDeviceRequest;
  }

  public int hashCode() {
    final int PRIME = 59;
    // Each step is result*59 plus the field's hash, with 43 for null. For example,
    // requireSecret=TRUE adds Boolean.TRUE.hashCode() = 1231 at its position. Six fields mean a
    // factor of 59^6 on the parent hash, which overflows int and wraps. Keep the field set
    // identical to equals.
    int result = super.hashCode();
    final Object $populateLastUpdateInfo = this.getPopulateLastUpdateInfo();
    result = result * PRIME + ($populateLastUpdateInfo == null ? 43 : $populateLastUpdateInfo.hashCode());
    final Object $requireSecret = this.getRequireSecret();
    result = result * PRIME + ($requireSecret == null ? 43 : $requireSecret.hashCode());
    final Object $expression = this.getExpression();
    result = result * PRIME + ($expression == null ? 43 : $expression.hashCode());
    final Object $pagination = this.getPagination();
    result = result * PRIME + ($pagination == null ? 43 : $pagination.hashCode());
    final Object $projection = this.getProjection();
    result = result * PRIME + ($projection == null ? 43 : $projection.hashCode());
    final Object $extraVo = this.getExtraVo();
    result = result * PRIME + ($extraVo == null ? 43 : $extraVo.hashCode());
    return result;
  }
}
