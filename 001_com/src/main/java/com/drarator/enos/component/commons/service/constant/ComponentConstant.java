/*
 * Shared literals: the whole-message expression, the three type names that DataUtil matches, and
 * its empty-value error prefix.
 */
package com.drarator.enos.component.commons.service.constant;

public class ComponentConstant {

    public static final String MSG = "#{msg}";

    public static final String STRING = "STRING";

    public static final String NUMBER = "NUMBER";

    public static final String OBJECT = "OBJECT";

    public static final String ERROR_MESSAGE = "value cannot be empty ,value :";

}
