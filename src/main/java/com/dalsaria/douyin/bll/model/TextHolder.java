/*
 * Holds one String, possibly null, behind a getter and setter, and serializes it with the object.
 */
package com.dalsaria.douyin.bll.model;

import java.io.Serializable;

public class TextHolder implements Serializable {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
