/*
 * Holds one product item's specification name as a public string, with a plain setter and getter.
 */
package com.classic.okhttp.beans;

import com.classic.okhttp.stubs.ProductSubjectBeanBase;

import java.io.Serializable;

/**
 * 商品品项
 */
public class HVProductSubjectBean extends ProductSubjectBeanBase implements Serializable {

    /**
     * 规格
     */
    public String subjectName;

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectName() {
        return subjectName;
    }

}
