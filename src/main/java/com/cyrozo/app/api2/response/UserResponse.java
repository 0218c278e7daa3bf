/*
 * Holds the user object that Gson fills from the reply's user member.
 */
package com.cyrozo.app.api2.response;

import com.cyrozo.app.api2.model.User;

public class UserResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
