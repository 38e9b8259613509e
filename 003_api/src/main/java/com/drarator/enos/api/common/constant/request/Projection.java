/*
 * A serializable list of strings with no added members, so every ArrayList operation applies to it
 * directly.
 */
package com.drarator.enos.api.common.constant.request;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Classname Projection
 * @Description represent a projection
 */
public class Projection extends ArrayList<String> implements Serializable {

    private static final long serialVersionUID = -8212201567993468987L;
}
