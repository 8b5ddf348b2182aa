/*
 * Declares a serializable type with no fields and so no data.
 */
package com.dalsaria.douyin.bll.model;

import java.io.Serializable;

public class EmptyModel implements Serializable {

}
