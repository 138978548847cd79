/*
 * Holds a user name, a password and a grant type as plain Strings, set one at a time through
 * setters. The field names keep their own casing, and grant_type keeps its underscore in
 * getGrant_type and setGrant_type.
 */
package com.valtefen.vkthpl.pojo;

public class TokenApi {
    private String UserName;
    private String Password;
    private String grant_type;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

}
