/*
 * Wraps a single work type name string, null until setWorkTypeName is called.
 */
package com.evberio.worker.entity.net;

public class TypeName {

    private String workTypeName ;

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
