/*
 * Holds one alert as a mutable bean. It carries the organisation, asset and measurement point it
 * belongs to, occurrence and recovery times as epoch milliseconds and as local-time strings, and
 * the measured value. It also carries severity, type and rule codes, each paired with a StringI18n
 * text, three separate tag maps and an inhibition flag. Every field is private and reached only
 * through the plain getters and setters below. These store and return the references as given,
 * with no checks or defaults, so any field stays null until it is set.
 */
package com.drarator.enos.alert_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;

import java.util.Map;

public class AlertVo {

  private String alertId;

  /**
   * 事件类型
   */

  private Integer eventType;
  /**
   * 所属组织
   */

  private String orgId;
  /**
   * 资产ID
   */
  private String instanceId;
  /**
   * 测点ID
   */
  private String metricId;
  /**
   * 至现在的mills秒数，当事件为正常告警时，表示告警发生时间
   */
  private Long occurTime;
  /**
   * 所选区域的标准时间，格式yyyy-MM-dd’T’HH:mm:ss.SSSZ
   */
  private String localOccurTime;
  /**
   * 至现在的mills秒数，当事件可以恢复时，表示恢复的时间；当事件不可恢复时，表示暂时无返回
   */
  private Long recoverTime;
  /**
   * 所选区域的标准时间，格式yyyy-MM-dd’T’HH:mm:ss.SSSZ
   */
  private String localRecoverTime;
  /**
   * 当事件可以恢复时，表示恢复原因；当事件不可恢复时，表示暂时无返回
   */
  private String recoverReason;
  /**
   * 时序点的值
   */
  private String value;
  /**
   * 时序点的标签，为 key-value形式，可能会存在多个
   */
  private Map<String, String> metricTags;

  /**
   * 告警级别code
   */
  private String severityId;
  /**
   * 多语言代码，callback查询
   */
  private StringI18n severityDesc;
  /**
   * 一级告警类型code
   */
  private String typeId;
  /**
   * 多语言代码，callback查询
   */
  private StringI18n typeDesc;
  /**
   * 二级告警类型code
   */
  private String parentTypeId;
  /**
   * 多语言代码，callback查询
   */
  private StringI18n parentTypeDesc;
  /**
   * 多语言代码，callback查询
   */
  private StringI18n content;

  /**
   * 告警规则ID
   */
  private String ruleId;
  /**
   * 多语言代码，callback查询
   */
  private StringI18n ruleDesc;
  /**
   * 告警规则中自定义的标签，为 key-value形式，可能会存在多个 （多个key value内容一致时，合并，多链接一）
   */
  private Map<String, String> ruleTags;

  /**
   * alert规则中的告警标签
   */
  private Map<String, String> tags;
  /**
   * 是否被抑制
   */
  private Boolean inhibited;

  public String getAlertId() {
    return alertId;
  }

  /**
   * Returns a boxed Integer, so unboxing it into an int throws NullPointerException while
   * eventType is unset.
   */
  public Integer getEventType() {
    return eventType;
  }

  public String getOrgId() {
    return orgId;
  }

  public String getInstanceId() {
    return instanceId;
  }

  public String getMetricId() {
    return metricId;
  }

  public Long getOccurTime() {
    return occurTime;
  }

  public String getLocalOccurTime() {
    return localOccurTime;
  }

  /**
   * Per the field's comment, this stays null for events that cannot recover, and unboxing that
   * null into a primitive long throws NullPointerException.
   */
  public Long getRecoverTime() {
    return recoverTime;
  }

  public String getLocalRecoverTime() {
    return localRecoverTime;
  }

  public String getRecoverReason() {
    return recoverReason;
  }

  public String getValue() {
    return value;
  }

  /**
   * Returns the stored map itself rather than a copy, so a caller that modifies it changes this
   * object's metric tags.
   */
  public Map<String, String> getMetricTags() {
    return metricTags;
  }

  public String getSeverityId() {
    return severityId;
  }

  public StringI18n getSeverityDesc() {
    return severityDesc;
  }

  public String getTypeId() {
    return typeId;
  }

  public StringI18n getTypeDesc() {
    return typeDesc;
  }

  public String getParentTypeId() {
    return parentTypeId;
  }

  public StringI18n getParentTypeDesc() {
    return parentTypeDesc;
  }

  public StringI18n getContent() {
    return content;
  }

  public String getRuleId() {
    return ruleId;
  }

  public StringI18n getRuleDesc() {
    return ruleDesc;
  }

  public Map<String, String> getRuleTags() {
    return ruleTags;
  }

  public Map<String, String> getTags() {
    return tags;
  }

  /**
   * Boxed Boolean with three states: null when never set, so a test such as if (vo.getInhibited())
   * throws NullPointerException on an unset object.
   */
  public Boolean getInhibited() {
    return inhibited;
  }

  public void setAlertId(String alertId) {
    this.alertId = alertId;
  }

  public void setEventType(Integer eventType) {
    this.eventType = eventType;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public void setInstanceId(String instanceId) {
    this.instanceId = instanceId;
  }

  public void setMetricId(String metricId) {
    this.metricId = metricId;
  }

  /**
   * Stores only the epoch value; localOccurTime is not derived from it here, so callers must set
   * both to keep them consistent.
   */
  public void setOccurTime(Long occurTime) {
    this.occurTime = occurTime;
  }

  public void setLocalOccurTime(String localOccurTime) {
    this.localOccurTime = localOccurTime;
  }

  /**
   * Like setOccurTime, this leaves localRecoverTime untouched, and the two recovery fields are
   * kept in step only by the caller.
   */
  public void setRecoverTime(Long recoverTime) {
    this.recoverTime = recoverTime;
  }

  public void setLocalRecoverTime(String localRecoverTime) {
    this.localRecoverTime = localRecoverTime;
  }

  public void setRecoverReason(String recoverReason) {
    this.recoverReason = recoverReason;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Keeps the caller's map reference, so later changes to that map show through getMetricTags.
   */
  public void setMetricTags(Map<String, String> metricTags) {
    this.metricTags = metricTags;
  }

  public void setSeverityId(String severityId) {
    this.severityId = severityId;
  }

  /**
   * Each code field and its StringI18n text, such as severityId and severityDesc, is set on its
   * own; nothing here keeps a pair consistent.
   */
  public void setSeverityDesc(StringI18n severityDesc) {
    this.severityDesc = severityDesc;
  }

  public void setTypeId(String typeId) {
    this.typeId = typeId;
  }

  public void setTypeDesc(StringI18n typeDesc) {
    this.typeDesc = typeDesc;
  }

  public void setParentTypeId(String parentTypeId) {
    this.parentTypeId = parentTypeId;
  }

  public void setParentTypeDesc(StringI18n parentTypeDesc) {
    this.parentTypeDesc = parentTypeDesc;
  }

  public void setContent(StringI18n content) {
    this.content = content;
  }

  public void setRuleId(String ruleId) {
    this.ruleId = ruleId;
  }

  public void setRuleDesc(StringI18n ruleDesc) {
    this.ruleDesc = ruleDesc;
  }

  /**
   * Stored as given; the merging of equal key-value entries described on the field is not
   * performed anywhere in this class.
   */
  public void setRuleTags(Map<String, String> ruleTags) {
    this.ruleTags = ruleTags;
  }

  public void setTags(Map<String, String> tags) {
    this.tags = tags;
  }

  public void setInhibited(Boolean inhibited) {
    this.inhibited = inhibited;
  }
}
