/*
 * Checked exception that the subscribe methods declare; it has no fields.
 */
package com.drarator.sub.common.exception;

public class SubscribeException extends Exception {
}
