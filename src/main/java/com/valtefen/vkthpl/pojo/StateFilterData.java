/*
 * A state's id and name, exposed only through getters; nothing in this class sets them.
 */
package com.valtefen.vkthpl.pojo;

public class StateFilterData {

    private String StateId;
    private String StateName;

    public String getStateId() {
        return StateId;
    }

    public String getStateName() {
        return StateName;
    }
}
