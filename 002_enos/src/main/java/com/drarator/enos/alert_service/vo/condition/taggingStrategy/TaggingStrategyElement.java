package com.drarator.enos.alert_service.vo.condition.taggingStrategy;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * One entry of a selector's tagging strategy list.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TaggingStrategyElement implements Serializable {

    private TaggingStrategy strategy;
}
