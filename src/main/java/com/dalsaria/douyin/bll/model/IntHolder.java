/*
 * Holds one int in a public field that any holder of the reference can change.
 */
package com.dalsaria.douyin.bll.model;

import java.io.Serializable;

public class IntHolder implements Serializable {

    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
