package com.drarator.sub.common.model;

/**
 * One partition of a topic, the key of consumed and committed offsets.
 */
public record TPartition(String topic, int partition) {
}
