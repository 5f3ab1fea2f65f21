/*
 * Holds a single autho string, set through the constructor or setter and read through the getter.
 */
package com.cyrotor.chengduteam.user;

public class User {
    private String autho;

    public User(String autho) {
        this.autho = autho;
    }

    public User() {
    }


    public String getAutho() {
        return autho;
    }

    public void setAutho(String autho) {
        this.autho = autho;
    }
}
